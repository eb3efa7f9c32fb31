/*
 * Serves entity, version and index reads and writes from a cache substorage and a main substorage
 * held by one CachedPhysicalStorage. Single-entity loads, single-version fetches and the two
 * existence checks try the cache first unless the storage is cache-write-only. They fall back to
 * the main substorage on a miss and record a timing statistic through MonitoringUtil only for the
 * substorage that answered. Searches, metadata, index reads, modification lists and uid listings
 * read the main substorage only. Every write is wrapped in an operation object and passed, with
 * the storage, the undivided session and the logger, to InvocationHelper. Every read casts the
 * session to CachedPhysicalStorageSession to pick the sub-session.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads unwrap the combined session per substorage; writes pass it whole to InvocationHelper.
 */
class CachedEntityStorage implements EntityPhysicalStorage {

    private final Logger log = LoggerFactory.getLogger(getClass());
    private final CachedPhysicalStorage storage;

    public CachedEntityStorage(CachedPhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> indexClass,
            SearchQuery query, PhysicalStorageSession session) throws Exception {
        // Both search overloads bypass the cache and use the main sub-session; a session of
        // another type fails the cast.
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        return storage.getMainSubstorage().getEntityStorage().searchEntity(indexClass, query,
                castedSession.getMainSession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(Class<I> indexClass,
            ProjectionQuery query, PhysicalStorageSession session)
            throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        return storage.getMainSubstorage().getEntityStorage().searchEntity(indexClass, query,
                castedSession.getMainSession());

    }

    @Override
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> entityClass, String uid, Integer versionNumber,
            PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        // Timing starts before the cache attempt so a cache hit is measured from here.
        long startTime = java.lang.System.currentTimeMillis();
        PhysicalEntityData<E> result = null;
        // A cache-write-only storage skips the cache and goes straight to the main substorage.
        if (!storage.isCacheWriteOnly()) {
            try {
                result = storage.getCacheSubstorage().getEntityStorage().loadEntity(entityClass, uid, versionNumber,
                        castedSession.getCacheSession());
            } catch (IllegalArgumentException ex) {
                result = null;
            }
            // A null cache result falls through with no statistic recorded for the cache.
            if (result != null) {
                MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ENTITY, "loadEntity", entityClass,
                        MonitoringUtil.Substorage.CACHE, startTime);
                return result;
            }
        }

