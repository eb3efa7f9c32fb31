/*
 * Declares the index side of entity storage. It covers searching entity indexes by full query or
 * by projection, and reading, saving and deleting the index records of one entity uid. It also
 * lists entity modifications in a date range and clears all indexes of one index type. Entity
 * writes such as saveEntity are not declared here and come from BaseEntityPhysicalStorage, which
 * this interface extends. Index records travel as a map from EntityPhysicalStorage to a list of
 * index data, and getIndexes returns the same shape that saveIndexes and deleteIndexes take.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface EntityIndexPhysicalStorage extends BaseEntityPhysicalStorage {

    <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> searchEntity(Class<I> indexType,
                                                                                  SearchQuery query, PhysicalStorageSession session) throws Exception;

    /**
     * Overload of searchEntity chosen by the query type: a ProjectionQuery yields a
     * ProjectionResult rather than a SearchResult of index objects.
     */
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult searchEntity(Class<I> type,
                                                                                         ProjectionQuery query, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteIndexes(Class<I> indexType, String uid,
                                                                                                       Map<EntityPhysicalStorage,
                                                                                                                List<D>> restoreIndexes, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveIndexes(Class<I> indexType, Map<EntityPhysicalStorage, List<D>> indexes,
                                                                                                     String entityUid, PhysicalStorageSession session) throws Exception;

    <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> Map<EntityPhysicalStorage, List<D>>
    getIndexes(Class<I> indexType, String entityUid, PhysicalStorageSession session) throws Exception;

    List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> includedClasses, Date dateFrom,
                                                                Date dateTo, PhysicalStorageSession session) throws Exception;

    /**
     * Convenience form without an upper bound: it delegates to the four-argument method with
     * dateTo set to null, so every implementation must accept a null dateTo.
     */
    default List<PhysicalEntityDataModification> getEntityModifications(List<Class<?>> includedClasses, Date dateFrom,
                                                                        PhysicalStorageSession session) throws Exception {
        return getEntityModifications(includedClasses, dateFrom, null, session);
    }

    <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> cls, PhysicalStorageSession session) throws Exception;

}
