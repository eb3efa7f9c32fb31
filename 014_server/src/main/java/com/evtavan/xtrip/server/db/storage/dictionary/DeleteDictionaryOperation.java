/*
 * Deletes one dictionary record inside a logical storage unit and can undo that delete. execute
 * removes the stored data and queues afterDelete notifications on the session callback. rollback
 * saves the same stored data back and queues afterSave notifications instead. The notifications
 * run later through DictionaryOperationsHelper, which puts the first interceptor failure into the
 * shared error holder instead of throwing.
 */
package com.evtavan.xtrip.server.db.storage.dictionary;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.List;

public class DeleteDictionaryOperation<D extends BaseDictionary> extends
		LogicalStorageOperation {

	/**
	 * Stored form of the dictionary, captured before deletion; rollback saves this same object
	 * back.
	 */
	private final PhysicalDictionaryData<D> dictionaryData;
	/**
	 * Model object handed to the interceptors, while dictionaryData is what the storage acts on.
	 */
	private final D dictionary;
	private final List<DictionaryStorageOperationCompletedInterceptor> interceptors;
	private final SessionCallback callback;
	private final ValueHolder<Throwable> errorHolder;

	public DeleteDictionaryOperation(PhysicalDictionaryData<D> oldData, D dict,
			List<DictionaryStorageOperationCompletedInterceptor> intrs,
			SessionCallback clb, ValueHolder<Throwable> holder) {
		this.dictionaryData = oldData;
		this.interceptors = intrs;
		this.callback = clb;
		this.errorHolder = holder;
		this.dictionary = dict;
	}

	@Override
	public void execute(PhysicalStorage ps, PhysicalStorageSession session)
			throws Throwable {
		// The delete takes effect at once in the given session. Interceptors are only registered
		// here, so they fire when the callback runs its queued entries, not now.
		ps.getDictionaryStorage().deleteDictionary(dictionaryData, session);
		DictionaryOperationsHelper.addDictionaryCallback(callback,
				interceptors,
				new DictionaryOperationsHelper.DictionaryInterceptorCallback() {

					@Override
					public void execute(
							DictionaryStorageOperationCompletedInterceptor interceptor)
							throws Throwable {
						interceptor.afterDelete(callback, dictionary);
					}

				}, errorHolder);
	}

	@Override
	public void rollback(PhysicalStorage ps, PhysicalStorageSession session)
			throws Throwable {
		// Restores by saving the captured data with null as the second argument, and notifies
		// interceptors through afterSave, so they see the reversal as a save.
		ps.getDictionaryStorage().saveDictionary(dictionaryData, null, session);
		DictionaryOperationsHelper.addDictionaryCallback(callback,
				interceptors,
				new DictionaryOperationsHelper.DictionaryInterceptorCallback() {

					@Override
					public void execute(
							DictionaryStorageOperationCompletedInterceptor interceptor)
							throws Throwable {
						interceptor.afterSave(callback, dictionary);
					}

				}, errorHolder);
	}

}
