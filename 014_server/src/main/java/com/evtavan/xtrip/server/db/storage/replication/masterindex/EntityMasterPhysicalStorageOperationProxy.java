/*
 * Presents an EntityMasterPhysicalStorage as a full EntityPhysicalStorage for writes. Entity
 * saves, entity deletes, version deletes and deleteAllEntities are forwarded with identical
 * arguments. The three index writes, saveIndexes, deleteIndexes and deleteAllIndexes, return at
 * once without touching the wrapped storage. Every read throws UnsupportedOperationException,
 * including loadEntity, getVersions and the other queries the wrapped interface declares. Compared
 * with EntityIndexPhysicalStorageOperationProxy, the entity writes match, but index writes are
 * dropped here instead of forwarded.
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

public class EntityMasterPhysicalStorageOperationProxy implements EntityPhysicalStorage {

    /**
     * Wrapped master storage; only the four entity write methods ever reach it.
     */
    private final EntityMasterPhysicalStorage storage;

    public EntityMasterPhysicalStorageOperationProxy(EntityMasterPhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> type, SearchQuery query, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(Class<I> clazz, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> cls, String uid, Integer version, PhysicalStorageSession session) throws Exception {
        // Refused even though EntityMasterPhysicalStorage declares loadEntity, getVersions and
        // getVersionsMetadata with matching parameters, so reads cannot be routed through this
        // proxy.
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

    /**
     * Returns without doing anything and without throwing, so a caller issuing an index delete
     * through this proxy sees success while the master storage is left unchanged.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(Class<I> indexType, String uid, Map<EntityPhysicalStorage, List<D>> restoreIndexes, PhysicalStorageSession session) throws Exception {

    }

    /**
     * Also a no-op: the index map and entity uid are ignored, and the wrapped storage is never
     * called.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(Class<I> indexType, Map<EntityPhysicalStorage, List<D>> indexes, String entityUid, PhysicalStorageSession session) throws Exception {

    }

    @Override
    public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> entity, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        // Forwarded as is; the restore data reaches the master storage without inspection.
        storage.saveEntity(entity, restoreData, session);
    }

    @Override
    public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> entity, PhysicalStorageSession session) throws Exception {
        storage.deleteEntity(entity, session);
    }

    @Override
    public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> entity, int version, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        // The version number goes to the master storage unchecked; a negative or unknown number is
        // for the wrapped storage to handle.
        storage.deleteVersion(entity, version, restoreData, session);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(Class<I> indexType, String entityUid, PhysicalStorageSession session) throws Exception {
        // Index reads throw rather than returning an empty map, unlike index writes, which return
        // quietly.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> includedClasses, Date dateFrom, Date dateTo, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> boolean isEntityAvailable(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
        // Availability and existence checks both throw, though the wrapped storage declares them.
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> List<String> getEntityUids(Class<E> cls, Date minDate, Date maxDate, boolean createDate, boolean isVoid,
                                                             SortOrder order, Integer count, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E extends BaseEntity> void deleteAllEntities(Class<E> cls, PhysicalStorageSession session) throws Exception {
        // Forwarded, but the matching deleteAllIndexes below does nothing, so only this half of a
        // full clear reaches the master storage.
        storage.deleteAllEntities(cls, session);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> cls, PhysicalStorageSession session) throws Exception {
    }

    @Override
    public <E extends BaseEntity> boolean isEntityExist(Class<E> cls, String uid, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }
}
