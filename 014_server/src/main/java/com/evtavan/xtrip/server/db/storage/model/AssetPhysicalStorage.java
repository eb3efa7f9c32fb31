/*
 * Declares the low-level persistence contract that finds, loads, saves, removes and lists assets
 * of any BaseAsset subtype, each identified by a string uid. Every operation takes the caller's
 * PhysicalStorageSession, so it runs inside whatever session the caller opened, and any operation
 * may throw any exception.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;

import java.util.Date;
import java.util.List;

/**
 * saveAsset receives both the new and the previous PhysicalAssetData, so an implementation can
 * compare them. getAssetUids takes a from/to date window, a sort order and a boxed Integer limit,
 * so callers can pass null for the limit.
 */
public interface AssetPhysicalStorage {

    <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> assetClass, SearchQuery query, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> ProjectionResult searchAssets(Class<A> assetClass, ProjectionQuery query, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> oldAsset, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> assetClass, String uid, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> List<String> getAssetUids(Class<A> assetClass, Date from, Date to,
                                                    SortOrder order, Integer limit, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> boolean isAssetExist(Class<A> assetClass, String uid, PhysicalStorageSession session)throws Exception;


}
