/*
 * Deletes migrated dictionary entries from the primary storage, following the same steps as the
 * asset delete processor. Each decoded MigrationDeletedObject is looked up by class and uid
 * through the dictionary storage and removed when found. All of this happens within one unit of
 * work that is committed after the loop. Missing entries are skipped, and success is reported
 * whenever no exception escapes.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;

public class MigrationDeleteDictionaryProcessor extends BaseProcessor{

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        MigrationDeleteObjectRequest request = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        MigrationOperationResponse result = new MigrationOperationResponse();
        PhysicalStorage primaryStorage = MigrationSaveEntityProcessor.getPrimaryStorage();
        final List<MigrationDeletedObject> deletedObjects = MigrationSaveEntityProcessor.readObject(request.getObjects());
        // Skipped for an empty list, so no unit of work is begun and the reply is still
        // successful.
        if (deletedObjects.size() > 0) {
            LogicalSession ls = LogicalStorage.get().beginUnitOfWork();

            try {
                for (MigrationDeletedObject deletedObject : deletedObjects) {
                    PhysicalDictionaryData<BaseDictionary> existingDictionary = primaryStorage.getDictionaryStorage().
                            findDictionaryByUid(deletedObject.getCls(), deletedObject.getUid(), false, ls.getSession());
                        // A uid that is not stored is ignored rather than treated as an error.
                        if (existingDictionary != null) {
                            primaryStorage.getDictionaryStorage().deleteDictionary(existingDictionary, ls.getSession());
                        }
                }
                LogicalStorage.get().endUnitOfWork(ls, true);
            } finally {
                // Always runs, cancelling the unit of work if findDictionaryByUid or
                // deleteDictionary throws before the commit.
                LogicalStorage.get().cancelUnitOfWork(ls);
            }
        }
        result.setSuccessfull(true);
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

}
