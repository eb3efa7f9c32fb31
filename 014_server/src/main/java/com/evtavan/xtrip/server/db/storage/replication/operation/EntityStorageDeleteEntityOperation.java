/*
 * Deletes one entity as an operation that can be undone. A snapshot is cloned when the operation
 * is built. When that snapshot is null, both execute and restore do nothing.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class EntityStorageDeleteEntityOperation<E extends BaseEntity> implements PhysicalStorageOperation{

    private final PhysicalEntityData<E> data;

    public EntityStorageDeleteEntityOperation(PhysicalEntityData<E> data) {
        // A null argument clones to null, which makes both execute and restore skip.
        this.data = CloneHelper.clone(data);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        if(data!=null){
            storage.getEntityStorage().deleteEntity(data, session);
        }
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        if(data!=null){
            // Null as the earlier state saves the entity as though it were new, since it did not
            // exist after the delete.
            storage.getEntityStorage().saveEntity(data, null, session);
        }
    }

    @Override
    public String toString() {
        return "EntityStorage.deleteEntity(...)";
    }
}
