/*
 * Declares asset storage operations in pairs: each convenience method forwards to its abstract
 * twin with false, so interceptors run and the cache is used unless a caller asks otherwise.
 * Implementations override only the abstract forms. get() fetches the published implementation
 * anew on every call.
 */
package com.evtavan.xtrip.common.model.asset;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

import java.util.Collection;

/**
 * Storage of assets; the implementation is published in the Environment. The ignoreInterceptors
 * flag skips the storage interceptors, noCache reads past the assets cache.
 */
public abstract class AssetsStorage {

    public static AssetsStorage get() {
        return Environment.getPublished(AssetsStorage.class);
    }

    public <T extends BaseAsset> T save(T asset) {
        return save(asset, false);
    }

    public abstract <T extends BaseAsset> T save(T asset, boolean ignoreInterceptors);

    /**
     * Unlike the single-asset save, the collection form returns nothing.
     */
    public void save(Collection<? extends BaseAsset> assets) {
        save(assets, false);
    }

    public abstract void save(Collection<? extends BaseAsset> assets, boolean ignoreInterceptors);

    public void delete(BaseAsset asset) {
        delete(asset, false);
    }

    public abstract void delete(BaseAsset asset, boolean ignoreInterceptors);

    public <T extends BaseAsset> T load(Class<T> cls, String uid) {
        return load(cls, uid, false);
    }

    public abstract <T extends BaseAsset> T load(Class<T> cls, String uid, boolean noCache);

    /**
     * Returns the only asset whose property has the value, null when there is none.
     */
    public <T extends BaseAsset> T find(Class<T> cls, String property, Object value) {
        // Passing false lets the cache answer.
        return find(cls, property, value, false);
    }

    public abstract <T extends BaseAsset> T find(Class<T> cls, String property, Object value, boolean noCache);

    public <T extends BaseAsset> SearchResult<T> search(Class<T> cls, SearchQuery query) {
        return search(cls, query, false);
    }

    public abstract <T extends BaseAsset> SearchResult<T> search(Class<T> cls, SearchQuery query, boolean noCache);

    /**
     * The projection search has neither a noCache flag nor a convenience overload, so how it uses
     * the cache is up to the implementation alone.
     */
    public abstract <T extends BaseAsset> ProjectionResult search(Class<T> cls, ProjectionQuery query);
}
