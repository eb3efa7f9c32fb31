/*
 * Deletes one dictionary as an operation that can be undone. The snapshot is cloned when the
 * operation is built. execute deletes it. restore saves it again.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class DictionaryStorageDeleteDictionaryOperation<D extends BaseDictionary> implements PhysicalStorageOperation{

    private final PhysicalDictionaryData<D> data;

    public DictionaryStorageDeleteDictionaryOperation(PhysicalDictionaryData<D> data) {
        // Cloning makes the stored snapshot independent of later changes to the caller's object.
        this.data = CloneHelper.clone(data);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        storage.getDictionaryStorage().deleteDictionary(data, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // Null as the old data tells saveDictionary that nothing existed in its place, the same
        // form the save operation uses for new dictionaries.
        storage.getDictionaryStorage().saveDictionary(data, null, session);
    }

    @Override
    public String toString() {
        return "DictionaryStorage.deleteDictionary(...)";
    }
}
