/*
 * Index side of asset storage. To the save and delete of BaseAssetPhysicalStorage it adds two
 * searches per asset type within a session. One search returns matching assets and the other
 * returns a projection, and the overloads differ only in query type.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public interface AssetIndexPhysicalStorage extends BaseAssetPhysicalStorage {

    <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> assetType, SearchQuery query, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> ProjectionResult searchAssets(Class<A> assetType, ProjectionQuery query, PhysicalStorageSession session) throws Exception;
}
