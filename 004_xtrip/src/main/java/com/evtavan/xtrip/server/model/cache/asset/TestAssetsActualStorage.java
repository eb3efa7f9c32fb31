/*
 * Wraps the server's actual storage to count the requests that reach it. load raises the load
 * counter, while search and find both raise the same search counter before delegating to the
 * parent. resetCounters sets both to zero, and tests call it before each phase they measure.
 */
package com.evtavan.xtrip.server.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerActualStorage;

class TestAssetsActualStorage extends AssetsCacheServerActualStorage {

    private int searchRequestsCount;
    private int loadRequestsCount;

    @Override
    public <A extends BaseAsset> A load(Class<A> cls, String uid) throws Throwable {
        loadRequestsCount++;
        return super.load(cls, uid);
    }

    @Override
    public <A extends BaseAsset> SearchResult<A> search(Class<A> cls, SearchQuery q) throws Throwable {
        searchRequestsCount++;
        return super.search(cls, q);
    }

    @Override
    public <A extends BaseAsset> SearchResult<A> find(Class<A> cls, String propertyName, Object propertyValue) throws Throwable {
        // Counted as a search, so one find after a reset gives getSearchRequestsCount() == 1; the
        // count is raised before delegating, so a call that throws is still counted.
        searchRequestsCount++;
        return super.find(cls, propertyName, propertyValue);
    }

    int getLoadRequestsCount() {
        return loadRequestsCount;
    }

    int getSearchRequestsCount() {
        return searchRequestsCount;
    }

    void resetCounters() {
        searchRequestsCount = 0;
        loadRequestsCount = 0;
    }
}
