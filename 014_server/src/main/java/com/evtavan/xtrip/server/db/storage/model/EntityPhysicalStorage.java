package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Provides physical storage (heap table) for entities.
 * There could be several implementations of this interface for each particular physical storage
 */
public interface EntityPhysicalStorage {

    /**
     * Queries database for entity's data using specified index type and search query.
     * @param <E> entityType
     * @param <I> indexType
     * @param indexType index type to be used with search query
     * @param query query to be used with specified index
     * @param session physical storage session
     * @return search result
     */
    <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I>
    searchEntity(Class<I> indexType, SearchQuery query, PhysicalStorageSession session)
            throws Exception;

    /**
     * Queries database for entity's data using specified index type and projection query.
     * @param <E> entityType
     * @param <I> indexType
     * @param indexType index type to be used with projection query
     * @param query query to be used with specified index
     * @param session physical storage session
     * @return projection result
     */
    <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult
    searchEntity(Class<I> indexType, ProjectionQuery query, PhysicalStorageSession session)
            throws Exception;

    /**
     * Loads version data for given entityType, uid and version number.
     * @param <E> entityType
     * @param entityType effective entity's entityType
     * @param uid entity's uid
     * @param version version number. Might be null, that means <i>current</i> version
     * @param session physical storage session
     * @return entity object in physical form
     */
    <E extends BaseEntity>
    PhysicalEntityData<E> loadEntity(Class<E> entityType, String uid, Integer version, PhysicalStorageSession session)
            throws Exception;

    /**
     * Loads version data for given entity
     * @param entity entity object in physical form
     * @param session physical storage session
     * @param versions list of version numbers to be retrieved. May be empty to retrieve all versions
     * @return entity's versions retrieved
     */
    <E extends BaseEntity>
    List<PhysicalVersionData> getVersions(PhysicalEntityData<E> entity, PhysicalStorageSession session, int... versions)
            throws Exception;

    /**
     * The same as {@link #getVersions}, but without BLOBs
     * @param stub stub object containing entityType and uid
     * @param session physical storage session
     * @return entity's versions retrieved
     */
    <E extends BaseEntity>
    List<PhysicalVersionMetadataData> getVersionsMetadata(EntityReference<E> stub, PhysicalStorageSession session)
            throws Exception;

    /**
     * Clears all index data for specified entity uid from indexes map and indexes database
     * @param <E> entityType
     * @param <I> indexType
     * @param <D> indexDataType
     * @param indexType index type
     * @param uid entity uid
     * @param indexes indexes map that initially contains composed indexData structure.
     *                It will be effectively modified to indexData of indexes written to database
     * @param session physical storage session
     */
    <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(
            Class<I> indexType, String uid, Map<EntityPhysicalStorage, List<D>> indexes, PhysicalStorageSession session
    ) throws Exception;

    /**
     * Writes index data to database for given entity uid
     * @param <E> entityType
     * @param <I> indexType
     * @param <D> indexDataType
     * @param indexType index type
     * @param indexes indexes map that initially contains composed indexData structure.
     *                It will be effectively modified to indexData of indexes written to database
     * @param uid entity uid
     * @param session physical storage session
     */
    <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(
            Class<I> indexType, Map<EntityPhysicalStorage, List<D>> indexes, String uid, PhysicalStorageSession session
    ) throws Exception;

    /**
     * Inserts or updates entity's data in database
     * @param entity entity object in physical form. Its uid may be <code>null</code>
     * @param oldEntity old entity object in physical form. May be <code>null</code>
     * @param session physical storage session
     * @throws PhysicalStorageOptimisticLockException if oldEntity physical data differs from data stored in database
     *         (because of another update in background)
     * @throws PhysicalStorageObjectNotFoundException  if oldEntity is specified and is not {@link EntityStatus#VALID VALID}
     *         (because of deletion in background)
     * @throws PhysicalStorageObjectNotFoundException  if oldEntity is not specified and entity data still exists
     *         (because of insertion in background)
     */
    <E extends BaseEntity> void saveEntity(PhysicalEntityData<E> entity, PhysicalEntityData<E> oldEntity,
                                           PhysicalStorageSession session) throws Exception;

