/*
 * Combines a master storage and an index storage behind the single EntityPhysicalStorage
 * interface, and routes each call by the kind of data it touches. Entity loads, version reads,
 * existence checks and uid listings go to the master storage. Searches, index reads and
 * modification lists go to the index storage, and index writes go to the index storage alone.
 * Writes that change entities are sent as two tasks to the shared executor, one per storage, and
 * the method waits for both before it reports. Every public method casts the session to
 * MasterIndexPhysicalStorageSession and gives the master or index sub-session to the matching
 * storage, and every write first records an operation object on that session.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;
import com.evtavan.xtrip.server.db.storage.replication.operation.EntityStorageDeleteAllEntitiesOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.EntityStorageDeleteAllIndexesOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.EntityStorageDeleteEntityOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.EntityStorageDeleteIndexesOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.EntityStorageDeleteVersionOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.EntityStorageSaveEntityOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.EntityStorageSaveIndexesOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state of its own; everything that varies between calls lives in the session
 * passed to each method.
 */
public class MasterIndexEntityStorage implements EntityPhysicalStorage {
    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Supplies the master storage, the index storage and the executor service that runs the paired
     * writes.
     */
    private final MasterIndexPhysicalStorage storage;

    /**
     * The holder is kept as given, and the master, index and executor are looked up from it on
     * each call rather than cached here.
     */
    public MasterIndexEntityStorage(MasterIndexPhysicalStorage storage) {
        this.storage = storage;
    }

