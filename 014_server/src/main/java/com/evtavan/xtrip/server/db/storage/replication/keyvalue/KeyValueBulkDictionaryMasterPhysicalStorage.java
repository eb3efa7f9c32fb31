/*
 * Bulk dictionary storage over the parent's key-value driver, keyed only by dictionary class.
 * updateData and deleteData add undoable operations to the session, which must be a
 * KeyValueMasterPhysicalStorageSession, instead of writing at once. loadData reads the driver
 * directly and ignores the session.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.BulkDictionaryMasterPhysicalStorage;

class KeyValueBulkDictionaryMasterPhysicalStorage implements BulkDictionaryMasterPhysicalStorage {

	private final KeyValueMasterPhysicalStorage storage;

	KeyValueBulkDictionaryMasterPhysicalStorage(KeyValueMasterPhysicalStorage storage) {
		this.storage = storage;
	}

	@Override
	public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData,
			PhysicalStorageSession session) throws Exception {
		KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
		// The key comes from the data's own dictionary type, so data must carry a non-null type; a
		// null type fails with a NullPointerException when the key is built.
		String key = KeyValueBulkDictionaryDataBundleWrapper.buildKey(data.getDictionaryType());
		KeyValueBulkDictionaryDataBundleWrapper wrapper = new KeyValueBulkDictionaryDataBundleWrapper();
		wrapper.setPbdd(data);
		// Null restore data means a first write, and undoing it deletes the key. Otherwise the
		// previous data is wrapped so the update's restore can put it back.
		if (restoreData == null) {
			castedSession.addOperation(new KeyValueCreateOperation(storage.getDriver(), key, wrapper));
		} else {
			KeyValueBulkDictionaryDataBundleWrapper restoreWrapper = new KeyValueBulkDictionaryDataBundleWrapper();
			restoreWrapper.setPbdd(restoreData);
			castedSession.addOperation(new KeyValueUpdateOperation(storage.getDriver(), key, wrapper, restoreWrapper));
		}
	}

	@Override
	public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
		KeyValueMasterPhysicalStorageSession castedSession = (KeyValueMasterPhysicalStorageSession) session;
		String key = KeyValueBulkDictionaryDataBundleWrapper.buildKey(data.getDictionaryType());
		KeyValueBulkDictionaryDataBundleWrapper restoreWrapper = new KeyValueBulkDictionaryDataBundleWrapper();
		// The data being removed is the restore wrapper, so undoing the delete writes it back.
		restoreWrapper.setPbdd(data);
		castedSession.addOperation(new KeyValueDeleteOperation(storage.getDriver(), key, restoreWrapper));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> cls, PhysicalStorageSession session) throws Exception {
		// An absent key returns null.
		KeyValueBundle bundle = storage.getDriver().get(KeyValueBulkDictionaryDataBundleWrapper.buildKey(cls), null);
		if (bundle == null) {
			return null;
		}
		KeyValueBulkDictionaryDataBundleWrapper wrapper = KeyValueBulkDictionaryDataBundleWrapper.unwrap(bundle);
		// This cast is unchecked; the key pins the class name, but the stored dictionaryType is
		// never compared with cls.
		return (PhysicalBulkDictionaryData<D>) wrapper.getPbdd();
	}

}
