/*
 * Asset storage backed by the key-value driver of a parent storage. Saves and deletes are not
 * written directly. Each one becomes an operation added to the session, which must be a
 * KeyValueMasterPhysicalStorageSession, and carries what its restore step needs. Loads and
 * existence checks go straight to the driver and do not consult the session, so they see only what
 * has already reached the driver. Listing uids by date is unsupported and always throws.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.AssetMasterPhysicalStorage;

import java.util.Date;
import java.util.List;

class KeyValueAssetMasterPhysicalStorage implements AssetMasterPhysicalStorage {

	/**
	 * Shared parent storage; only its driver is used here.
	 */
	private final KeyValueMasterPhysicalStorage storage;

	KeyValueAssetMasterPhysicalStorage(KeyValueMasterPhysicalStorage storage) {
		this.storage = storage;
	}

	@Override
	public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session) throws Exception {
		// Any other session type throws ClassCastException here, before anything is queued.
		KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
		// The key uses the asset's runtime class. loadAsset and isAssetExist must therefore be
		// given that same concrete class, because a superclass produces a different key and finds
		// nothing.
		String key = KeyValueAssetBundleWrapper.buildKey(asset.getAsset().getClass(), asset.getAsset().getUid());
		KeyValueAssetBundleWrapper wrapper = new KeyValueAssetBundleWrapper();
		wrapper.setPad(asset);
		// Without restore data the asset counts as new, and undoing the create deletes the key.
		// Otherwise the previous state is wrapped and passed along for the update's restore.
		if (restoreData == null) {
			castedSession.addOperation(new KeyValueCreateOperation(storage.getDriver(), key, wrapper));
		} else {
			KeyValueAssetBundleWrapper restoreWrapper = new KeyValueAssetBundleWrapper();
			restoreWrapper.setPad(restoreData);
			castedSession.addOperation(new KeyValueUpdateOperation(storage.getDriver(), key, wrapper, restoreWrapper));
		}
	}

	@Override
	public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception {
		KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
		String key = KeyValueAssetBundleWrapper.buildKey(asset.getAsset().getClass(), asset.getAsset().getUid());
		// The asset being removed is kept as the restore wrapper, so undoing the delete can write
		// it back under the same key.
		KeyValueAssetBundleWrapper restoreWrapper = new KeyValueAssetBundleWrapper();
		restoreWrapper.setPad(asset);
		castedSession.addOperation(new KeyValueDeleteOperation(storage.getDriver(), key, restoreWrapper));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> cls, String uid, PhysicalStorageSession session) throws Exception {
		KeyValueBundle bundle = storage.getDriver().get(KeyValueAssetBundleWrapper.buildKey(cls, uid), null);
		// A key the driver does not have means no such asset, reported as null rather than an
		// exception.
		if (bundle == null) {
			return null;
		}
		KeyValueAssetBundleWrapper wrapper = KeyValueAssetBundleWrapper.unwrap(bundle);
		// This unchecked cast holds because the key embeds cls's name, which matches the class the
		// asset was saved under.
		return (PhysicalAssetData<A>) wrapper.getPad();
	}

	@Override
	public <A extends BaseAsset> List<String> getAssetUids(Class<A> cls, Date startDate, Date endDate, SortOrder sortOrder, Integer limit,
			PhysicalStorageSession session) throws Exception {
		/* not supported by the key-value storage */
		throw new UnsupportedOperationException();
	}

	@Override
	public <A extends BaseAsset> boolean isAssetExist(Class<A> cls, String uid, PhysicalStorageSession session) throws Exception {
		// Answers from the driver's key check alone, without reading or deserializing the stored
		// bundle.
		return storage.getDriver().has(KeyValueAssetBundleWrapper.buildKey(cls, uid));
	}

}
