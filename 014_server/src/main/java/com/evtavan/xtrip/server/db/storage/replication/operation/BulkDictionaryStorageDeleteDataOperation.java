/*
 * Deletes one bulk dictionary data record as an operation that can be undone. The snapshot is
 * cloned when the operation is built. execute deletes it. restore writes it back through
 * updateData, with no earlier state.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class BulkDictionaryStorageDeleteDataOperation<D extends BaseDictionary> implements PhysicalStorageOperation{

    private final PhysicalBulkDictionaryData<D> data;

    public BulkDictionaryStorageDeleteDataOperation(PhysicalBulkDictionaryData<D> data) {
        // Cloning keeps this record fixed after construction, whatever the caller later does to
        // its own object.
        this.data = CloneHelper.clone(data);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        storage.getBulkDictionaryStorage().deleteData(data, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // Null as the second argument marks that nothing existed in its place, matching how the
        // update operation treats a missing earlier state.
        storage.getBulkDictionaryStorage().updateData(data, null, session);
    }

    @Override
    public String toString() {
        return "BulkDictionaryStorage.deleteData(...)";
    }
}
