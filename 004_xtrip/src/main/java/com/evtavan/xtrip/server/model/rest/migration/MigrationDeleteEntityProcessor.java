/*
 * Deletes migrated entities and their index records from the primary storage. Each decoded
 * MigrationDeletedObject that is found by class and uid has its entity removed. Then every index
 * class registered for that entity class has its rows for the uid fetched and deleted. All of this
 * runs in one unit of work, committed after the loop, and a success response follows whenever no
 * exception escapes.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MigrationDeleteEntityProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        MigrationDeleteObjectRequest request = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        MigrationOperationResponse result = new MigrationOperationResponse();
        PhysicalStorage primaryStorage = MigrationSaveEntityProcessor.getPrimaryStorage();
        final List<MigrationDeletedObject> deletedObjects = MigrationSaveEntityProcessor.readObject(request.getObjects());
        // Nothing below runs for an empty list, including the createSession call.
        if (deletedObjects.size() > 0) {
            LogicalSession ls = LogicalStorage.get().beginUnitOfWork();

            try {
                for (MigrationDeletedObject deletedObject : deletedObjects) {
                    PhysicalEntityData<BaseEntity> existingEntity = primaryStorage.getEntityStorage().loadEntity(deletedObject.getCls(), deletedObject.getUid(), null, ls.getSession());
                    // Indexes are cleared only for entities that exist; a missing uid leaves any
                    // index rows untouched.
                    if (existingEntity != null) {

                        primaryStorage.getEntityStorage().deleteEntity(existingEntity, ls.getSession());

                        // LinkedHashSet keeps the handlers' order and drops repeats, so index
                        // classes X, Y, X from three handlers give two deleteIndexes calls, X then
                        // Y.
                        Set<Class<?>> indexes = new LinkedHashSet<>();
                        for (IndexHandler<BaseEntity, EntityIndex<BaseEntity>> handler : LogicalStorageRegistry.get().getIndexHandlers(deletedObject.getCls())) {
                            indexes.add(handler.getIndexClass());
                        }
                        for (Class idx : indexes) {
                            primaryStorage.getEntityStorage().deleteIndexes(idx
                                    , deletedObject.getUid(), primaryStorage.getEntityStorage().getIndexes(idx, deletedObject.getUid(), ls.getSession()), ls.getSession());
                        }

                    }
                }
                LogicalStorage.get().endUnitOfWork(ls, true);
            } finally {
                // Runs on every path, cancelling the unit of work if a step throws before the
                // commit.
                LogicalStorage.get().cancelUnitOfWork(ls);
            }
            // Called after the unit of work has finished; the returned session is not kept.
            primaryStorage.createSession(null);
        }
        result.setSuccessfull(true);
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

}
