/*
 * Write contract for dictionaries: save one dictionary with restore data, delete one dictionary,
 * or delete every dictionary of a given class, each within a session.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

/**
 * Unlike the bulk contract, this one works on single dictionaries and offers a delete by class.
 */
public interface BaseDictionaryPhysicalStorage {

    <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> dict, PhysicalStorageSession session) throws Exception;

    <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> dict, PhysicalDictionaryData<D> restoreData,
                                                   PhysicalStorageSession session) throws Exception;

    <D extends BaseDictionary> void deleteAll(Class<D> aClass, PhysicalStorageSession session) throws Exception;
}
