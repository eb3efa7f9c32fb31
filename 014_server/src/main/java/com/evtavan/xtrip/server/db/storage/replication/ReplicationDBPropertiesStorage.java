/*
 * Stores database properties across all substorages of a ReplicationPhysicalStorage instead of
 * only the bound one. putDbProperty writes the value to every substorage in parallel on the
 * parent's executor, waits for all of them, and if any write failed writes oldValue back to all of
 * them and throws. getDbProperty and getAllKeys read only from the substorage at the parent's
 * bound index.
 */
package com.evtavan.xtrip.server.db.storage.replication;

import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Репликационное хранилище свойств БД
 */
class ReplicationDBPropertiesStorage implements DBPropertiesPhysicalStorage {

	/** Логгер */
	private final Logger log = LoggerFactory.getLogger(getClass());

	/** Родительский репликационный физический сторэдж */
	final ReplicationPhysicalStorage replicationStorage;

	/**
	 * Создание экземпляра
	 * @param replicationStorage родительский репликационный физический сторэдж
	 */
	public ReplicationDBPropertiesStorage(ReplicationPhysicalStorage replicationStorage) {
		this.replicationStorage = replicationStorage;
	}

	/**
	 * One write of a key and value to a single substorage, run on the executor; null is passed to
	 * the substorage as the previous value.
	 */
	private class PutDBPropertyCallable implements Callable<Object> {
		private final PhysicalStorage substorage;
		private final String key;
		private final String value;

		PutDBPropertyCallable(PhysicalStorage substorage, String key, String value) {
			this.substorage = substorage;
			this.key = key;
			this.value = value;
		}

		@Override
		public Object call() throws Exception {
			substorage.getDBPropertiesStorage().putDbProperty(key, value, null);
			return null;
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage#putDbProperty(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void putDbProperty(String key, String value, String oldValue) throws Exception {
		// Task i targets substorage i; invokeAll returns the futures in the same order as the
		// tasks, and only after all of them have finished, so futures.get(i) below belongs to
		// substorage i.
		List<PutDBPropertyCallable> tasks = new ArrayList<PutDBPropertyCallable>(replicationStorage.getSubstorageCount());
		for (int i = 0; i < replicationStorage.getSubstorageCount(); i++) {
			tasks.add(new PutDBPropertyCallable(replicationStorage.getSubstorages().get(i), key, value));
		}
		List<Future<Object>> futures = replicationStorage.getExecutorService().invokeAll(tasks);
		// The same list is reused below to build the rollback tasks.
		tasks.clear();
		boolean failed = false;
		for (int i = 0; i < replicationStorage.getSubstorageCount(); i++) {
			PhysicalStorage substorage = replicationStorage.getSubstorages().get(i);
			try {
				// get rethrows a failure of the task wrapped in an ExecutionException, which the
				// catch logs and counts as failed.
				futures.get(i).get();
				log.debug(String.format("putDbProperty succeeded for substorage %s", substorage.getUid()));
			} catch (Throwable t) {
				log.error(String.format("putDbProperty failed for substorage %s", replicationStorage.getSubstorages().get(i).getUid()), t);
				failed = true;
			}
			// Every substorage is queued to be written back with oldValue.
			// They are all rolled back if any one of them failed.
			tasks.add(new PutDBPropertyCallable(substorage, key, oldValue));
		}
		// если операция заведомо не прошла, нужно откатить изменения
		if (failed) {
			// The rollback runs to completion before the exception is thrown, so the caller sees
			// the failure only after every substorage has been written back.
			replicationStorage.getExecutorService().invokeAll(tasks);
			throw new Exception("putDbProperty failed");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage#getDbProperty(java.lang.String)
	 */
	@Override
	public String getDbProperty(String key) throws Exception {
		// Reads use only the substorage at the bound index, not the others.
		return replicationStorage.getSubstorages().get(replicationStorage.getBoundSubstorageIndex()).getDBPropertiesStorage().getDbProperty(key);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage#getAllKeys()
	 */
	@Override
	public Map<String, String> getAllKeys() throws Exception {
		return replicationStorage.getSubstorages().get(replicationStorage.getBoundSubstorageIndex()).getDBPropertiesStorage().getAllKeys();
	}

}
