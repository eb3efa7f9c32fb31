/*
 * Declares session-scoped storage that holds each dictionary class as one bulk record. Callers can
 * read metadata for all such records, and load, update or delete one class's data; updateData
 * receives both the new and the previous data.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

import java.util.List;

public interface BulkDictionaryPhysicalStorage {
    List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session) throws Exception;
    <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> cls, PhysicalStorageSession session) throws Exception;
    <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> newData, PhysicalBulkDictionaryData<D> oldData, PhysicalStorageSession session) throws Exception;
    <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> newData, PhysicalStorageSession session) throws Exception;
}
