/*
 * Runs one operation against both halves of a cached session at once. invoke first records the
 * operation on the CachedPhysicalStorageSession, so it is in the restore list even if running it
 * then fails. It then runs the operation in parallel through
 * PhysicalStorageOperationExecuteCallable, on the main substorage with the main session and on the
 * cache substorage with the cache session. It reads both results and throws one exception if
 * either side failed.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.PhysicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.PhysicalStorageOperationExecuteCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;

class InvocationHelper {

    static void invoke(PhysicalStorageOperation operation, CachedPhysicalStorage storage, PhysicalStorageSession session, Logger log) throws Exception {
        // The session must be the CachedPhysicalStorageSession that
        // CachedPhysicalStorage.createSession returns; any other type fails here with
        // ClassCastException.
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession)session;
        castedSession.addOperation(operation);
        List<Callable<Object>> tasks = new ArrayList<Callable<Object>>(2);
        tasks.add(new PhysicalStorageOperationExecuteCallable(operation, storage.getMainSubstorage(), castedSession.getMainSession()));
        tasks.add(new PhysicalStorageOperationExecuteCallable(operation, storage.getCacheSubstorage(), castedSession.getCacheSession()));
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("{} succeeded for main substorage", operation);
        } catch (Throwable t){
            log.error("{} failed for main substorage", operation, t);
            success = false;
        }
        try {
            futures.get(1).get();
            log.debug("{} succeeded for cache substorage", operation);
        } catch (Throwable t){
            log.error("{} failed for cache substorage", operation, t);
            success = false;
        }
        if (!success){
            throw new Exception(operation + " failed");
        }
    }

}
