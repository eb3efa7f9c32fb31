/*
 * Implements the entity part of a replicated physical storage on top of a
 * ReplicationPhysicalStorageSession. Reads and queries go only to the substorage the session is
 * bound to, through that session's bound subsession. Each write first appends a matching operation
 * object to the session and then performs the same write on the bound substorage, so the session
 * keeps a record of every write made through it. Index lookup is the one read that leaves the
 * bound substorage: it is handed to ReplicationPhysicalStorage, which asks every substorage and
 * merges the answers.
 */
package com.evtavan.xtrip.server.db.storage.replication;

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

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no state: every method takes what it needs from the session argument, so the single
 * instance owned by ReplicationPhysicalStorage serves all of its sessions. Every method casts the
 * session first, so a session not created by ReplicationPhysicalStorage.createSession fails with
 * ClassCastException before any substorage is touched.
 */
class ReplicationEntityStorage implements EntityPhysicalStorage {

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> indexClass, SearchQuery query, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Only the bound substorage is searched, so two sessions running the same query may be
        // answered by different substorages if each was bound to a different read-enabled one.
        return castedSession.getBoundSubstorage().getEntityStorage().searchEntity(indexClass, query, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult
        searchEntity(Class<I> indexClass, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getEntityStorage().searchEntity(indexClass, query, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> entityClass, String uid, Integer versionNumber,PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // versionNumber is passed through unchanged, including null; how it selects a version is
        // decided by the bound substorage.
        return castedSession.getBoundSubstorage().getEntityStorage().loadEntity(entityClass, uid, versionNumber,castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entityData, PhysicalStorageSession session, int... versionNumbers) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // The varargs array is forwarded as it is, so an empty array reaches the bound substorage
        // as an empty array.
        return castedSession.getBoundSubstorage().getEntityStorage().getVersions(entityData, castedSession.getBoundSubsession(), versionNumbers);
    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> ref, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Version metadata comes from the bound substorage only; other substorages are not
        // consulted.
        return castedSession.getBoundSubstorage().getEntityStorage().getVersionsMetadata(ref, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E,I>> void deleteIndexes(Class<I> indexClass, String containerUid, Map<EntityPhysicalStorage, List<D>> restoreData, PhysicalStorageSession session) throws Exception  {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // The operation is added before the bound substorage deletes anything, so it is already in
        // the session when the bound call throws. The same containerUid and restoreData objects go
        // to both the operation and the bound call.
        castedSession.addOperation(new EntityStorageDeleteIndexesOperation<E, I, D>(indexClass, containerUid, restoreData));
        castedSession.getBoundSubstorage().getEntityStorage().deleteIndexes(indexClass, containerUid, restoreData, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E,I>> void saveIndexes(Class<I> indexClass, Map<EntityPhysicalStorage, List<D>> indexes, String containerUid, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // The indexes map, keyed by physical storage, is handed whole to both the recorded
        // operation and the bound substorage; this class does not split it per substorage.
        castedSession.addOperation(new EntityStorageSaveIndexesOperation<E,I,D>(indexClass, indexes, containerUid));
        castedSession.getBoundSubstorage().getEntityStorage().saveIndexes(indexClass, indexes, containerUid, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> data, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception  {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Same order as the other writes: record first, then apply. The bound call receives the
        // identical data and restoreData objects stored in the operation.
        castedSession.addOperation(new EntityStorageSaveEntityOperation<>(data, restoreData));
        castedSession.getBoundSubstorage().getEntityStorage().saveEntity(data, restoreData, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session) throws Exception  {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Records and then deletes; nothing here checks that the entity exists in the bound
        // substorage first.
        castedSession.addOperation(new EntityStorageDeleteEntityOperation<>(data));
        castedSession.getBoundSubstorage().getEntityStorage().deleteEntity(data, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> data, int versionNumber, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // versionNumber and restoreData are stored in the operation exactly as passed to the bound
        // call.
        castedSession.addOperation(new EntityStorageDeleteVersionOperation<>(data, versionNumber, restoreData));
        castedSession.getBoundSubstorage().getEntityStorage().deleteVersion(data, versionNumber, restoreData, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(Class<I> indexClass, String uid, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Unlike the other reads, this fans out: ReplicationPhysicalStorage.getIndexes queries
        // every substorage in parallel and merges their maps. The uncast session is passed because
        // that method casts it again and reuses its bound subsession for the bound substorage.
        return castedSession.getReplicationStorage().getIndexes(indexClass, uid, session);
    }

    @Override
    public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> types, Date timeStampFrom, Date timeStampTo, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Both dates are forwarded unchanged; the list reflects only the modifications the bound
        // substorage reports.
        return castedSession.getBoundSubstorage().getEntityStorage().getEntityModifications(types, timeStampFrom, timeStampTo, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> boolean isEntityAvailable(Class<E> entityClass, String uid, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Answered by the bound substorage alone.
        return castedSession.getBoundSubstorage().getEntityStorage().isEntityAvailable(entityClass,uid, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> List<String> getEntityUids(Class<E> entityClass, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreVoid, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getEntityStorage().getEntityUids(entityClass,startDate,endDate,useCreateDate,ignoreVoid,sortOrder,limit, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> void deleteAllEntities(Class<E> entityClass, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // The operation is built with a raw type from entityClass, then the bound substorage
        // deletes all entities of that class.
        castedSession.addOperation(new EntityStorageDeleteAllEntitiesOperation(entityClass));
        castedSession.getBoundSubstorage().getEntityStorage().deleteAllEntities(entityClass, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> indexClass, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Records the bulk index deletion before the bound substorage performs it.
        castedSession.addOperation(new EntityStorageDeleteAllIndexesOperation(indexClass));
        castedSession.getBoundSubstorage().getEntityStorage().deleteAllIndexes(indexClass, castedSession.getBoundSubsession());
    }

    @Override
    public <E extends BaseEntity> boolean isEntityExist(Class<E> entityClass, String uid, PhysicalStorageSession session) throws Exception {
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        // Like isEntityAvailable, this asks only the bound substorage.
        return castedSession.getBoundSubstorage().getEntityStorage().isEntityExist(entityClass,uid, castedSession.getBoundSubsession());
    }


}
