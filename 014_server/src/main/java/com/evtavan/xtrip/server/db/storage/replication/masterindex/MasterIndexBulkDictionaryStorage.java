/*
 * Routes bulk dictionary calls to two backing storages, a master and an index, taken from the
 * shared MasterIndexPhysicalStorage. Metadata is read from the index, while full dictionary data
 * is read from the master. Updates and deletes are first recorded as operations on the
 * MasterIndexPhysicalStorageSession and then run on both storages in parallel through the shared
 * executor. If either write fails, the failure is logged and a generic exception is thrown. Every
 * method casts the incoming session to MasterIndexPhysicalStorageSession, so any other session
 * type fails with a ClassCastException.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.BulkDictionaryStorageDeleteDataOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.BulkDictionaryStorageUpdateDataOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterIndexBulkDictionaryStorage implements BulkDictionaryPhysicalStorage {
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final MasterIndexPhysicalStorage storage;

    public MasterIndexBulkDictionaryStorage(MasterIndexPhysicalStorage storage) {
        this.storage = storage;
    }

    /**
     * Metadata comes only from the index storage, using the index sub-session.
     */
    @Override
    public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return this.storage.getIndexStorage().getBulkDictionaryStorage().loadMetadata(castedSession.getIndexSession());
    }

    /**
     * Dictionary data is loaded only from master storage, keyed by dictionary class.
     */
    @Override
    public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> key, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return this.storage.getMasterStorage().getBulkDictionaryStorage().loadData(key, castedSession.getMasterSession());
    }

    /**
     * Wraps one updateData call on one backing storage so the master and index updates can be
     * submitted to the executor together.
     */
    private static class UpdateDataCallable<D extends BaseDictionary> implements Callable<Object> {
        private final BaseBulkDictionaryPhysicalStorage storage;
        private final PhysicalBulkDictionaryData<D> data;
        private final PhysicalBulkDictionaryData<D> restoreData;
        private final PhysicalStorageSession session;

        UpdateDataCallable(BaseBulkDictionaryPhysicalStorage storage, PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData, PhysicalStorageSession session) {
            this.storage = storage;
            this.data = data;
            this.restoreData = restoreData;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.updateData(data, restoreData, session);
            return null;
        }
    }

    /**
     * The update counts as successful only when both storages accept it.
     */
    @Override
    public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        // Records the update, together with its restore data, on the session before either storage
        // is called.
        castedSession.addOperation(new BulkDictionaryStorageUpdateDataOperation<>(data, restoreData));
        List<UpdateDataCallable<D>> tasks = new ArrayList<>(2);
        tasks.add(new UpdateDataCallable<>(storage.getMasterStorage().getBulkDictionaryStorage(), data, restoreData, castedSession.getMasterSession()));
        tasks.add(new UpdateDataCallable<>(storage.getIndexStorage().getBulkDictionaryStorage(), data, restoreData, castedSession.getIndexSession()));
        // invokeAll waits for both tasks to finish and returns the futures in task order, so index
        // 0 is master and index 1 is index.
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("updateData succeeded for master storage");
        } catch (Throwable t) {
            success = false;
            log.error("updateData failed for master storage", t);
        }
        // The index outcome is checked even after a master failure, so a double failure is logged
        // twice.
        try {
            futures.get(1).get();
            log.debug("updateData succeeded for index storage");
        } catch (Throwable t) {
            success = false;
            log.error("updateData failed for index storage", t);
        }
        // The thrown exception carries no cause; the individual failures are only in the log.
        if (!success) {
            throw new Exception("updateData failed");
        }
    }

    /**
     * Wraps one deleteData call on one backing storage so the master and index deletes can be
     * submitted to the executor together.
     */
    private static class DeleteDataCallable<D extends BaseDictionary> implements Callable<Object> {
        private final BaseBulkDictionaryPhysicalStorage storage;
        private final PhysicalBulkDictionaryData<D> data;
        private final PhysicalStorageSession session;

        DeleteDataCallable(BaseBulkDictionaryPhysicalStorage storage, PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) {
            this.storage = storage;
            this.data = data;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.deleteData(data, session);
            return null;
        }
    }

    /**
     * Same two-storage pattern as updateData, with the delete recorded on the session first.
     */
    @Override
    public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new BulkDictionaryStorageDeleteDataOperation<>(data));
        List<DeleteDataCallable<D>> tasks = new ArrayList<>(2);
        tasks.add(new DeleteDataCallable<>(storage.getMasterStorage().getBulkDictionaryStorage(), data, castedSession.getMasterSession()));
        tasks.add(new DeleteDataCallable<>(storage.getIndexStorage().getBulkDictionaryStorage(), data, castedSession.getIndexSession()));
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("deleteData succeeded for master storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteData failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("deleteData succeeded for index storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteData failed for index storage", t);
        }
        // Fails if either delete failed, including when one storage has already deleted the data.
        if (!success) {
            throw new Exception("deleteData failed");
        }
    }
}
