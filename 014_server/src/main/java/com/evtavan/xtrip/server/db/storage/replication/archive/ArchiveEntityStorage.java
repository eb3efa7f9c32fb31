/*
 * Presents one entity storage interface over the two substorages of the parent
 * ArchivePhysicalStorage, choosing for each call between the main and the archive substorage by a
 * class argument. Read methods cast the session to ArchivePhysicalStorageSession and ask the
 * parent for the substorage that matches the class. They then pass that substorage's entity
 * storage the session part that getSubsession returns for the same class. Write methods instead
 * wrap their arguments in an operation object and hand it to InvocationHelper.invoke, together
 * with the parent storage, the raw session and the class. getEntityModifications is the only
 * method here that may query both substorages in a single call.
 */
package com.evtavan.xtrip.server.db.storage.replication.archive;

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

/**
 * Entity storage of {@link ArchivePhysicalStorage}.
 * @see ArchivePhysicalStorage
 */
class ArchiveEntityStorage implements EntityPhysicalStorage {

    /**
     * Parent storage that owns both substorages and the class-to-substorage routing; this object
     * holds no other state.
     */
    private final ArchivePhysicalStorage storage;

    /**
     * @param storage parent storage
     */
    public ArchiveEntityStorage(ArchivePhysicalStorage storage) {
        this.storage = storage;
    }

