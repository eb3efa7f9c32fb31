/*
 * Presents an EntityIndexPhysicalStorage as a full EntityPhysicalStorage that accepts only write
 * operations. Index saves and deletes, entity saves and deletes, version deletes and the two bulk
 * clears are each forwarded to the wrapped storage with identical arguments. Every search, load,
 * version query, index read, modification listing, existence check and uid listing throws
 * UnsupportedOperationException. This holds even for searchEntity, getIndexes and
 * getEntityModifications, which the wrapped interface itself declares, so no read can be served
 * through this proxy. The proxy keeps no state besides the wrapped storage and does no ordering or
 * batching of its own.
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

import java.util.Date;
import java.util.List;
import java.util.Map;

public class EntityIndexPhysicalStorageOperationProxy implements EntityPhysicalStorage {

    /**
     * Target of every forwarded call; final, so one proxy always talks to the same storage.
     */
    private final EntityIndexPhysicalStorage storage;

    public EntityIndexPhysicalStorageOperationProxy(EntityIndexPhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> type, SearchQuery query, PhysicalStorageSession session) throws Exception {
        // Throws even though the wrapped storage declares this search, keeping the proxy
        // write-only.
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(Class<I> clazz, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> cls, String uid, Integer version, PhysicalStorageSession session) throws Exception {
        // A caller that treats this proxy as a full entity store fails here at run time; the
        // declared EntityPhysicalStorage type gives no warning.
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entity, PhysicalStorageSession session, int... versions) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> entityReference, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(Class<I> indexType, String uid, Map<EntityPhysicalStorage, List<D>> restoreIndexes, PhysicalStorageSession session) throws Exception {
        // The restoreIndexes map is passed on as given; the proxy neither reads nor changes it.
        storage.deleteIndexes(indexType, uid, restoreIndexes, session);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(Class<I> indexType, Map<EntityPhysicalStorage, List<D>> indexes, String entityUid, PhysicalStorageSession session) throws Exception {
        // Index data grouped by EntityPhysicalStorage goes through as one map together with the
        // owning entity uid; nothing is split per key here.
        storage.saveIndexes(indexType, indexes, entityUid, session);
    }

    @Override
    public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> entity, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        // saveEntity, deleteEntity and deleteVersion are inherited by EntityIndexPhysicalStorage
        // from BaseEntityPhysicalStorage, so the index side receives entity writes as well as
        // index writes.
        storage.saveEntity(entity, restoreData, session);
    }

    @Override
    public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> entity, PhysicalStorageSession session) throws Exception {
        storage.deleteEntity(entity, session);
    }

    @Override
    public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> entity, int version, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        storage.deleteVersion(entity, version, restoreData, session);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(Class<I> indexType, String entityUid, PhysicalStorageSession session) throws Exception {
        // Index reads throw here even though the wrapped storage declares getIndexes with the same
        // signature.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> includedClasses, Date dateFrom, Date dateTo, PhysicalStorageSession session) throws Exception {
        // Modification listing is refused, although the wrapped storage offers it.
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> boolean isEntityAvailable(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> List<String> getEntityUids(Class<E> cls, Date minDate, Date maxDate, boolean createDate, boolean isVoid,
                                                             SortOrder order, Integer count, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> void deleteAllEntities(Class<E> cls, PhysicalStorageSession session) throws Exception {
        // Bulk clears are forwarded one for one; deleteAllEntities and deleteAllIndexes are
        // separate calls and are not chained, so a caller wanting both must issue both.
        storage.deleteAllEntities(cls, session);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> cls, PhysicalStorageSession session) throws Exception {
        storage.deleteAllIndexes(cls, session);
    }

    @Override
    public <E extends BaseEntity> boolean isEntityExist(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
        // Existence checks throw, like isEntityAvailable above.
        throw new UnsupportedOperationException();
    }
}
