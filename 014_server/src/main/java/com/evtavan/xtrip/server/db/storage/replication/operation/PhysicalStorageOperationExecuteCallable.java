/*
 * Adapts an operation to Callable so it can run on an executor: call runs execute with the storage
 * and session fixed at construction.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.concurrent.Callable;

public class PhysicalStorageOperationExecuteCallable implements Callable<Object> {
    private final PhysicalStorageOperation operation;
    private final PhysicalStorage storage;
    private final PhysicalStorageSession session;

    public PhysicalStorageOperationExecuteCallable(PhysicalStorageOperation operation, PhysicalStorage storage, PhysicalStorageSession session) {
        this.operation = operation;
        this.storage = storage;
        this.session = session;
    }

    @Override
    public Object call() throws Exception {
        operation.execute(storage, session);
        // There is no result to return; any exception from execute propagates out of call
        // unchanged.
        return null;
    }
}