        // The clock restarts so the main statistic excludes time spent on the cache miss.
        startTime = java.lang.System.currentTimeMillis();
        result = storage.getMainSubstorage().getEntityStorage().loadEntity(entityClass, uid, versionNumber,
                castedSession.getMainSession());
        // Null from the main store is returned unchanged with no statistic.
        if (result != null)
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ENTITY, "loadEntity", entityClass,
                    MonitoringUtil.Substorage.MAIN, startTime);
        return result;
    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entityData,
            PhysicalStorageSession session, int... versionNumbers) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        long startTime = java.lang.System.currentTimeMillis();
        List<PhysicalVersionData> result = null;
        // The cache is consulted only for exactly one requested version; for example,
        // versionNumbers {3} tries the cache, while {3, 4}, an empty array or null go straight to
        // the main substorage.
        if (!storage.isCacheWriteOnly() && versionNumbers != null && versionNumbers.length == 1) {
            try {
                result = storage.getCacheSubstorage().getEntityStorage().getVersions(entityData,
                        castedSession.getCacheSession(), versionNumbers);
            } catch (IllegalArgumentException ex) {
                result = null;
            }
        }
        // An empty list from the cache counts as a miss as well as null, so the main substorage is
        // asked for the same versions.
        if (result != null && !result.isEmpty()) {
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ENTITY, "getVersions",
                    entityData.getEntityType(), MonitoringUtil.Substorage.CACHE, startTime);
            return result;
        }

        // Restarting the clock keeps any cache attempt out of the main-store timing.
        startTime = java.lang.System.currentTimeMillis();
        result = storage.getMainSubstorage().getEntityStorage().getVersions(entityData, castedSession.getMainSession(),
                versionNumbers);
        // Only a non-empty main result records a statistic; null or an empty list is returned as
        // is.
        if (result != null && !result.isEmpty())
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ENTITY, "getVersions",
                    entityData.getEntityType(), MonitoringUtil.Substorage.MAIN, startTime);
        return result;

    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> ref,
            PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        // Version metadata is read from the main substorage only.
        return storage.getMainSubstorage().getEntityStorage().getVersionsMetadata(ref, castedSession.getMainSession());
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(
            Class<I> indexClass,
            String entityUid,
            Map<EntityPhysicalStorage, List<D>> restoreData,
            PhysicalStorageSession session) throws Exception {
        // The restore data map, keyed by physical storage, is carried inside the operation for
        // InvocationHelper.
        InvocationHelper.invoke(new EntityStorageDeleteIndexesOperation<>(indexClass, entityUid, restoreData), storage,
                session, log);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(
            Class<I> indexClass, Map<EntityPhysicalStorage, List<D>> indexes, String containerUid,
            PhysicalStorageSession session) throws Exception {
        // Indexes are grouped per physical storage in the map, and the operation receives that map
        // along with the container uid.
        InvocationHelper.invoke(new EntityStorageSaveIndexesOperation<>(indexClass, indexes, containerUid), storage,
                session, log);

    }

    @Override
    public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> etc,
            PhysicalEntityData<E> restoreData,
            PhysicalStorageSession session) throws Exception {
        // Both the new entity data and the restore data go into the operation.
        InvocationHelper.invoke(new EntityStorageSaveEntityOperation<>(etc, restoreData), storage, session, log);

    }

    @Override
    public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session)
            throws Exception {
        // Entity deletion follows the same operation path as the other writes.
        InvocationHelper.invoke(new EntityStorageDeleteEntityOperation<>(data), storage, session, log);

    }

    @Override
    public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> data, int versionNumber,
                                                     PhysicalEntityData<E> restoreData, PhysicalStorageSession session)
            throws Exception {
        // Version deletion passes the version number and the restore data to the operation.
        InvocationHelper.invoke(
            new EntityStorageDeleteVersionOperation<>(data, versionNumber, restoreData),
            storage, session, log
        );
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>>
    Map<EntityPhysicalStorage, List<D>> getIndexes(Class<I> indexClass, String containerUid,
                                                   PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        // Index reads come from the main substorage only, although the result map is keyed by
        // physical storage.
        return storage.getMainSubstorage().getEntityStorage().getIndexes(indexClass, containerUid,
                castedSession.getMainSession());
    }

    @Override
    public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> types,
            Date timeStampFrom, Date timeStampTo, PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        // The modification list for a time range is read from the main substorage only.
        return storage.getMainSubstorage().getEntityStorage().getEntityModifications(types, timeStampFrom, timeStampTo,
                castedSession.getMainSession());
    }

    @Override
    public <E extends BaseEntity> boolean isEntityAvailable(Class<E> entityClass, String uid,
            PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        long startTime = java.lang.System.currentTimeMillis();
        boolean result = false;
        // With a readable cache, a true answer from the cache ends the check.
        if (!storage.isCacheWriteOnly()) {
            result = storage.getCacheSubstorage().getEntityStorage().isEntityAvailable(entityClass, uid,
                    castedSession.getCacheSession());
            // False from the cache is treated as unknown rather than absent, so the main
            // substorage is still asked.
            if (result) {
                MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ENTITY, "isEntityAvailable",
                        entityClass, MonitoringUtil.Substorage.CACHE, startTime);
                return result;
            }

        }

        // The main check is timed separately and records a statistic only when it returns true.
        startTime = java.lang.System.currentTimeMillis();
        result = storage.getMainSubstorage().getEntityStorage().isEntityAvailable(entityClass, uid,
                castedSession.getMainSession());

        if (result)
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ENTITY, "isEntityAvailable", entityClass,
                    MonitoringUtil.Substorage.MAIN, startTime);

        return result;
    }

    @Override
    public <E extends BaseEntity> boolean isEntityExist(Class<E> entityClass, String uid,
            PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castSession = (CachedPhysicalStorageSession) session;
        long startTime = java.lang.System.currentTimeMillis();
        boolean result = false;
        // Same cache-first rule as the availability check: only a true cache answer is final.
        if (!storage.isCacheWriteOnly()) {
            result = storage.getCacheSubstorage().getEntityStorage().isEntityExist(entityClass, uid,
                    castSession.getCacheSession());
            if (result) {
                MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ENTITY, "isEntityExists", entityClass,
                        MonitoringUtil.Substorage.CACHE, startTime);
                return result;
            }
        }
        // A false from the main substorage is the final answer and records no statistic.
        startTime = java.lang.System.currentTimeMillis();
        result = storage.getMainSubstorage().getEntityStorage().isEntityExist(entityClass, uid,
                castSession.getMainSession());
        if (result)
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ENTITY, "isEntityExists", entityClass,
                    MonitoringUtil.Substorage.MAIN, startTime);
        return result;
    }

    @Override
    public <E extends BaseEntity> List<String> getEntityUids(Class<E> entityClass, Date startDate, Date endDate,
            boolean useCreateDate, boolean ignoreVoid, SortOrder sortOrder, Integer limit, PhysicalStorageSession session)
            throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        // Uid listing reads the main substorage only, passing through the date range, sort order
        // and limit unchanged.
        return storage.getMainSubstorage().getEntityStorage().getEntityUids(entityClass, startDate, endDate,
                useCreateDate, ignoreVoid, sortOrder, limit, castedSession.getMainSession());
    }

    @Override
    public <E extends BaseEntity> void deleteAllEntities(Class<E> entityClass, PhysicalStorageSession session)
            throws Exception {
        // Bulk deletion of an entity class goes through the same operation path as single writes.
        InvocationHelper.invoke(new EntityStorageDeleteAllEntitiesOperation(entityClass), storage,
                session, log);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> indexClass,
            PhysicalStorageSession session) throws Exception {
        // Bulk deletion of an index class also goes through InvocationHelper with the undivided
        // session.
        InvocationHelper.invoke(new EntityStorageDeleteAllIndexesOperation(indexClass), storage, session, log);
    }
}
