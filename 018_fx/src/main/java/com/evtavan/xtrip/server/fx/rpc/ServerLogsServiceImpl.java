/*
 * Lets remote callers browse server log files across nodes through FsProvider. getActiveNodes
 * lists node identifiers, getFileForNode fetches the ServerFile named logs on one node, and
 * getContent reads a path from a given offset. A caller would typically pick a node, then its
 * file, then read content. Each call renames the thread, runs checkContext, delegates once, logs
 * any Throwable and rethrows it as a ServiceException, then restores the thread name in finally.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.ServerLogsService;
import com.evtavan.xtrip.common.model.system.fs.ServerFile;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.fsprovider.FsProvider;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.List;

public class ServerLogsServiceImpl extends BaseSecureServiceImpl implements ServerLogsService {


    @Override
    public List<String> getActiveNodes(ServiceInvocationContext context) throws ServiceException {
        DebugUtil.setThreadName("ServerLogsServiceImpl-getActiveNodes");
        try {
            checkContext(context);
            try {
                // The node list is returned exactly as FsProvider builds it.
                return FsProvider.get().getActiveNodes();
            } catch (Throwable t) {
                log.error("failed getting active nodes", t);
                throw new ServiceException("failed getting active nodes", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public ServerFile getFileForNode(ServiceInvocationContext context, String nodeId) throws ServiceException {
        DebugUtil.setThreadName("ServerLogsServiceImpl-getFileForNode");
        try {
            checkContext(context);
            try {
                // The name passed to getFile is always the literal logs, so callers choose only
                // the node.
                return FsProvider.get().getFile(nodeId, "logs");
            } catch (Throwable t) {
                log.error("failed getting server file", t);
                throw new ServiceException("failed getting server file", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public MiscUtil.Pair<Long, byte[]> getContent(ServiceInvocationContext context, String nodeId, String path, long offset) throws ServiceException {
        DebugUtil.setThreadName("ServerLogsServiceImpl-getContent");
        try {
            checkContext(context);
            try {
                // nodeId, path and offset are forwarded unchanged, and the Long-and-bytes pair is
                // returned as FsProvider builds it.
                return FsProvider.get().getContent(nodeId, path, offset);
            } catch (Throwable t) {
                log.error("failed getting content", t);
                throw new ServiceException("failed getting content", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

}
