/*
 * Serves files from the "update-repository" folder under the data folder to RPC callers. It can
 * return whole files, byte ranges of files or byte ranges of zip entries, and it also returns the
 * update index from UpdateIndexFile.get(). Each call renames the thread, checks the invocation
 * context and resolves the name through getRepositoryFile. It then reads the bytes into memory and
 * restores the thread name in finally. Read failures are logged and rethrown as ServiceException,
 * and a name that is not a regular file yields an "absent" ServiceException.
 */
package com.evtavan.xtrip.server.rpc.service;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.rpc.service.UpdateService;
import com.evtavan.xtrip.common.update.UpdateIndexFile;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.IoUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Implementation of UpdateService interface
  */
@Deprecated
public class UpdateServiceImpl extends BaseSecureServiceImpl implements UpdateService {

	public UpdateServiceImpl() {
	}

	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved before the check; for
	 * example "../other.txt" resolves next to the repository folder and is rejected. The appended
	 * separator also rejects a sibling such as "../update-repository2/a" and a name that resolves
	 * to the folder itself, such as ".".
	 */
	private static File getRepositoryFile(String name) throws ServiceException {
		File base = new File(Environment.getDataFolder(), "update-repository");
		File file = new File(Environment.getDataFolder(), "update-repository/" + name);
		try {
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			if (!filePath.startsWith(basePath + File.separator)) {
				throw new ServiceException(String.format("file \"%s\" is outside of update repository", name));
			}
		} catch (IOException e) {
			throw new ServiceException(String.format("unable to resolve file \"%s\"", name), e);
		}
		return file;
	}

	@Override
	public byte[] getFile(ServiceInvocationContext ctx, String fileName)
			throws ServiceException {
		// The thread carries this name only for the call; the finally block below puts the
		// previous name back even when an exception escapes.
		DebugUtil.setThreadName("UpdateServiceImpl-getFile");
		try {
			checkContext(ctx,true);
			log.debug("retrieving file " +  fileName);
			// Called outside the inner try, so a rejected path reaches the caller as its own
			// ServiceException rather than being logged and wrapped.
			File file = getRepositoryFile(fileName);
			try {
				if(file.isFile()&&file.exists()){
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					InputStream in = new BufferedInputStream(new FileInputStream(file));
					try {
						IoUtil.copyStream(in, baos, 256);
					} finally {
						in.close();
					}
					byte[] byteArray = baos.toByteArray();
					log.debug("returning content of size " + Long.toString(byteArray.length));
					return byteArray;
				}
			} catch (Throwable t) {
				// Throwable is caught, so errors as well as IOExceptions are logged and wrapped in
				// a ServiceException naming the file.
				log.error("Error occured while getting content of file " +  fileName, t);
				throw new ServiceException("error occured while getting content of file " + fileName, t);
			}
			throw new ServiceException(String.format("file \"%s\" is absent",file));
		} finally{
			DebugUtil.restoreThreadName();
		}
	}

	@Override
	public UpdateIndexFile getUpdateIndexFile( ServiceInvocationContext ctx)
			throws ServiceException {
		DebugUtil.setThreadName("UpdateServiceImpl-getUpdateIndexFile");
		try {
			checkContext(ctx,true);
			return UpdateIndexFile.get();
		} finally{
			DebugUtil.restoreThreadName();
		}
	}


