/*
 * Wraps a bulk dictionary update as a reversible storage step with no interceptor notification:
 * execute passes newData and oldData to the bulk storage's updateData, and rollback undoes it.
 */
package com.evtavan.xtrip.server.db.storage.dictionary;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

/**
 * <P/>
 * Обновление bulk-справочника
 */
public class UpdateBulkDictionaryOperation<D extends BaseDictionary> extends LogicalStorageOperation {
    private final PhysicalBulkDictionaryData<D> oldData;
    private final PhysicalBulkDictionaryData<D> newData;

    /**
     * @param newDictData новые данные
     * @param oldDictData старые данные
     */
    public UpdateBulkDictionaryOperation(PhysicalBulkDictionaryData<D> newDictData, PhysicalBulkDictionaryData<D> oldDictData) {
        oldData = oldDictData;
        newData = newDictData;
    }

    @Override
    public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        ps.getBulkDictionaryStorage().updateData(newData,oldData,session);
    }

    @Override
    public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        // A null oldData means the bulk data did not exist before, so undoing the update deletes
        // newData instead of writing old data back.
        if (oldData == null) {
            ps.getBulkDictionaryStorage().deleteData(newData, session);
            return;
        }
        // Same call as execute with the arguments swapped, restoring oldData over newData.
        ps.getBulkDictionaryStorage().updateData(oldData, newData,session);
    }
}
