/*
 * Implements asset storage for the replication layer by passing each call to the asset storage of
 * the substorage bound to the session, using that substorage's bound subsession. The reads, both
 * searchAssets variants, loadAsset, getAssetUids and isAssetExist, only forward. The writes,
 * saveAsset and deleteAsset, first add an operation object describing the change to the session
 * and then forward it. Every method casts the session to ReplicationPhysicalStorageSession, so
 * passing another session type throws a ClassCastException.
 */
package com.evtavan.xtrip.server.db.storage.replication;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.AssetStorageDeleteAssetOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.AssetStorageSaveAssetOperation;

import java.util.Date;
import java.util.List;

/**
 * Репликационное хранилище активов
 */
class ReplicationAssetStorage implements AssetPhysicalStorage {

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage#searchAssets(java.lang.Class, com.evtavan.xtrip.common.search.SearchQuery, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	public <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> assetClass, SearchQuery query, PhysicalStorageSession session)
			throws Exception {
		// Search results come only from the bound substorage; no other substorage is queried.
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		return castedSession.getBoundSubstorage().getAssetStorage().searchAssets(assetClass, query, castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage#searchAssets(java.lang.Class, com.evtavan.xtrip.common.search.ProjectionQuery, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	public <A extends BaseAsset> ProjectionResult searchAssets(Class<A> assetClass, ProjectionQuery query, PhysicalStorageSession session)
			throws Exception {
		// Projection queries take the same path as plain searches, to the bound substorage only.
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		return castedSession.getBoundSubstorage().getAssetStorage().searchAssets(assetClass, query, castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage#saveAsset(com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData, com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	@SuppressWarnings("unchecked")
	public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session)
			throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// The save operation, together with the restore data, is added to the session before the
		// write is forwarded, so it stays recorded even if the bound substorage's save throws.
		castedSession.addOperation(new AssetStorageSaveAssetOperation<A>(asset, restoreData));
		castedSession.getBoundSubstorage().getAssetStorage().saveAsset(asset, restoreData, castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage#deleteAsset(com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	@SuppressWarnings("unchecked")
	public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// As with saves, the delete is recorded on the session first and then applied to the bound
		// substorage; only the asset data is recorded, with no restore data.
		castedSession.addOperation(new AssetStorageDeleteAssetOperation<A>(asset));
		castedSession.getBoundSubstorage().getAssetStorage().deleteAsset(asset, castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage#loadAsset(java.lang.Class, java.lang.String, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> assetClass, String assetUid, PhysicalStorageSession session)
			throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// Returns whatever the bound substorage returns for this uid, unchanged.
		return castedSession.getBoundSubstorage().getAssetStorage().loadAsset(assetClass, assetUid, castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage#getAssetUids(java.lang.Class, java.util.Date, java.util.Date, com.evtavan.xtrip.common.search.SortOrder, java.lang.Integer, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	public <A extends BaseAsset> List<String> getAssetUids(Class<A> assetClass, Date startDate, Date endDate, SortOrder sortOrder, Integer limit,
			PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// Date range, sort order and limit are passed through unchanged, so their meaning is that
		// of the bound substorage.
		return castedSession.getBoundSubstorage().getAssetStorage()
				.getAssetUids(assetClass, startDate, endDate, sortOrder, limit, castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage#isAssetExist(java.lang.Class, java.lang.String, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	public <A extends BaseAsset> boolean isAssetExist(Class<A> assetClass, String assetUid, PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// Existence is checked only in the bound substorage.
		return castedSession.getBoundSubstorage().getAssetStorage().isAssetExist(assetClass, assetUid, castedSession.getBoundSubsession());
	}

}
