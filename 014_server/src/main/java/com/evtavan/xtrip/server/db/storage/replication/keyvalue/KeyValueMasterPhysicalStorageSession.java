package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data manipulation operations are conducted as a number of smaller operations that are collected as a linear sequence.
 * These operations are either executed when commit() gets called, all of them, or none of them.
 */
@SuppressWarnings("WeakerAccess")
public class KeyValueMasterPhysicalStorageSession implements PhysicalStorageSession {

    private final Logger log = LoggerFactory.getLogger(getClass());
    private boolean open = true;
    private boolean active = false;
    private final List<KeyValueOperation> operations = new ArrayList<>();

    public void addOperation(KeyValueOperation operation) {
        operations.add(operation);
    }

    void addOperations(Collection<KeyValueOperation> operations) {
        this.operations.addAll(operations);
    }

    /**
     * Begin discards any operations queued before it, so operations must be added after begin.
     */
    @Override
    public void begin() throws Exception {
        operations.clear();
        active = true;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    /**
     * The queue is cleared whether commit succeeds or fails, so a session can't be committed twice
     * with the same operations.
     */
    @Override
    public void commit() throws Exception {
        if (!open) throw new IllegalStateException("session already closed");
        if (!active) throw new IllegalStateException("session not active (call begin)");
        log.debug("BEGIN commit");
        int operationsSize = operations.size();
        log.debug(String.format("%d operations to be executed", operationsSize));
        // NOTE If some operations fail to report a failure, the inconsistency consequences will be fatal!
        int i = 0;
        try {
            for (i = 0; i < operationsSize; i++) {
                KeyValueOperation operation = operations.get(i);
                operation.execute();
                log.debug(String.format("executed operation %d of %d: %s", i + 1, operationsSize, operation));
            }
        } catch (Throwable t) {
            log.error("exception while executing operations", t);
            log.debug(String.format("%d operations to be restored", i));
            // Here i is the index that threw. Stepping back one means the failed operation itself
            // is never restored, only those before it. If restore throws, the error is recorded and
            // the remaining earlier operations are still restored.
            Exception failure = new Exception("commit failed", t);
            i--; // go to the last successfully executed operation
            for (; i >= 0; i--) {
                KeyValueOperation operation = operations.get(i);
                try {
                    operation.restore();
                    log.debug(String.format("restored operation %d of %d: %s", i + 1, operationsSize, operation));
                } catch (Throwable r) {
                    log.error(String.format("exception while restoring operation %d of %d: %s", i + 1, operationsSize, operation), r);
                    failure.addSuppressed(r);
                }
            }
            throw failure;
        } finally {
            log.debug("END commit");
            operations.clear();
        }
    }

    @Override
    public void rollback() throws Exception {
        if (!open) throw new IllegalStateException("session already closed");
        if (!active) throw new IllegalStateException("session not active (call begin)");
        operations.clear();
    }

    /**
     * Close only flags the session. Queued operations are left in place, and begin still works
     * afterward.
     */
    @Override
    public void close() throws Exception {
        open = false;
    }

}