    /**
     * Routing uses the index class itself, not its entity class: an index class reaches the
     * archive substorage only if it is assignable to a configured archived type. The session must
     * be an ArchivePhysicalStorageSession, or the cast throws ClassCastException.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> indexClass, SearchQuery query, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(indexClass).getEntityStorage().searchEntity(indexClass, query, castedSession.getSubsession(indexClass));
    }

    /**
     * Routes the same way as the SearchQuery overload; only the query type and the result shape
     * differ.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(Class<I> indexClass, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(indexClass).getEntityStorage().searchEntity(indexClass, query, castedSession.getSubsession(indexClass));
    }

    /**
     * Routes by entityClass and passes the version argument, null included, unchanged to the
     * chosen entity storage.
     */
    @Override
    public <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> entityClass, String uid, Integer version, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(entityClass).getEntityStorage().loadEntity(entityClass, uid, version, castedSession.getSubsession(entityClass));
    }

    /**
     * The substorage is chosen from entityData.getEntityType(), so the data must carry its type;
     * the versions varargs array is forwarded as given, even when it is empty.
     */
    @Override
    public <E extends BaseEntity> List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entityData, PhysicalStorageSession session, int... versions) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(entityData.getEntityType()).getEntityStorage().getVersions(entityData, castedSession.getSubsession(entityData.getEntityType()), versions);
    }

    /**
     * Routes on the type of the reference instead of on a class argument.
     */
    @Override
    public <E extends BaseEntity> List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> ref, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(ref.getType()).getEntityStorage().getVersionsMetadata(ref, castedSession.getSubsession(ref.getType()));
    }

    /**
     * Unlike the read methods, this does not cast the session. The raw session, the parent storage
     * and the routing class go to InvocationHelper.invoke, with an operation that captures the
     * call's arguments, including the restore data keyed by physical storage.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(Class<I> entityClass, String containerUid, Map<EntityPhysicalStorage, List<D>> restoreData, PhysicalStorageSession session) throws Exception {
        InvocationHelper.invoke(new EntityStorageDeleteIndexesOperation<>(entityClass, containerUid, restoreData), storage, session, entityClass);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(Class<I> entityClass, Map<EntityPhysicalStorage, List<D>> indexData, String containerUid, PhysicalStorageSession session) throws Exception {
        InvocationHelper.invoke(new EntityStorageSaveIndexesOperation<>(entityClass, indexData, containerUid), storage, session, entityClass);
    }

    @Override
    public <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> etc, PhysicalEntityData<E> restoreData, PhysicalStorageSession session) throws Exception {
        // The class passed on is etc.getEntityType(), and restoreData travels inside the operation
        // next to the new data.
        InvocationHelper.invoke(new EntityStorageSaveEntityOperation<>(etc, restoreData), storage, session, etc.getEntityType());
    }

    @Override
    public <E extends BaseEntity> void deleteEntity(PhysicalEntityData<E> data, PhysicalStorageSession session) throws Exception {
        InvocationHelper.invoke(new EntityStorageDeleteEntityOperation<>(data), storage, session, data.getEntityType());
    }

    @Override
    public <E extends BaseEntity> void deleteVersion(PhysicalEntityData<E> data, int version, PhysicalEntityData<E> restoredData, PhysicalStorageSession session) throws Exception {
        // The version number and both data objects go into the operation together; the class
        // passed on is the entity type of data.
        InvocationHelper.invoke(new EntityStorageDeleteVersionOperation<>(data,version, restoredData), storage, session, data.getEntityType());
    }

    /**
     * Read path, routed by index class like searchEntity; the map is returned exactly as the
     * chosen entity storage produced it.
     */
    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(Class<I> indexClass, String entityUid, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(indexClass).getEntityStorage().getIndexes(indexClass, entityUid, castedSession.getSubsession(indexClass));
    }

    /**
     * Spans both substorages: the requested classes are split by isArchived, each group is queried
     * from its own substorage with the matching session, and the two lists are concatenated.
     */
    @Override
    public List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> entityClasses, Date timeStampFrom, Date timeStampTo, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        // Example: for entityClasses [A, B] with only B assignable to an archived type, mainTypes
        // becomes [A] and archiveTypes [B], and each substorage is queried once with the same time
        // range.
        List<Class<?>> mainTypes = new ArrayList<>();
        List<Class<?>> archiveTypes = new ArrayList<>();
        for (Class<?> clazz : entityClasses) {
            (storage.isArchived(clazz) ? archiveTypes : mainTypes).add(clazz);
        }
        // Results are appended main first, then archive, with no merge or re-sort by timestamp, so
        // a caller that needs time order must sort them itself.
        List<PhysicalEntityDataModification> result = new ArrayList<>();
        // A group that is empty skips its substorage entirely, so an empty entityClasses list
        // returns an empty list without touching either substorage.
        if (!mainTypes.isEmpty()) {
            result.addAll(storage.getMainSubstorage().getEntityStorage().getEntityModifications(mainTypes, timeStampFrom, timeStampTo, castedSession.getMainSession()));
        }
        if (!archiveTypes.isEmpty()) {
            // This call and the one above use getMainSession and getArchiveSession directly,
            // because each group's substorage is already known.
            result.addAll(storage.getArchiveSubstorage().getEntityStorage().getEntityModifications(archiveTypes, timeStampFrom, timeStampTo, castedSession.getArchiveSession()));
        }
        return result;
    }

    @Override
    public <E extends BaseEntity> boolean isEntityAvailable(Class<E> entityClass, String objectUid, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(entityClass).getEntityStorage().isEntityAvailable(entityClass, objectUid, castedSession.getSubsession(entityClass));
    }

    @Override
    public <E extends BaseEntity> boolean isEntityExist(Class<E> entityClass, String objectUid, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(entityClass).getEntityStorage().isEntityExist(entityClass, objectUid, castedSession.getSubsession(entityClass));
    }

    @Override
    public <E extends BaseEntity> List<String> getEntityUids(Class<E> entityClass, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreVoid, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        // All filter, ordering and limit arguments pass through unchanged, so limit applies within
        // the single routed substorage.
        return storage.getSubstorage(entityClass).getEntityStorage().getEntityUids(entityClass, startDate, endDate, useCreateDate, ignoreVoid, sortOrder, limit, castedSession.getSubsession(entityClass));
    }

    @Override
    public <E extends BaseEntity> void deleteAllEntities(Class<E> entityClass, PhysicalStorageSession session) throws Exception {
        // Bulk delete goes through InvocationHelper like the other writes, with entityClass
        // serving both as the operation's target and as the routing class.
        InvocationHelper.invoke(new EntityStorageDeleteAllEntitiesOperation(entityClass), storage, session, entityClass);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> entityClass, PhysicalStorageSession session) throws Exception {
        InvocationHelper.invoke(new EntityStorageDeleteAllIndexesOperation(entityClass), storage, session, entityClass);
    }
}
