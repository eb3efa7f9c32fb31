/*
 * Serves as a dictionary storage that sends writes to two backing storages, a master and an index,
 * both reached through one MasterIndexPhysicalStorage, and splits reads between them. Each write
 * (save, delete, deleteAll) first records an operation on the session, then runs the same call
 * against master and index in parallel on the shared executor, waits for both, logs each outcome
 * and throws one exception if either failed. Lookups by code and loadAll query the index, while
 * lookups by uid and uid listings go to the master. With the cleanup flag set, index hits are
 * replaced by entries fetched by uid from the master. Every public method casts its session to
 * MasterIndexPhysicalStorageSession, which supplies the master and index sub-sessions.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageDeleteAllOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageDeleteDictionaryOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageSaveDictionaryOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterIndexDictionaryStorage implements DictionaryPhysicalStorage {

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the master storage, the index storage and the executor that runs the parallel
     * writes.
     */
    private final MasterIndexPhysicalStorage storage;
    // when set, entries found in the index storage are reloaded in full from the master storage
    private final boolean cleanupBlobls;

    /**
     * The cleanup argument becomes cleanupBlobls, which makes findDictionaryByCode and loadAll
     * re-read their index results from the master.
     */
    public MasterIndexDictionaryStorage(MasterIndexPhysicalStorage storage, boolean cleanup) {
        super();
        this.storage = storage;
        this.cleanupBlobls = cleanup;
    }

    /**
     * Searches by code in the index only. With cleanup on, a hit is swapped for the master entry
     * with the same uid (looked up with ignoreDeleted false), so a uid the master lacks gives null
     * even though the index found it.
     */
    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> cls, String code,
            Boolean deleted, PhysicalStorageSession session) throws Exception {
        // Any other session type fails here with a ClassCastException before either storage is
        // touched.
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        PhysicalDictionaryData<D> result = storage.getIndexStorage().getDictionaryStorage()
                .findDictionaryByCode(cls, code, deleted, castedSession.getIndexSession());
        if (cleanupBlobls && result != null) {
            return findDictionaryByUid(cls, result.getUid(), false, session);
        }
        return result;
    }

    /**
     * Reads straight from the master using the master sub-session; the index is not consulted.
     */
    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> cls, String uid,
            boolean ignoreDeleted, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getMasterStorage().getDictionaryStorage().findDictionaryByUid(cls, uid, ignoreDeleted,
                castedSession.getMasterSession());
    }

    /**
     * Wraps one storage and its matching sub-session so both deletes can go through invokeAll; the
     * null result is ignored, only completion or failure matters.
     */
    private static class DeleteDictionaryCallable<D extends BaseDictionary> implements Callable<Object> {

        private final BaseDictionaryPhysicalStorage storage;
        private final PhysicalDictionaryData<D> data;
        private final PhysicalStorageSession session;

        DeleteDictionaryCallable(BaseDictionaryPhysicalStorage storage, PhysicalDictionaryData<D> data,
                PhysicalStorageSession session) {
            super();
            this.storage = storage;
            this.data = data;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.deleteDictionary(data, session);
            return null;
        }
    }

    @Override
    public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> data,
            PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        // The operation is recorded before either storage call runs, so it stays on the session
        // even when both deletes fail.
        castedSession.addOperation(new DictionaryStorageDeleteDictionaryOperation<>(data));
        // Master is added first and index second; the get(0) and get(1) checks below rely on
        // invokeAll returning futures in task order.
        List<DeleteDictionaryCallable<D>> tasks = new ArrayList<>(2);
        tasks.add(new DeleteDictionaryCallable<D>(storage.getMasterStorage().getDictionaryStorage(), data,
                castedSession.getMasterSession()));
        tasks.add(new DeleteDictionaryCallable<D>(storage.getIndexStorage().getDictionaryStorage(), data,
                castedSession.getIndexSession()));
        // invokeAll blocks until both tasks are done, so the get calls below do not wait; they
        // rethrow a task's failure wrapped in an ExecutionException. An interrupt while waiting
        // propagates as InterruptedException.
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("deleteDictionary succeeded for master storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteDictionary failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("deleteDictionary succeeded for index storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteDictionary failed for index storage", t);
        }
        if (!success) {
            // The thrown exception carries no cause; the individual errors are only in the log.
            throw new Exception("deleteDictionary failed");
        }
    }

    /**
     * Holds both the new and the previous data so each backing storage gets the same pair.
     */
    private static class SaveDictionaryCallable<D extends BaseDictionary> implements Callable<Object> {

        private final BaseDictionaryPhysicalStorage storage;
        private final PhysicalDictionaryData<D> data;
        private final PhysicalDictionaryData<D> oldData;
        private final PhysicalStorageSession session;

        SaveDictionaryCallable(BaseDictionaryPhysicalStorage storage, PhysicalDictionaryData<D> data,
                PhysicalDictionaryData<D> oldData, PhysicalStorageSession session) {
            super();
            this.storage = storage;
            this.data = data;
            this.oldData = oldData;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.saveDictionary(data, oldData, session);
            return null;
        }
    }

    @Override
    public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> data,
            PhysicalDictionaryData<D> oldData, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        // As in deleteDictionary, the save operation is recorded on the session before the
        // parallel writes and regardless of their outcome.
        castedSession.addOperation(new DictionaryStorageSaveDictionaryOperation<>(data, oldData));
        List<SaveDictionaryCallable<D>> tasks = new ArrayList<>(2);
        tasks.add(new SaveDictionaryCallable<D>(storage.getMasterStorage().getDictionaryStorage(), data, oldData,
                castedSession.getMasterSession()));
        tasks.add(new SaveDictionaryCallable<D>(storage.getIndexStorage().getDictionaryStorage(), data, oldData,
                castedSession.getIndexSession()));
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        // Keeps the first failure to attach as the cause. Master is checked first, so if both fail
        // the master error wins; if only the index fails, its error becomes the cause.
        Throwable firstException = null;
        try {
            futures.get(0).get();
            log.debug("saveDictionary succeeded for master storage");
        } catch (Throwable t) {
            firstException = t;
            success = false;
            log.error("saveDictionary failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("saveDictionary succeeded for index storage");
        } catch (Throwable t) {
            // A later index failure never overwrites an earlier master failure; it is only logged.
            if (firstException == null) {
                firstException = t;
            }
            success = false;
            log.error("saveDictionary failed for index storage", t);
        }
        if (!success) {
            if (firstException != null) {
                throw new Exception("saveDictionary failed", firstException);
            } else {
                throw new Exception("saveDictionary failed");
            }
        }
    }

    /**
     * Filters in the index storage. With cleanup on, each item is re-read from the master by its
     * type and uid, one lookup per item; items the master lacks are logged and dropped. Example:
     * the index returns 3 entries, the master has 2 of them, so 2 are returned.
     */
    @Override
    public List<PhysicalDictionaryData<?>> loadAll(Date modifiedSince, Boolean deleted, Class<?> dictClass, Set<Class<?>> ignoredTypes,
            PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        List<PhysicalDictionaryData<?>> result = storage.getIndexStorage().getDictionaryStorage().loadAll(modifiedSince,
                deleted, dictClass, ignoredTypes, castedSession.getIndexSession());
        // An empty index result skips the re-read and is returned as is.
        if (cleanupBlobls && !result.isEmpty()) {
            List<PhysicalDictionaryData<?>> correctedResult = new ArrayList<>();
            for (PhysicalDictionaryData<?> item : result) {
                // The item's own dictionary type is used as the class, so mixed-type results from
                // loadAll resolve each entry against its own type.
                PhysicalDictionaryData<?> fullItem = findDictionaryByUid(item.getDictionaryType(), item.getUid(), false, session);
                if (fullItem == null) {
                    log.error(String.format(
                            "dictionary %s with code %s with uid %s is present in index storage but absent in master",
                            item.getDictionaryType(), item.getCode(), item.getUid()));
                } else {
                    correctedResult.add(fullItem);
                }
            }
            return correctedResult;
        } else {
            return result;
        }
    }

    /**
     * Uid listings, with their date range, sort order and limit, come only from the master.
     */
    @Override
    public <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> cls, Date startDate, Date endDate,
            boolean useCreateDate, boolean ignoreDeleted, SortOrder sortOrder, Integer limit,
            PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getMasterStorage().getDictionaryStorage().getDictionaryUids(cls, startDate, endDate,
                useCreateDate, ignoreDeleted, sortOrder, limit, castedSession.getMasterSession());
    }

    /**
     * Wraps one storage and its sub-session so both class-wide deletes can run through invokeAll.
     */
    private static class DeleteAllCallable<D extends BaseDictionary> implements Callable<Object> {

        private final BaseDictionaryPhysicalStorage storage;
        private final Class<D> cls;
        private final PhysicalStorageSession session;

        DeleteAllCallable(BaseDictionaryPhysicalStorage storage, Class<D> cls, PhysicalStorageSession session) {
            super();
            this.storage = storage;
            this.cls = cls;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.deleteAll(cls, session);
            return null;
        }
    }

    /**
     * Records a delete-all operation for the class, then clears that class in master and index in
     * parallel, with the same handling as deleteDictionary: both results are checked and logged,
     * and one exception without a cause is thrown if either failed.
     */
    @Override
    public <D extends BaseDictionary> void deleteAll(Class<D> cls, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new DictionaryStorageDeleteAllOperation(cls));
        List<DeleteAllCallable<D>> tasks = new ArrayList<>(2);
        // Master at position 0 and index at position 1, matching the future checks below.
        tasks.add(new DeleteAllCallable<D>(storage.getMasterStorage().getDictionaryStorage(), cls, castedSession.getMasterSession()));
        tasks.add(new DeleteAllCallable<D>(storage.getIndexStorage().getDictionaryStorage(), cls, castedSession.getIndexSession()));
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("deleteAll succeeded for master storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteAll failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("deleteAll succeeded for index storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteAll failed for index storage", t);
        }
        if (!success) {
            throw new Exception("deleteAll failed");
        }
    }
}
