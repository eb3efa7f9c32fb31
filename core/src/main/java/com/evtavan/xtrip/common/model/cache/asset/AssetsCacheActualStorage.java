package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

import java.util.List;

/**
 * Хранилище ресурсов, к которому обращается кэш (минуя кэш)
 */
public interface AssetsCacheActualStorage {

	<A extends BaseAsset> SearchResult<A> search(Class<A> assetClass, SearchQuery query) throws Throwable;

	<A extends BaseAsset> ProjectionResult search(Class<A> assetClass, ProjectionQuery query) throws Throwable;

	<A extends BaseAsset> A save(A asset) throws Throwable;

	<A extends BaseAsset> A save(A asset, boolean skipInterceptors) throws Throwable;

	<A extends BaseAsset> List<A> save(Iterable<A> assets) throws Throwable;

	<A extends BaseAsset> List<A> save(Iterable<A> assets, boolean skipInterceptors) throws Throwable;

	<A extends BaseAsset> A load(Class<A> aClass, String uid) throws Throwable;

	<A extends BaseAsset> void delete(A asset) throws Throwable;

	<A extends BaseAsset> void delete(A asset, boolean skipInterceptors) throws Throwable;

	<A extends BaseAsset> SearchResult<A> find(Class<A> aClass, String propertyName, Object value) throws Throwable;
}
