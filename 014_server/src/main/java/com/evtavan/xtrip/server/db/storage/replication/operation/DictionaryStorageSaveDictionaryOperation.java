/*
 * Saves one dictionary as an operation that can be undone. The new data and the old data are
 * cloned when the operation is built. execute passes both to saveDictionary. restore deletes the
 * dictionary or writes the old data back, depending on whether old data was given.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class DictionaryStorageSaveDictionaryOperation<D extends BaseDictionary> implements PhysicalStorageOperation{

    private final PhysicalDictionaryData<D> data;

    /**
     * The dictionary before the save, or null if it was newly created.
     */
    private final PhysicalDictionaryData<D> oldData;

    public DictionaryStorageSaveDictionaryOperation(PhysicalDictionaryData<D> data, PhysicalDictionaryData<D> oldData) {
        this.data = CloneHelper.clone(data);
        this.oldData = CloneHelper.clone(oldData);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        storage.getDictionaryStorage().saveDictionary(data, oldData, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // A new dictionary is undone by deleting it. A changed one is undone by saving oldData,
        // with data as the state it replaces, which swaps the arguments used in execute.
        if(oldData==null){
            storage.getDictionaryStorage().deleteDictionary(data, session);
        }else{
            storage.getDictionaryStorage().saveDictionary(oldData, data, session);
        }
    }

    @Override
    public String toString() {
        return "DictionaryStorage.saveDictionary(...)";
    }
}
