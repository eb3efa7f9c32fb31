/*
 * Stores dictionary records for the master side in a key-value driver, keyed by the uid through
 * KeyValueDictionaryBundleWrapper.buildKey. Saves and deletes are not written at once: each
 * becomes a create, update or delete operation queued on the caller's
 * KeyValueMasterPhysicalStorageSession. The update and delete operations also carry a wrapper
 * holding the prior data. Lookups by uid read straight from the driver rather than from the
 * session. Listing uids and deleting all records by class are not supported and throw
 * UnsupportedOperationException.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.DictionaryMasterPhysicalStorage;

import java.util.Date;
import java.util.List;

class KeyValueDictionaryMasterPhysicalStorage implements DictionaryMasterPhysicalStorage{
	/**
	 * Supplies the driver passed to every queued operation and used by every lookup.
	 */
	private final KeyValueMasterPhysicalStorage storage;

	KeyValueDictionaryMasterPhysicalStorage(KeyValueMasterPhysicalStorage storage){
		this.storage=storage;
	}


	@Override
	public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> data, PhysicalStorageSession session)
			throws Exception {
		// The session must be the key-value session type; any other implementation fails here with
		// a ClassCastException before anything is queued.
		KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
		String key = KeyValueDictionaryBundleWrapper.buildKey(data.getUid());
		// The wrapper holds the record being removed, so the delete operation carries what the key
		// held before.
		KeyValueDictionaryBundleWrapper restoreWrapper = new KeyValueDictionaryBundleWrapper();
		restoreWrapper.setPdd(data);
		castedSession.addOperation(new KeyValueDeleteOperation(storage.getDriver(), key, restoreWrapper));
	}


	@Override
	public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> data, PhysicalDictionaryData<D> oldData, PhysicalStorageSession session)
			throws Exception {
		KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
		String key = KeyValueDictionaryBundleWrapper.buildKey(data.getUid());
		KeyValueDictionaryBundleWrapper wrapper = new KeyValueDictionaryBundleWrapper();
		wrapper.setPdd(data);
		// A null oldData means no record existed yet, so a create is queued; otherwise an update
		// is queued with the new wrapper and a second wrapper built from oldData.
		if(oldData==null)
			castedSession.addOperation(new KeyValueCreateOperation(storage.getDriver(), key, wrapper));
		else{
			KeyValueDictionaryBundleWrapper restoreWrapper = new KeyValueDictionaryBundleWrapper();
			restoreWrapper.setPdd(oldData);
			castedSession.addOperation(new KeyValueUpdateOperation(storage.getDriver(), key, wrapper, restoreWrapper));
		}
	}

	@Override
	public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> cls, String uid, boolean ignoreDeleted, PhysicalStorageSession session)
			throws Exception {
		KeyValueBundle bundle = storage.getDriver().get(KeyValueDictionaryBundleWrapper.buildKey(uid), null);
		// A missing key and a bundle whose wrapper holds no dictionary data both give null.
		if(bundle==null)
			return null;
		KeyValueDictionaryBundleWrapper wrapper = KeyValueDictionaryBundleWrapper.unwrap(bundle);
		@SuppressWarnings("unchecked")
		PhysicalDictionaryData<D> pdd = (PhysicalDictionaryData<D>)wrapper.getPdd();
		if(pdd==null)
			return null;
		// Records marked deleted are still returned unless ignoreDeleted is true.
		return pdd.isDeleted() && ignoreDeleted ? null : pdd;
	}

	@Override
	public <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> cls, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreDeleted, SortOrder sortOrder, Integer limit, PhysicalStorageSession session)
			throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public <D extends BaseDictionary> void deleteAll(Class<D> cls, PhysicalStorageSession session)
			throws Exception {
		throw new UnsupportedOperationException();
	}



}
