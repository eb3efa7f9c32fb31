/*
 * Removes every dictionary of one class as an operation that can be replayed. No dictionary data
 * is kept, so the operation cannot be undone.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class DictionaryStorageDeleteAllOperation implements PhysicalStorageOperation{

    private final Class<? extends BaseDictionary> cls;

    public DictionaryStorageDeleteAllOperation(Class<? extends BaseDictionary> cls) {
        // Only the class is stored. Nothing is cloned, because no dictionary data is captured.
        this.cls = cls;
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        storage.getDictionaryStorage().deleteAll(cls, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // Nothing deleted was recorded, so there is nothing to put back and undo always fails.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "DictionaryStorage.deleteAll(...)";
    }
}