    /**
     * Deletes entity's contents from database tables
     * @param entity entity object in physical form. Its uid should not be <code>null</code>
     * @param session physical storage session
     * @throws PhysicalStorageObjectNotFoundException if entity data doesn't exists in database (because of background transaction)
     */
    <E extends BaseEntity> void deleteEntity(
            PhysicalEntityData<E> entity, PhysicalStorageSession session) throws Exception;

    /**
     * Deletes specific version of entity's contents from database tables. Deletes entity itself if
     * and only if deleting version is the only version existing.
     * @param entity entity object in physical form. Its uid should not be <code>null</code>
     * @param version version to be deleted
     * @param updatedEntity new state of entity (without desired version) in physical form. May be <code>null</code>
     * @param session physical storage session
     * @throws PhysicalStorageOptimisticLockException if updatedEntity is specified and physical data differs from data stored in database
     *         (because of another version creation in background)
     * @throws PhysicalStorageObjectNotFoundException if updatedEntity is specified and deleting version doesn't exist in database (because of another version deletion in background)
     */
    <E extends BaseEntity> void deleteVersion(
            PhysicalEntityData<E> entity, int version, PhysicalEntityData<E> updatedEntity, PhysicalStorageSession session) throws Exception;

    /**
     * Retrieve index data for given entity uid
     * @param <E> entityType
     * @param <I> indexType
     * @param <D> indexDataType
     * @param indexType index type
     * @param uid entity uid
     * @param session physical storage session
     * @return composed indexData structure from database
     */
    <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>> getIndexes(
            Class<I> indexType, String uid, PhysicalStorageSession session
    ) throws Exception;

    /**
     * Retrieve modifications for entities whose 'modified' date in range ['from', 'to')
     * @param entityTypes class of entity, if empty then without filter by entity type
     * @param from 'from' date
     * @param to 'to' date, if null then without upper bound
     * @param session physical storage session
     * @return modification result
     */
    List<PhysicalEntityDataModification> getEntityModifications(
            List<Class<?>> entityTypes, Date from, Date to, PhysicalStorageSession session) throws Exception;

    /**
     * Retrieve modifications for entities whose 'modified' date >= 'from'
     * @param entityTypes class of entity(-ies)
     * @param from 'from' date
     * @param session physical storage session
     * @return modifications result
     */
    default List<PhysicalEntityDataModification> getEntityModifications(
            List<Class<?>> entityTypes, Date from, PhysicalStorageSession session
    ) throws Exception {
        // Passing null as the upper bound means the range has no end, so this returns every
        // modification with modified >= from.
        return getEntityModifications(entityTypes, from, null, session);
    }

    /**
     * Checks partial entity's existence in table
     * @param <E> entityType
     * @param entityType entity's type
     * @param uid entity's uid
     * @param session physical storage session
     * @return true if it exists and false if not
     */
    <E extends BaseEntity> boolean isEntityAvailable(Class<E> entityType, String uid, PhysicalStorageSession session)
            throws Exception;

    /**
     * Checks entity's existence in table
     * @param <E> entityType
     * @param entityType entity's type
     * @param uid entity's uid
     * @param session physical storage session
     * @return true if it exists and false if not
     */
    <E extends BaseEntity> boolean isEntityExist(Class<E> entityType, String uid, PhysicalStorageSession session)
            throws Exception;

    /**
     * Queries database for entity UIDs meeting certain criteria
     * @param <E> entityType
     * @param entityTypes class of entities
     * @param from 'from' parameter for 'modified' field
     * @param to 'to' parameter for 'modified' field
     * @param includeAvailable include total availability
     * @param includeDeleted include deleted entities
     * @param sortOrder sort order of uids need to get
     * @param limit record limit
     * @param session physical storage session
     * @return list of entity uids in given period
     */
    <E extends BaseEntity> List<String> getEntityUids(Class<E> entityTypes, Date from, Date to,
                                                      boolean includeAvailable, boolean includeDeleted,
                                                      SortOrder sortOrder, Integer limit,
                                                      PhysicalStorageSession session) throws Exception;

    /**
     * Delete all data of a given entity type from the database
     * @param entityType entity type
     * @param session physical storage session
     */
    <E extends BaseEntity> void deleteAllEntities(Class<E> entityType, PhysicalStorageSession session) throws Exception;

    /**
     * Remove all indexes of a given type from index storage
     * @param indexType index type
     * @param session physical storage session
     */
    <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> indexType,
                                                                           PhysicalStorageSession session)
            throws Exception;
}
