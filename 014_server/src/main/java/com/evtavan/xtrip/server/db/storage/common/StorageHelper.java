/*
 * Static helpers over EntityStorage searches. A search by index class and query yields index
 * entries whose source references are either returned as they are or resolved to containers, and
 * getFirstElement picks a single result from a collection.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StorageHelper {

    /**
     * Each hit's source is resolved through EntityStorage, and references that resolve to null are
     * skipped, so the list can be shorter than the number of hits.
     */
    public static <E extends BaseEntity,I extends EntityIndex<E>> List<EntityContainer<E>> getEntityContainers(SearchQuery query, Class<I> cls){
        EntityStorage entityCache = EntityStorage.get();
        List<EntityContainer<E>> result = new ArrayList<>();
        for(I index:EntityStorage.get().search(cls,query).getData()){
            EntityContainer<E> ctr = entityCache.resolve(index.getSource());
            if (ctr == null) continue;
            result.add(ctr);
        }
        return result;
    }
    
    public static <E extends BaseEntity, I extends EntityIndex<E>> List<EntityReference<E>> getEntityReferences(SearchQuery query, Class<I> cls){
        List<EntityReference<E>> result = new ArrayList<>();
        for(I index:EntityStorage.get().search(cls,query).getData()){
            result.add(index.getSource());
        }
        return result;
    }

    /**
     * Returns null for an empty collection; with unique true, two or more items throw, and
     * otherwise the iterator's first item is returned.
     */
    public static <T> T getFirstElement(boolean unique, Collection<T> items) throws Exception {
        if (items.isEmpty())
            return null;
        if (unique && items.size() > 1)
            throw new Exception("more than one entities were found");
        return items.iterator().next();
    }

    private StorageHelper() {
    }
}
