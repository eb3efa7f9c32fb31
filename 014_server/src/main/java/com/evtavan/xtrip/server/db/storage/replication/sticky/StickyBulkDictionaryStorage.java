/*
 * Bulk dictionary storage that routes each call through the session: the session is cast to the
 * sticky session type, and the call goes to the bulk dictionary storage of its bound substorage
 * with its bound subsession. Nothing is stored or transformed here, so metadata, data and failures
 * come straight from that substorage.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.List;

class StickyBulkDictionaryStorage implements BulkDictionaryPhysicalStorage {

    @Override
    public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session) throws Exception {
        // Passing a session that is not a sticky session throws a ClassCastException at this cast.
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getBulkDictionaryStorage().loadMetadata(castedSession.getBoundSubsession());
    }

    @Override
    public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> key, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        return castedSession.getBoundSubstorage().getBulkDictionaryStorage().loadData(key, castedSession.getBoundSubsession());
    }

    /**
     * Both the new data and the restore data go to the same bound substorage, so an update and its
     * later undo land on one backend as long as the session keeps the same binding.
     */
    @Override
    public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData,
                                                      PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage().getBulkDictionaryStorage().updateData(data, restoreData, castedSession.getBoundSubsession());
    }

    @Override
    public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
        StickyPhysicalStorageSession castedSession = (StickyPhysicalStorageSession) session;
        castedSession.getBoundSubstorage().getBulkDictionaryStorage().deleteData(data, castedSession.getBoundSubsession());
    }
}
