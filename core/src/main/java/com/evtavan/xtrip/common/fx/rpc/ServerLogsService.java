/*
 * Declares the remote calls for server logs: list the active nodes, get a node's file, and read
 * content from a path on a node at an offset.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.system.fs.ServerFile;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.List;

/**
 * The server logs for the desktop client.
 */
public interface ServerLogsService {

    List<String> getActiveNodes(ServiceInvocationContext context) throws ServiceException;

    ServerFile getFileForNode(ServiceInvocationContext context, String nodeId) throws ServiceException;

    /**
     * Reads from offset in the file at path on one node; the result pairs a Long with the bytes
     * read.
     */
    MiscUtil.Pair<Long, byte[]> getContent(ServiceInvocationContext context, String nodeId, String path, long offset) throws ServiceException;
}
