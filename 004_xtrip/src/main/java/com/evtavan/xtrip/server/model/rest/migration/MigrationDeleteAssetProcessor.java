/*
 * Deletes migrated assets from the primary storage by class and uid. The request's serialized
 * object list is decoded into MigrationDeletedObject entries. All of them are removed inside one
 * unit of work that is committed at the end. Uids that are not found are skipped, and the response
 * reports success whenever no exception escapes.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;

public class MigrationDeleteAssetProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        MigrationDeleteObjectRequest request = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        MigrationOperationResponse result = new MigrationOperationResponse();
        PhysicalStorage primaryStorage = MigrationSaveEntityProcessor.getPrimaryStorage();
        final List<MigrationDeletedObject> deletedObjects = MigrationSaveEntityProcessor.readObject(request.getObjects());
        // An empty list opens no unit of work and still yields success.
        if (deletedObjects.size() > 0) {
            LogicalSession logicalSession = LogicalStorage.get().beginUnitOfWork();
            try {
                for (MigrationDeletedObject deletedObject : deletedObjects) {
                    PhysicalAssetData<BaseAsset> existingAsset = primaryStorage.getAssetStorage().loadAsset(deletedObject.getCls(), deletedObject.getUid(), logicalSession.getSession());
                    if (existingAsset != null) {
                        // Example: for uids u1, u2 and u3 where u2 is not stored, u1 and u3 are
                        // deleted and the reply is still successful.
                        primaryStorage.getAssetStorage().deleteAsset(existingAsset, logicalSession.getSession());
                    }
                }
                LogicalStorage.get().endUnitOfWork(logicalSession, true);
            } finally {
                // Runs after the commit and also when a load or delete throws, so the unit of work
                // is cancelled on failure.
                LogicalStorage.get().cancelUnitOfWork(logicalSession);
            }
        }
        result.setSuccessfull(true);
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }
}
