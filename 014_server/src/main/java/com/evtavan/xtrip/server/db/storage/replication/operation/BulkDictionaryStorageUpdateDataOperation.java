/*
 * Updates one bulk dictionary data record as an operation that can be undone. The new data and the
 * earlier state are both cloned when the operation is built. execute passes both to updateData.
 * restore deletes the record or writes the earlier state back, depending on whether an earlier
 * state was given.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class BulkDictionaryStorageUpdateDataOperation<D extends BaseDictionary> implements PhysicalStorageOperation{

    private final PhysicalBulkDictionaryData<D> data;

    /**
     * The record as it was before the update, or null if it did not exist.
     */
    private final PhysicalBulkDictionaryData<D> restoreData;

    public BulkDictionaryStorageUpdateDataOperation(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData) {
        this.data = CloneHelper.clone(data);
        this.restoreData = CloneHelper.clone(restoreData);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        storage.getBulkDictionaryStorage().updateData(data, restoreData, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // For example, if the update created the record (restoreData null), undo deletes data. If
        // it changed an existing record, undo writes restoreData with data as the state it
        // replaces.
        if(restoreData==null){
            storage.getBulkDictionaryStorage().deleteData(data, session);
        }else{
            storage.getBulkDictionaryStorage().updateData(restoreData, data, session);
        }
    }

    @Override
    public String toString() {
        return "BulkDictionaryStorage.updateData(...)";
    }
}
