/*
 * Acts as bulk dictionary storage in the plain, master and index roles without keeping anything.
 * Metadata loads give an empty list, data loads give null, and updates and deletes are ignored. A
 * caller that loads data must handle a null result for every dictionary class, even right after an
 * update.
 */
package com.evtavan.xtrip.server.db.nullstorage;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.BulkDictionaryIndexPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.BulkDictionaryMasterPhysicalStorage;

import java.util.Collections;
import java.util.List;

public class NullBulkDictionaryPhysicalStorage implements BulkDictionaryPhysicalStorage, BulkDictionaryMasterPhysicalStorage, BulkDictionaryIndexPhysicalStorage {

	/**
	 * The list is Collections.emptyList, which is shared and immutable.
	 */
	@Override
	public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session) throws Exception {
		return Collections.emptyList();
	}

	@Override
	public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> dictionaryClass, PhysicalStorageSession session) throws Exception {
		return null;
	}

	/**
	 * Neither the data nor the restore copy is stored, so a later loadData for the same class
	 * still returns null.
	 */
	@Override
	public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restore,
			PhysicalStorageSession session) throws Exception {

	}

	@Override
	public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) throws Exception {

	}

}
