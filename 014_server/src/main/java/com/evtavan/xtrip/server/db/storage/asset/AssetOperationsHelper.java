/*
 * Shared helpers for the asset storage operations. addAssetCallback wraps one per-interceptor
 * action into a single Callback queued on the SessionCallback, so completed-interceptors are
 * notified when that callback runs, not when it is registered. toAssets unwraps physical asset
 * data into plain assets. A failure inside the queued callback is logged and handed back through a
 * ValueHolder instead of being thrown, and the caller that owns the holder decides whether to
 * rethrow it.
 */
package com.evtavan.xtrip.server.db.storage.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AssetOperationsHelper {

	private static final Logger log = LoggerFactory.getLogger(AssetOperationsHelper.class);

	private AssetOperationsHelper() {
	}

	/**
	 * Action applied to one completed-interceptor. It may throw any Throwable, and
	 * addAssetCallback captures it.
	 */
	interface AssetInterceptorCallback {

		void execute(AssetStorageOperationCompletedInterceptor interceptor) throws Throwable;
	}

	static <E extends BaseEntity> void addAssetCallback(SessionCallback callback, final List<AssetStorageOperationCompletedInterceptor> operationCompletedInterceptors, final AssetInterceptorCallback operation, final ValueHolder<Throwable> errorHolder) {
		// With no interceptors no callback is queued at all, so the session callback stays
		// untouched.
		if (operationCompletedInterceptors.isEmpty()) {
			return;
		}
		callback.addCallback(new Callback() {

			private static final long serialVersionUID = -6420564602788551302L;

			@Override
			public void execute(SessionCallback sessionCallback) {
				for (AssetStorageOperationCompletedInterceptor interceptor : operationCompletedInterceptors) {
					try {
						operation.execute(interceptor);
					} catch (Throwable e) {
						log.error("unable to execute callback", e);
						errorHolder.setValue(e);
						// The first failure ends the loop: later interceptors are not called and
						// only this Throwable is stored.
						return;
					}
				}
			}
		}, true);
	}

	/**
	 * Keeps input order; an empty input list gives a new empty list.
	 */
	static <A extends BaseAsset> List<A> toAssets(List<PhysicalAssetData<A>> data) {
		ArrayList<A> result = new ArrayList<A>();
		for (PhysicalAssetData<A> item : data) {
			result.add(item.getAsset());
		}
		return result;
	}

}
