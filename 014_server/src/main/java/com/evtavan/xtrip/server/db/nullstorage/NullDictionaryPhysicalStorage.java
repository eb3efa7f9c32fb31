/*
 * Stands in for dictionary storage in the plain, master and index roles and holds no records.
 * Lookups by code or uid return null, and bulk loads and uid listings return an immutable empty
 * list. Saves and deletes, including deleteAll for a whole class, are ignored. The timestamp,
 * deleted flag, type filter and ignored types are accepted but never read, so each method gives
 * the same answer for any input.
 */
package com.evtavan.xtrip.server.db.nullstorage;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.DictionaryIndexPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.DictionaryMasterPhysicalStorage;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class NullDictionaryPhysicalStorage implements DictionaryPhysicalStorage, DictionaryMasterPhysicalStorage, DictionaryIndexPhysicalStorage {

	/**
	 * Returns null whatever the deleted filter is, including when it is null.
	 */
	@Override
	public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> clazz, String code, Boolean deleted,
			PhysicalStorageSession session) throws Exception {
		return null;
	}

	@Override
	public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> clazz, String uid, boolean ignoreDeleted,
			PhysicalStorageSession session) throws Exception {
		return null;
	}

	@Override
	public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
		
	}

	/**
	 * The restore copy is dropped along with the data, so nothing is left to restore afterwards.
	 */
	@Override
	public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> data, PhysicalDictionaryData<D> restore,
			PhysicalStorageSession session) throws Exception {
		
	}

	@Override
	public List<PhysicalDictionaryData<?>> loadAll(Date ts, Boolean deleted, Class<?> filter, Set<Class<?>> ignoredTypes, PhysicalStorageSession session)
			throws Exception {
		return Collections.emptyList();
	}

	/**
	 * Dates, date mode, sort order and limit are not read; a limit of zero or null gives the same
	 * empty list.
	 */
	@Override
	public <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> clazz, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreDeleted,
			SortOrder orderParam, Integer limit, PhysicalStorageSession session) throws Exception {
		return Collections.emptyList();
	}

	@Override
	public <D extends BaseDictionary> void deleteAll(Class<D> baseClass, PhysicalStorageSession session) throws Exception {
		
	}

}
