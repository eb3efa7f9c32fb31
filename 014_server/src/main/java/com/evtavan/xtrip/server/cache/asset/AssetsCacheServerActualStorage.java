/*
 * Serves as the cache's backing store by passing each search, load, save and delete to the asset
 * storage of the current LogicalStorage. Save methods return the very instances passed in rather
 * than reloaded copies. find builds a query with a single equality criterion.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheActualStorage;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.ArrayList;
import java.util.List;

public class AssetsCacheServerActualStorage implements AssetsCacheActualStorage {
    @Override
    public <A extends BaseAsset> SearchResult<A> search(Class<A> assetClass, SearchQuery query) throws Throwable {
        return LogicalStorage.get().getAssetStorage().search(assetClass, query);
    }

    @Override
    public <A extends BaseAsset> ProjectionResult search(Class<A> assetClass, ProjectionQuery query) throws Throwable {
        return LogicalStorage.get().getAssetStorage().search(assetClass, query);
    }

    @Override
    public <A extends BaseAsset> A save(A asset) throws Throwable {
        // Returns the argument itself, so the caller sees only whatever the storage changed on
        // that object.
        LogicalStorage.get().getAssetStorage().save(asset);
        return asset;
    }

    @Override
    public <A extends BaseAsset> A save(A asset, boolean skipInterceptors) throws Throwable {
        LogicalStorage.get().getAssetStorage().save(asset, skipInterceptors);
        return asset;
    }

    @Override
    public <A extends BaseAsset> List<A> save(Iterable<A> assets) throws Throwable {
        // Passes false, so the storage's interceptors run for this batch.
        return save(assets, false);
    }

    @Override
    public <A extends BaseAsset> A load(Class<A> aClass, String uid) throws Throwable {
        // A null class or uid returns null without touching storage.
        if (aClass == null || uid == null) {
            return null;
        }
        return LogicalStorage.get().getAssetStorage().load(aClass, uid);
    }

    @Override
    public <A extends BaseAsset> List<A> save(Iterable<A> assets, boolean skipInterceptors) throws Throwable {
        LogicalStorage.get().getAssetStorage().save(assets, skipInterceptors);
        // The result is a fresh list holding the saved assets in iteration order.
        List<A> result = new ArrayList<>();
        for (A asset : assets) {
            result.add(asset);
        }
        return result;
    }

    @Override
    public <A extends BaseAsset> void delete(A asset) throws Throwable {
        LogicalStorage.get().getAssetStorage().delete(asset);
    }

    @Override
    public <A extends BaseAsset> void delete(A asset, boolean skipInterceptors) throws Throwable {
        LogicalStorage.get().getAssetStorage().delete(asset, skipInterceptors);
    }

    @Override
    public <A extends BaseAsset> SearchResult<A> find(Class<A> aClass, String propertyName, Object value) throws Throwable {
        SearchQuery query = new SearchQuery();
        // For example, find(UserAccount.class, "loginName", name) searches with the single
        // criterion loginName equal to name.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(propertyName, value));
        return LogicalStorage.get().getAssetStorage().search(aClass, query);
    }

}
