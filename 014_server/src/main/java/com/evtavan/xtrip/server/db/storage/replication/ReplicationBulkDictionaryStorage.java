/*
 * Bulk dictionary storage for the replication layer that forwards each call to the bulk dictionary
 * storage of the session's bound substorage through its bound subsession. loadMetadata and
 * loadData only read from that substorage, while updateData and deleteData first add an operation
 * object to the session and then forward the change. The session passed in must be a
 * ReplicationPhysicalStorageSession, or the cast throws.
 */
package com.evtavan.xtrip.server.db.storage.replication;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.BulkDictionaryStorageDeleteDataOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.BulkDictionaryStorageUpdateDataOperation;

import java.util.List;

class ReplicationBulkDictionaryStorage implements BulkDictionaryPhysicalStorage {

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage#loadMetadata(com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// Metadata comes from the bound substorage alone.
		return castedSession.getBoundSubstorage().getBulkDictionaryStorage().loadMetadata(castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage#loadData(java.lang.Class, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> dict, PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// Data for the given dictionary class is read from the bound substorage only.
		return castedSession.getBoundSubstorage().getBulkDictionaryStorage().loadData(dict, castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage#updateData(com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData, com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	@SuppressWarnings("unchecked")
	public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData,
			PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// The update is recorded with both the new data and the restore data before it is
		// forwarded, so the record exists even if the forwarded update throws.
		castedSession.addOperation(new BulkDictionaryStorageUpdateDataOperation<D>(data, restoreData));
		castedSession.getBoundSubstorage().getBulkDictionaryStorage().updateData(data, restoreData, castedSession.getBoundSubsession());
	}

	/*
	 * (non-Javadoc)
	 * @see com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage#deleteData(com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData, com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession)
	 */
	@SuppressWarnings("unchecked")
	public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
		ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
		// The deletion is recorded with the data alone and then applied to the bound substorage.
		castedSession.addOperation(new BulkDictionaryStorageDeleteDataOperation<D>(data));
		castedSession.getBoundSubstorage().getBulkDictionaryStorage().deleteData(data, castedSession.getBoundSubsession());
	}

}