	/**
	 * Returns at most length bytes starting at offset, clamped to the end of the file; the plain
	 * Exceptions thrown inside are caught below and wrapped in ServiceException.
	 */
	@Override
	public byte[] getFile(ServiceInvocationContext ctx,
						  String fileName, int offset,int length) throws ServiceException {
		DebugUtil.setThreadName("UpdateServiceImpl-getFile-offset-length");
		try {
			checkContext(ctx,true);
			log.debug(String.format("retrieving %s bytes of file %s from position %s",Long.toString(length),fileName,Long.toString(offset)));
			File file = getRepositoryFile(fileName);
			try {
				if(file.isFile()&&file.exists()){
					BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
					try {
						// skip may move fewer bytes than asked, and any shortfall is treated as an
						// error instead of reading from the wrong position.
						long skipped=in.skip(offset);
						if(skipped!=offset){
							throw new Exception(String.format("unable to skip %s bytes of file %s",Integer.toString(offset),fileName));
						}
						// Clamps the request to the bytes left: for a 1000-byte file, offset 900
						// and length 200 give 1000 - 900 = 100; offset 1000 gives 0 and the empty
						// array below.
						int actualLength = offset + length > file.length() ? (int) file.length() - offset : length;
						if(actualLength!=length){
							log.debug(String.format("actual length of the rest of %s is %s",fileName,Long.toString(actualLength)));
						}
						if(actualLength<=0){
							return new byte[0];
						}
						byte[] result = new byte[actualLength];
						// A single read call is made, and a result shorter than actualLength
						// becomes an error rather than a partly filled array.
						int read=in.read(result,0,actualLength);
						if(read!=actualLength){
							throw new Exception(String.format("unable to read %s bytes of file %s from position %s",Integer.toString(actualLength),fileName,Integer.toString(offset)));
						}
						return result;
						
					} finally {
						in.close();
					}
				}
			} catch (Throwable t) {
				log.error("Error occured while getting content of file " +  fileName, t);
				throw new ServiceException("error occured while getting content of file " + fileName, t);
			}
			throw new ServiceException(String.format("file \"%s\" is absent",file));
		} finally{
			DebugUtil.restoreThreadName();
		}
	}

	/**
	 * Same range logic as the plain file variant, applied to one entry of a zip archive, with the
	 * entry size from its ZipEntry marking the end of the data.
	 */
	@Override
	public byte[] getFile(ServiceInvocationContext ctx,
						  String zipName, String entryName, int offset, int length)
			throws ServiceException {
		DebugUtil.setThreadName("UpdateServiceImpl-getFile-offset-length");
		try {
			checkContext(ctx,true);
			log.debug(String.format("retrieving %s bytes of entry %s of file %s from position %s",Long.toString(length),entryName,zipName,Long.toString(offset)));
			File file = getRepositoryFile(zipName);
			try {
				if(file.isFile()&&file.exists()){
					ZipFile zipFile=new ZipFile(file);
					try{
						ZipEntry zipEntry=zipFile.getEntry(entryName);
						// A missing entry falls through to the "absent" exception below, whose
						// message names the archive rather than the entry.
						if(zipEntry!=null){
							BufferedInputStream in = new BufferedInputStream(zipFile.getInputStream(zipEntry));
							try {
								long skipped=in.skip(offset);
								if(skipped!=offset){
									throw new Exception(String.format("unable to skip %s bytes of entry %s of file %s",Integer.toString(offset),entryName,zipName));
								}
								// Clamped against the entry size, e.g. a 500-byte entry with
								// offset 450 and length 100 yields 500 - 450 = 50 bytes.
								int actualLength = offset + length > zipEntry.getSize() ? (int) zipEntry.getSize() - offset : length;
								if(actualLength!=length){
									log.debug(String.format("actual length of the rest of %s of %s is %s",entryName,zipName,Long.toString(actualLength)));
								}
								if(actualLength<=0){
									return new byte[0];
								}
								byte[] result = new byte[actualLength];
								int read=in.read(result,0,actualLength);
								if(read!=actualLength){
									throw new Exception(String.format("unable to read %s bytes of entry %s of file %s from position %s",Integer.toString(actualLength),entryName,zipName,Integer.toString(offset)));
								}
								return result;
							} finally {
								in.close();
							}
						}
					}finally{
						zipFile.close();
					}
				}
			} catch (Throwable t) {
				log.error("An error has occurred while getting content of entry "+entryName+" of file "+zipName, t);
				throw new ServiceException("an error has occurred while getting content of entry "+entryName+" of file "+zipName, t);
			}
			throw new ServiceException(String.format("file \"%s\" is absent",file));
		} finally{
			DebugUtil.restoreThreadName();
		}
	}

	
	
  	
}
