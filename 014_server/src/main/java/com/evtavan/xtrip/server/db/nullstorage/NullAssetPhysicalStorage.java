/*
 * Stands in for asset storage in the plain, master and index roles at once, and holds no data.
 * Searches return new empty result objects, loads return null, uid listings return an empty list,
 * and saves and deletes do nothing. Since nothing is kept, saving an asset and then loading the
 * same uid still yields null. isAssetExist goes through loadAsset, so its answer follows whatever
 * loadAsset returns.
 */
package com.evtavan.xtrip.server.db.nullstorage;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.AssetIndexPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.AssetMasterPhysicalStorage;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NullAssetPhysicalStorage implements AssetPhysicalStorage, AssetMasterPhysicalStorage, AssetIndexPhysicalStorage {

	/**
	 * A new SearchResult is built on each call; the class, query and session are not read.
	 */
	@Override
	public <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> assetClass, SearchQuery query,
			PhysicalStorageSession session) throws Exception {
		return new SearchResult<>();
	}

	@Override
	public <A extends BaseAsset> ProjectionResult searchAssets(Class<A> assetClass, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
		return new ProjectionResult();
	}

	/**
	 * Discards both the new data and the restore copy without throwing, so there is nothing to
	 * roll back later.
	 */
	@Override
	public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restore, PhysicalStorageSession session) throws Exception {
		
	}

	@Override
	public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception {

	}

	@Override
	public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> assetClass, String assetUid, PhysicalStorageSession session) throws Exception {
		return null;
	}

	/**
	 * Returns the shared immutable empty list from Collections, so a caller that tries to add to
	 * it gets UnsupportedOperationException.
	 */
	@Override
	public <A extends BaseAsset> List<String> getAssetUids(Class<A> assetClass, Date startDate, Date endDate, SortOrder orderParam, Integer limit,
			PhysicalStorageSession session) throws Exception {
		return Collections.emptyList();
	}

	/**
	 * Derives existence from loadAsset instead of doing its own lookup; because loadAsset returns
	 * null, this is false for every uid.
	 */
	@Override
	public <A extends BaseAsset> boolean isAssetExist(Class<A> assetClass, String assetUid, PhysicalStorageSession session) throws Exception {
		return loadAsset(assetClass, assetUid, session) != null;
	}

}
