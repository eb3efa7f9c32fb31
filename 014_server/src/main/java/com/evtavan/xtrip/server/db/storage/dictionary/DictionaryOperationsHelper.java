/*
 * Queues interceptor notifications for dictionary storage operations on a SessionCallback.
 * addDictionaryCallback wraps a DictionaryInterceptorCallback in a Callback that, when it is
 * executed later, applies the callback to each interceptor in list order.
 */
package com.evtavan.xtrip.server.db.storage.dictionary;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationCompletedInterceptor;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DictionaryOperationsHelper {

	private static final Logger log = LoggerFactory
			.getLogger(DictionaryOperationsHelper.class);

	static <E extends BaseEntity> void addDictionaryCallback(
			final SessionCallback callback,
			final List<DictionaryStorageOperationCompletedInterceptor> operationCompletedInterceptors,
			final DictionaryInterceptorCallback operation,
			final ValueHolder<Throwable> errorHolder) {
		// An empty interceptor list queues nothing, so the callback gains no entry.
		if (operationCompletedInterceptors.isEmpty())
			return;
		callback.addCallback(new Callback() {

			private static final long serialVersionUID = -6420564602788551302L;

			@Override
			public void execute(SessionCallback ss) {
				// The first exception stops the loop: it is logged, stored in errorHolder and the
				// remaining interceptors are skipped. For example, with three interceptors where
				// the second throws, the third never runs.
				for (DictionaryStorageOperationCompletedInterceptor interceptor : operationCompletedInterceptors) {
					try {
						operation.execute(interceptor);
					} catch (Throwable ex) {
						log.error("unable to execute callback", ex);
						errorHolder.setValue(ex);
						// stop execution
						break;
					}
				}
			}
		}, true);
	}

	private DictionaryOperationsHelper() {
		// no instances allowed
	}

	/**
	 * One notification step applied to a single interceptor; it may throw anything, and the loop
	 * above catches it.
	 */
	static interface DictionaryInterceptorCallback {
		void execute(DictionaryStorageOperationCompletedInterceptor interceptor)
				throws Throwable;
	}

}
