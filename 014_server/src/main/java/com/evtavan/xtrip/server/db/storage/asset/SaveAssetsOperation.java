/*
 * Batch counterpart of the single asset save. execute saves every new asset, pairing each one with
 * the old entry of the same uid, then registers one afterSave interceptor action for the whole
 * list. rollback splits the new assets into inserted ones and updated ones. Inserted ones are
 * deleted, with one afterDelete action each. Updated ones are restored by saving every old entry
 * back over its new counterpart, followed by one afterSave for the old list. Entries in the two
 * lists are always matched by asset uid through findAsset.
 */
package com.evtavan.xtrip.server.db.storage.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.List;

public class SaveAssetsOperation<A extends BaseAsset> extends LogicalStorageOperation {

	private final List<PhysicalAssetData<A>> oldAssets;
	private final List<PhysicalAssetData<A>> newAssets;
	private final List<AssetStorageOperationCompletedInterceptor> interceptors;
	private final SessionCallback callback;
	private final ValueHolder<Throwable> errorHolder;

	public SaveAssetsOperation(List<PhysicalAssetData<A>> newData, List<PhysicalAssetData<A>> oldData,
			List<AssetStorageOperationCompletedInterceptor> intrs, SessionCallback clb,
			ValueHolder<Throwable> holder) {
		oldAssets = oldData;
		newAssets = newData;
		interceptors = intrs;
		callback = clb;
		errorHolder = holder;
	}

	@Override
	public void execute(PhysicalStorage ps, PhysicalStorageSession session)
			throws Throwable {
		for (PhysicalAssetData<A> asset : newAssets) {
			// The old counterpart is looked up by uid; null is passed when the asset had no
			// earlier state.
			ps.getAssetStorage().saveAsset(asset, findAsset(oldAssets, asset.getAsset().getUid()), session);
		}
		AssetOperationsHelper.addAssetCallback(callback, interceptors, new AssetOperationsHelper.AssetInterceptorCallback() {

			@Override
			public void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable {
				interceptor.afterSave(callback, AssetOperationsHelper.toAssets(newAssets));
			}
		}, errorHolder);

	}

	@Override
	public void rollback(PhysicalStorage ps, PhysicalStorageSession session)
			throws Throwable {
		// A copy is filtered so that newAssets itself stays intact for the restore loop below.
		List<PhysicalAssetData<A>> toDelete = new ArrayList<>(newAssets);
		for (final PhysicalAssetData<A> item : newAssets) {
			PhysicalAssetData<A> oldAsset = findAsset(oldAssets, item.getAsset().getUid());
			if (oldAsset != null) {
				// The new entry that updated an existing asset is removed from the copy, so only
				// inserted assets are deleted.
				toDelete.remove(item);
			}
		}
		for (final PhysicalAssetData<A> item : toDelete) {
			ps.getAssetStorage().deleteAsset(item, session);
			AssetOperationsHelper.addAssetCallback(callback, interceptors, new AssetOperationsHelper.AssetInterceptorCallback() {

				@Override
				public void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable {
					interceptor.afterDelete(callback, item.getAsset());
				}
			}, errorHolder);
		}
		// Skipped when nothing was updated, so no afterSave is registered for an empty list.
		if (!oldAssets.isEmpty()) {
			for (final PhysicalAssetData<A> item : oldAssets) {
				// Example: the old list holds uid A and the new list holds A and B; B was deleted
				// above, and here the old A is saved over the new A.
				ps.getAssetStorage().saveAsset(item, findAsset(newAssets, item.getAsset().getUid()), session);

			}
			AssetOperationsHelper.addAssetCallback(callback, interceptors, new AssetOperationsHelper.AssetInterceptorCallback() {

				@Override
				public void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable {
					interceptor.afterSave(callback, AssetOperationsHelper.toAssets(oldAssets));
				}
			}, errorHolder);
		}
	}

	/**
	 * Linear search that returns the first entry with an equal uid, or null; each item's asset and
	 * uid must be non-null, or the equals call throws.
	 */
	private PhysicalAssetData<A> findAsset(List<PhysicalAssetData<A>> data, String uid) {
		for (PhysicalAssetData<A> item : data) {
			if (item.getAsset().getUid().equals(uid)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		// Lists only the new assets, one per line after the class name.
		StringBuilder sb = new StringBuilder(MiscUtil.getSimpleClassName(getClass()));
		for (PhysicalAssetData<A> item : newAssets) {
			sb.append("\r\n").append(item.getAsset());
		}
		return sb.toString();
	}

}
