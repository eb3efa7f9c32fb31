/*
 * Dictionary storage for the replication layer that sends each call to the dictionary storage of
 * the substorage bound to the session, through that substorage's bound subsession. The lookups and
 * listings, findDictionaryByCode, findDictionaryByUid, loadAll and getDictionaryUids, only
 * forward, while deleteDictionary, saveDictionary and deleteAll first add an operation object to
 * the session and then forward the change. Any session passed in must be a
 * ReplicationPhysicalStorageSession, or the cast throws.
 */
package com.evtavan.xtrip.server.db.storage.replication;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageDeleteAllOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageDeleteDictionaryOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageSaveDictionaryOperation;

import java.util.Date;
import java.util.List;
import java.util.Set;

class ReplicationDictionaryStorage implements DictionaryPhysicalStorage {

	@Override
	public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> dictionaryClass, String code,
			Boolean deleted, PhysicalStorageSession session) throws Exception {
		// All arguments, the deleted flag included, are passed unchanged, so any filtering is done
		// by the bound substorage.
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		return castedSession.getBoundSubstorage().getDictionaryStorage()
				.findDictionaryByCode(dictionaryClass, code, deleted, castedSession.getBoundSubsession());
	}

	@Override
	public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> dictionaryClass, String uid, boolean ignoreDeleted,
			PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		return castedSession.getBoundSubstorage().getDictionaryStorage().findDictionaryByUid(dictionaryClass, uid, ignoreDeleted,
				castedSession.getBoundSubsession());
	}

	@Override
	public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// The delete is recorded on the session before it is forwarded, so the record exists even
		// if the forwarded call throws.
		castedSession.addOperation(new DictionaryStorageDeleteDictionaryOperation<D>(data));
		castedSession.getBoundSubstorage().getDictionaryStorage().deleteDictionary(data, castedSession.getBoundSubsession());

	}

	@Override
	public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> entry, PhysicalDictionaryData<D> oldData,
			PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// The save is recorded with both the new entry and the old data, in the same order as the
		// delete: record first, then forward.
		castedSession.addOperation(new DictionaryStorageSaveDictionaryOperation<D>(entry, oldData));
		castedSession.getBoundSubstorage().getDictionaryStorage().saveDictionary(entry, oldData, castedSession.getBoundSubsession());
	}

	@Override
	public List<PhysicalDictionaryData<?>> loadAll(Date modifiedSince, Boolean deleted, Class<?> dictClass, Set<Class<?>> ignoredClasses,
			PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// Listing reads the bound substorage only; modifiedSince, deleted, dictClass and
		// ignoredClasses are passed through as given.
		return castedSession.getBoundSubstorage().getDictionaryStorage().loadAll(modifiedSince, deleted, dictClass, ignoredClasses,
				castedSession.getBoundSubsession());
	}

	@Override
	public <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> dictionaryClass, Date startDate, Date endDate, boolean useCreateDate,
			boolean ignoreDeleted, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// Date range, the creation-date choice, deleted handling, sort order and limit all reach
		// the bound substorage unchanged.
		return castedSession.getBoundSubstorage().getDictionaryStorage().getDictionaryUids(dictionaryClass, startDate, endDate, useCreateDate,
				ignoreDeleted, sortOrder, limit, castedSession.getBoundSubsession());
	}

	@Override
	public <D extends BaseDictionary> void deleteAll(Class<D> dictClass, PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// Deleting a whole dictionary class is recorded with only the class and then forwarded.
		castedSession.addOperation(new DictionaryStorageDeleteAllOperation(dictClass));
		castedSession.getBoundSubstorage().getDictionaryStorage().deleteAll(dictClass, castedSession.getBoundSubsession());

	}

}