    /**
     * Answered wholly by the index storage with the index sub-session, and the master storage is
     * not consulted. A session of any other type fails the cast with ClassCastException.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>>
    SearchResult<I> searchEntity(Class<I> indexClass, SearchQuery query, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getIndexStorage().getEntityStorage().searchEntity(indexClass, query, castedSession.getIndexSession());
    }

    /**
     * Projection form of the search above, also served only by the index storage.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>>
    ProjectionResult searchEntity(Class<I> indexClass, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getIndexStorage().getEntityStorage().searchEntity(indexClass, query, castedSession.getIndexSession());
    }

    /**
     * Loads come from the master storage with the master sub-session, and versionNumber is passed
     * through unchanged, null included.
     */
    @Override
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> cls, String uid, Integer versionNumber, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getMasterStorage().getEntityStorage().loadEntity(cls, uid, versionNumber, castedSession.getMasterSession());
    }

    /**
     * Reads the version data for the listed numbers from the master storage; the varargs array is
     * forwarded untouched.
     */
    @Override
    public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> etc, PhysicalStorageSession session, int... versionNumbers) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getMasterStorage().getEntityStorage().getVersions(etc, castedSession.getMasterSession(), versionNumbers);
    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> ref, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        // The master entity storage is passed the master session here, like the other master
        // reads.
        return storage.getMasterStorage().getEntityStorage().getVersionsMetadata(ref, castedSession.getMasterSession());
    }

    /**
     * Index deletion touches only the index storage. The operation is recorded before the delete
     * runs, so it stays recorded even if the index storage throws.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(Class<I> indexClass, String uid, Map<EntityPhysicalStorage, List<D>> restoreData, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new EntityStorageDeleteIndexesOperation<>(indexClass, uid, restoreData));
        storage.getIndexStorage().getEntityStorage().deleteIndexes(indexClass, uid, restoreData, castedSession.getIndexSession());
    }

    /**
     * Follows the same pattern as deleteIndexes: it records the save and then applies it to the
     * index storage alone. Note that this signature takes indexes before uid.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(Class<I> indexClass, Map<EntityPhysicalStorage, List<D>> indexes, String uid, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new EntityStorageSaveIndexesOperation<>(indexClass, indexes, uid));
        storage.getIndexStorage().getEntityStorage().saveIndexes(indexClass, indexes, uid, castedSession.getIndexSession());
    }

    /**
     * Wraps one saveEntity call on one storage so the executor can run it. It returns null because
     * only success or failure matters, and any exception comes back through the task's Future.
     */
    private static class SaveEntityCallable<E extends BaseEntity> implements Callable<Object> {
        private final BaseEntityPhysicalStorage storage;
        private final PhysicalEntityData<E> etc;
        private final PhysicalEntityData<E> restoreData;
        private final PhysicalStorageSession session;

        SaveEntityCallable(BaseEntityPhysicalStorage storage, PhysicalEntityData<E> etc, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) {
            this.storage = storage;
            this.etc = etc;
            this.restoreData = restoreData;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.saveEntity(etc, restoreData, session);
            return null;
        }
    }

    /**
     * Saves the same data to the master and index storages as two tasks and reports failure if
     * either save fails. This method undoes nothing itself when only one side fails; restoreData
     * is just forwarded to each storage.
     */
    @Override
    public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> etc, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        // Recorded before either save is attempted, so it is present even when both saves fail.
        castedSession.addOperation(new EntityStorageSaveEntityOperation<>(etc, restoreData));
        // The master task is added first and the index task second. invokeAll returns futures in
        // task order, which is why position 0 is treated as master and position 1 as index below.
        List<SaveEntityCallable<E>> tasks = new ArrayList<>(2);
        tasks.add(new SaveEntityCallable(storage.getMasterStorage().getEntityStorage(), etc, restoreData, castedSession.getMasterSession()));
        tasks.add(new SaveEntityCallable(storage.getIndexStorage().getEntityStorage(), etc, restoreData, castedSession.getIndexSession()));
        // invokeAll blocks until both tasks have finished, normally or by exception, so a failure
        // on one side does not cut the other short. An interrupt while waiting throws
        // InterruptedException from here before any result is checked.
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        // success turns false on any failure, and firstException keeps only the earliest failure
        // in check order, master before index.
        boolean success = true;
        Throwable firstException = null;
        try {
            // Future.get rethrows a task failure wrapped in ExecutionException, so the stored
            // cause is that wrapper, with the storage's own exception inside it.
            futures.get(0).get();
            log.debug("saveEntity succeeded for master storage");
        } catch (Throwable t) {
            firstException = t;
            success = false;
            log.error("saveEntity failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("saveEntity succeeded for index storage");
        } catch (Throwable t) {
            // Keeps the master failure as the cause when both sides fail. For example, if master
            // throws X and index throws Y, both are logged, and the thrown exception's cause is
            // the ExecutionException around X.
            if (firstException == null)
                firstException = t;
            success = false;
            log.error("saveEntity failed for index storage", t);
        }
        // The caller gets one combined exception; details of any second failure appear only in the
        // log.
        if (!success) {
            if (firstException != null)
                throw new Exception("saveEntity failed", firstException);
            else
                throw new Exception("saveEntity failed");
        }
    }

    /**
     * Task wrapper like SaveEntityCallable, but for deleteEntity on one storage.
     */
    private static class DeleteEntityCallable<E extends BaseEntity> implements Callable<Object> {
        private final BaseEntityPhysicalStorage storage;
        private final PhysicalEntityData<E> data;
        private final PhysicalStorageSession session;

        DeleteEntityCallable(BaseEntityPhysicalStorage storage, PhysicalEntityData<E> data, PhysicalStorageSession session) {
            this.storage = storage;
            this.data = data;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.deleteEntity(data, session);
            return null;
        }
    }

    /**
     * Deletes the entity from both storages through the executor, in the same way as saveEntity.
     * Unlike saveEntity, the thrown exception carries no cause, so the reason for a failure can be
     * found only in the error log.
     */
    @Override
    public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new EntityStorageDeleteEntityOperation<>(data));
        List<DeleteEntityCallable<E>> tasks = new ArrayList<>(2);
        tasks.add(new DeleteEntityCallable(storage.getMasterStorage().getEntityStorage(), data, castedSession.getMasterSession()));
        tasks.add(new DeleteEntityCallable(storage.getIndexStorage().getEntityStorage(), data, castedSession.getIndexSession()));
        // Waits for both deletes to finish before either result is checked.
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("deleteEntity succeeded for master storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteEntity failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("deleteEntity succeeded for index storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteEntity failed for index storage", t);
        }
        // Thrown if either storage failed; both outcomes have already been logged above.
        if (!success)
            throw new Exception("deleteEntity failed");
    }

    /**
     * Task wrapper for deleteVersion on one storage, carrying the version number and the restore
     * data.
     */
    private static class DeleteVersionCallable<E extends BaseEntity> implements Callable<Object> {
        private final BaseEntityPhysicalStorage storage;
        private final PhysicalEntityData<E> data;
        private final int versionNumber;
        private final PhysicalEntityData<E> restoreData;
        private final PhysicalStorageSession session;

        DeleteVersionCallable(BaseEntityPhysicalStorage storage, PhysicalEntityData<E> data, int versionNumber, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) {
            this.storage = storage;
            this.data = data;
            this.versionNumber = versionNumber;
            this.restoreData = restoreData;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.deleteVersion(data, versionNumber, restoreData, session);
            return null;
        }
    }

    /**
     * Deletes one version from both storages with the same wait, log and throw handling as
     * deleteEntity. The operation recorded on the session holds the original data and restoreData,
     * not the cleaned copies given to the index storage.
     */
    @Override
    public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> data, int versionNumber, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new EntityStorageDeleteVersionOperation<>(data, versionNumber, restoreData));
        List<DeleteVersionCallable<E>> tasks = new ArrayList<>(2);
        tasks.add(new DeleteVersionCallable(storage.getMasterStorage().getEntityStorage(), data, versionNumber, restoreData, castedSession.getMasterSession()));
        // The index storage gets cleanupEntity copies while the master gets data and restoreData
        // as passed. A null restoreData stays null for both.
        tasks.add(new DeleteVersionCallable(storage.getIndexStorage().getEntityStorage(), cleanupEntity(data), versionNumber, cleanupEntity(restoreData), castedSession.getIndexSession()));
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("deleteVersion succeeded for master storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteVersion failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("deleteVersion succeeded for index storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteVersion failed for index storage", t);
        }
        if (!success)
            throw new Exception("deleteVersion failed");
    }

    /**
     * Index data is read only from the index storage, and the returned map is passed back exactly
     * as that storage builds it.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(Class<I> indexClass, String uid, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getIndexStorage().getEntityStorage().getIndexes(indexClass, uid, castedSession.getIndexSession());
    }

    /**
     * Modification lists for the given types and date range come from the index storage, not the
     * master.
     */
    @Override
    public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> types, Date from, Date to, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getIndexStorage().getEntityStorage().getEntityModifications(types, from, to, castedSession.getIndexSession());
    }

    /**
     * Availability is decided by the master storage with the master sub-session.
     */
    @Override
    public <E extends BaseEntity> boolean isEntityAvailable(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getMasterStorage().getEntityStorage().isEntityAvailable(cls, uid, castedSession.getMasterSession());
    }

    /**
     * Existence is also answered by the master storage, like isEntityAvailable.
     */
    @Override
    public <E extends BaseEntity> boolean isEntityExist(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getMasterStorage().getEntityStorage().isEntityExist(cls, uid, castedSession.getMasterSession());
    }

    /**
     * Uid listing is served by the master storage. The date range, flags, sort order and limit,
     * which may be null, are all passed through unchanged.
     */
    @Override
    public <E extends BaseEntity> List<String> getEntityUids(Class<E> cls, Date from, Date to, boolean useCreationDate, boolean ignoreVoid, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        return storage.getMasterStorage().getEntityStorage().getEntityUids(cls, from, to, useCreationDate, ignoreVoid, sortOrder, limit, castedSession.getMasterSession());
    }

    /**
     * Task wrapper for deleteAllEntities of one class on one storage.
     */
    private static class DeleteAllEntitiesCallable<E extends BaseEntity> implements Callable<Object> {
        private final BaseEntityPhysicalStorage storage;
        private final Class<E> cls;
        private final PhysicalStorageSession session;

        DeleteAllEntitiesCallable(BaseEntityPhysicalStorage storage, Class<E> cls, PhysicalStorageSession session) {
            this.storage = storage;
            this.cls = cls;
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            storage.deleteAllEntities(cls, session);
            return null;
        }
    }

    /**
     * Clears every entity of the class in both storages through the executor and fails if either
     * side fails. Failure causes appear only in the log.
     */
    @Override
    public <E extends BaseEntity> void deleteAllEntities(Class<E> cls, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new EntityStorageDeleteAllEntitiesOperation(cls));
        List<DeleteAllEntitiesCallable<E>> tasks = new ArrayList<>(2);
        tasks.add(new DeleteAllEntitiesCallable(storage.getMasterStorage().getEntityStorage(), cls, castedSession.getMasterSession()));
        tasks.add(new DeleteAllEntitiesCallable(storage.getIndexStorage().getEntityStorage(), cls, castedSession.getIndexSession()));
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("deleteAllEntities succeeded for master storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteAllEntities failed for master storage", t);
        }
        try {
            futures.get(1).get();
            log.debug("deleteAllEntities succeeded for index storage");
        } catch (Throwable t) {
            success = false;
            log.error("deleteAllEntities failed for index storage", t);
        }
        if (!success)
            throw new Exception("deleteAllEntities failed");
    }

    /**
     * Clears the index class in the index storage only, after recording the operation; the master
     * storage is not touched.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>>
    void deleteAllIndexes(Class<I> indexClass, PhysicalStorageSession session) throws Exception {
        MasterIndexPhysicalStorageSession castedSession = (MasterIndexPhysicalStorageSession) session;
        castedSession.addOperation(new EntityStorageDeleteAllIndexesOperation(indexClass));
        storage.getIndexStorage().getEntityStorage().deleteAllIndexes(indexClass, castedSession.getIndexSession());
    }

    // Copy of the entity data with version payloads emptied, for the index storage
    private <E extends BaseEntity> PhysicalEntityData<E> cleanupEntity(PhysicalEntityData<E> etc) {
        // Null input, such as an absent restoreData, gives back null, so the index task sees the
        // same absence as the master task.
        if (etc == null)
            return null;
        PhysicalEntityData<E> result = new PhysicalEntityData<>();
        // Fills the new object from etc, and the loop below then changes the versions reached
        // through result.
        etc.copy(result);
        // Each version in the copy gets an empty array rather than null. A copy with no versions
        // passes through unchanged.
        for (PhysicalVersionData item : result.getVersions()) {
            item.setData(new byte[0]);
        }
        return result;
    }

}
