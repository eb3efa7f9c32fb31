/*
 * Master side of bulk dictionary storage, which adds loading the bulk data of one dictionary type
 * within a session to the shared update and delete.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public interface BulkDictionaryMasterPhysicalStorage extends BaseBulkDictionaryPhysicalStorage {

    <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> dictionaryType, PhysicalStorageSession session) throws Exception;

}
