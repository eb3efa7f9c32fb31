/*
 * Wraps one asset save as a reversible storage step: execute writes the new asset state over the
 * old one, and rollback undoes that write. After each storage call it hands an interceptor action
 * to AssetOperationsHelper.addAssetCallback, together with the shared session callback and error
 * holder, so interceptors get afterSave or afterDelete for the asset that ends up stored. A null
 * old asset marks an insert, and rollback reverses an insert by deleting the asset rather than
 * restoring an old one.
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

import java.util.List;

public class SaveAssetOperation<A extends BaseAsset> extends LogicalStorageOperation {

	/**
	 * Null when the asset did not exist before; rollback relies on this to choose delete over
	 * restore.
	 */
	private final PhysicalAssetData<A> oldAsset;
	private final PhysicalAssetData<A> newAsset;
	private final List<AssetStorageOperationCompletedInterceptor> interceptors;
	private final SessionCallback callback;
	private final ValueHolder<Throwable> errorHolder;

	public SaveAssetOperation(PhysicalAssetData<A> newData, PhysicalAssetData<A> oldData,
			List<AssetStorageOperationCompletedInterceptor> intrs, SessionCallback clb,
			ValueHolder<Throwable> holder) {
		oldAsset = oldData;
		newAsset = newData;
		interceptors = intrs;
		callback = clb;
		errorHolder = holder;
	}

	@Override
	public void execute(PhysicalStorage ps, PhysicalStorageSession session)
			throws Throwable {
		// The storage call comes first, so the interceptor action is reached only when the write
		// returns without throwing.
		ps.getAssetStorage().saveAsset(newAsset, oldAsset, session);
		AssetOperationsHelper.addAssetCallback(callback, interceptors, new AssetOperationsHelper.AssetInterceptorCallback() {

			@Override
			public void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable {
				interceptor.afterSave(callback, newAsset.getAsset());
			}
		}, errorHolder);

	}

	@Override
	public void rollback(PhysicalStorage ps, PhysicalStorageSession session)
			throws Throwable {
		// No prior state exists, so the inserted asset is removed and interceptors are told of a
		// delete, not a save.
		if (oldAsset == null) {
			ps.getAssetStorage().deleteAsset(newAsset, session);
			AssetOperationsHelper.addAssetCallback(callback, interceptors, new AssetOperationsHelper.AssetInterceptorCallback() {

				@Override
				public void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable {
					interceptor.afterDelete(callback, newAsset.getAsset());
				}
			}, errorHolder);
		} else {
			// The arguments are swapped relative to execute: the old data is written back, and the
			// new data is passed as the state being replaced.
			ps.getAssetStorage().saveAsset(oldAsset, newAsset, session);
			AssetOperationsHelper.addAssetCallback(callback, interceptors, new AssetOperationsHelper.AssetInterceptorCallback() {

				@Override
				public void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable {
					interceptor.afterSave(callback, oldAsset.getAsset());
				}
			}, errorHolder);
		}
	}

	@Override
	public String toString() {
		return String.format("%s: oldAsset = %s newAsset = %s",
				MiscUtil.getSimpleClassName(getClass()),
				oldAsset == null ? null : oldAsset.getAsset(),
				newAsset == null ? null : newAsset.getAsset());
	}
}
