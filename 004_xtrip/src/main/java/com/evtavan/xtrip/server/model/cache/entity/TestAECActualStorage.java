/*
 * Subclasses the server actual storage to count calls by kind, then passes each call unchanged to
 * the superclass and returns its result. Both load overloads feed one resolve counter, search
 * feeds the search counter, and actualizeReference feeds the actualization counter. Tests read the
 * counts through the package-private getters and zero them with resetCounters between phases.
 */
package com.evtavan.xtrip.server.model.cache.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.ReferenceActualizationResult;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerActualStorage;

class TestAECActualStorage extends AECServerActualStorage {

    /**
     * Number of search calls since the last reset.
     */
    private int searchRequestsCount;

    /**
     * Number of load calls of either overload since the last reset.
     */
    private int resolveRequestsCount;

    /**
     * Number of actualizeReference calls since the last reset.
     */
    private int referenceActualizationRequestsCount;

    @Override
    public <E extends BaseEntity> ReferenceActualizationResult<E> actualizeReference(EntityReference<E> ref,
                                                                                     EntityStorageActualizeParameters parameters) throws Exception {
        // The counter goes up before delegating, so a call that throws is still counted.
        referenceActualizationRequestsCount++;
        return super.actualizeReference(ref, parameters);
    }

    @Override
    public <E extends BaseEntity> EntityContainer<E> load(Class<E> cls, String uid, Integer versionNumber) throws Exception {
        // Both load overloads share one counter, so tests get the same count whichever overload
        // the cache calls.
        resolveRequestsCount++;
        return super.load(cls, uid, versionNumber);
    }

    @Override
    public <E extends BaseEntity> EntityContainer<E> load(EntityReference<E> ref,
                                                          EntityStorageLoadParameters parameters) throws Exception {
        resolveRequestsCount++;
        return super.load(ref, parameters);
    }

    @Override
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> search(Class<I> cls, SearchQuery query,
                                                                                  EntityStorageSearchParameters parameters) throws Exception {
        searchRequestsCount++;
        return super.search(cls, query, parameters);
    }

    int getReferenceActualizationRequestsCount() {
        return referenceActualizationRequestsCount;
    }

    int getResolveRequestsCount() {
        return resolveRequestsCount;
    }

    int getSearchRequestsCount() {
        return searchRequestsCount;
    }

    /**
     * Zeroes all three counters at once; tests call it after setup writes so that later assertions
     * count only what follows.
     */
    void resetCounters() {
        resolveRequestsCount = 0;
        referenceActualizationRequestsCount = 0;
        searchRequestsCount = 0;
    }
}
