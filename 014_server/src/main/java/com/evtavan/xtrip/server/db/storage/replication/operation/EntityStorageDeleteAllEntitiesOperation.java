/*
 * Removes every entity of one class as an operation that can be replayed. No entity data is kept,
 * so the operation cannot be undone.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class EntityStorageDeleteAllEntitiesOperation implements PhysicalStorageOperation{

    private final Class<? extends BaseEntity> cls;

    public EntityStorageDeleteAllEntitiesOperation(Class<? extends BaseEntity> cls) {
        // Only the class is held. No entity snapshots are taken.
        this.cls = cls;
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        storage.getEntityStorage().deleteAllEntities(cls, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // Nothing was recorded before the bulk delete, so undo always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "EntityStorage.deleteAllEntities(...)";
    }
}
