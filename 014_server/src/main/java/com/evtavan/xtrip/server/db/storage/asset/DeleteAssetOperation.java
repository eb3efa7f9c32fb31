/*
 * Undoable delete step run inside a logical storage session. execute removes the asset's physical
 * data and queues afterDelete notifications. rollback writes the same old data back and queues
 * afterSave notifications, so interceptors see the reverse change. Both directions share the
 * SessionCallback and error holder given at construction, and a failing interceptor's Throwable
 * lands in that holder instead of being thrown from execute or rollback.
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

public class DeleteAssetOperation<A extends BaseAsset> extends LogicalStorageOperation {

	/**
	 * The data as loaded before deletion; rollback saves this object back.
	 */
	private final PhysicalAssetData<A> asset;
	private final List<AssetStorageOperationCompletedInterceptor> interceptors;
	private final SessionCallback callback;
	private final ValueHolder<Throwable> errorHolder;

	public DeleteAssetOperation(final PhysicalAssetData<A> oldData, final List<AssetStorageOperationCompletedInterceptor> intrs, final SessionCallback clb, final ValueHolder<Throwable> holder) {
		asset = oldData;
		interceptors = intrs;
		callback = clb;
		errorHolder = holder;
	}

	@Override
	public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		// The row is deleted first and notifications are only queued; with an empty interceptor
		// list nothing is queued.
		ps.getAssetStorage().deleteAsset(asset, session);

		AssetOperationsHelper.addAssetCallback(callback, interceptors, new AssetOperationsHelper.AssetInterceptorCallback() {

			@Override
			public void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable {
				interceptor.afterDelete(callback, asset.getAsset());
			}
		}, errorHolder);
	}

	@Override
	public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
		// Restores the full physical data captured before the delete, with null as the second
		// argument.
		ps.getAssetStorage().saveAsset(asset, null, session);

		AssetOperationsHelper.addAssetCallback(callback, interceptors, new AssetOperationsHelper.AssetInterceptorCallback() {

			@Override
			public void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable {
				interceptor.afterSave(callback, asset.getAsset());
			}
		}, errorHolder);

	}

	@Override
	public String toString() {
		// A null data reference prints as null instead of failing.
		return String.format("%s: asset = %s", MiscUtil.getSimpleClassName(getClass()), asset == null ? null : asset.getAsset());
	}

}
