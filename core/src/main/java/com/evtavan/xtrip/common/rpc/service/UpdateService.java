/*
 * Declares how a client reads the update repository: the index file, and whole files or byte
 * ranges given by offset and length, either of a named file or of an entry inside a named zip.
 */
package com.evtavan.xtrip.common.rpc.service;

import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.update.UpdateIndexFile;

/**
 * Remote service from which clients fetch the files of the update repository.
 */
public interface UpdateService {

    UpdateIndexFile getUpdateIndexFile(ServiceInvocationContext ctx) throws ServiceException;

    byte[] getFile(ServiceInvocationContext ctx, String fileName) throws ServiceException;

    byte[] getFile(ServiceInvocationContext ctx, String fileName, int offset, int length) throws ServiceException;

    byte[] getFile(ServiceInvocationContext ctx, String zipName, String entryName, int offset, int length) throws ServiceException;
}
