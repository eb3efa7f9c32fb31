/*
 * Declares the remote operations on stored assets: searching by query or by one property value,
 * projection queries, saving one or many assets, deleting, and fetching change data and metadata.
 * Every method takes the caller's ServiceInvocationContext first and reports failure as
 * ServiceException. The generic asset class parameter lets results come back typed as the
 * requested BaseAsset subclass.
 */
package com.evtavan.xtrip.common.rpc.service;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote service over the assets storage.
 */
public interface AssetService {

    <A extends BaseAsset> SearchResult<A> search(ServiceInvocationContext context, Class<A> assetClass, SearchQuery query) throws ServiceException;

    <A extends BaseAsset> SearchResult<A> find(ServiceInvocationContext context, Class<A> assetClass, String propertyName, Object value) throws ServiceException;

    <A extends BaseAsset> ProjectionResult search(ServiceInvocationContext context, Class<A> assetClass, ProjectionQuery query) throws ServiceException;

    <A extends BaseAsset> A save(ServiceInvocationContext context, A asset) throws ServiceException;

    <A extends BaseAsset> List<A> saveMultiple(ServiceInvocationContext context, List<A> assets) throws ServiceException;

    <A extends BaseAsset> void delete(ServiceInvocationContext context, A asset) throws ServiceException;

    /**
     * Returns cache modification data for asset references, given a timestamp and a collection of
     * class names; the declaration fixes only the parameter and result types.
     */
    CacheDataModification<AssetReference<?>> getModifications(ServiceInvocationContext context, Date timeStamp, Collection<String> classes) throws ServiceException;

    Map<String, String> getMetadata(ServiceInvocationContext context) throws ServiceException;
}
