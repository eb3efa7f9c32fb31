/*
 * Saves one entity as an operation that can be undone. The entity data and its earlier state are
 * both cloned when the operation is built. execute saves the data only if it is not null. restore
 * writes the earlier state back or deletes the entity, depending on whether an earlier state was
 * given.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class EntityStorageSaveEntityOperation<E extends BaseEntity> implements PhysicalStorageOperation{

    /**
     * The entity data to save. When it is null, execute does nothing.
     */
    private final PhysicalEntityData<E> etc;

    /**
     * The entity before the save, or null if it was new.
     */
    private final PhysicalEntityData<E> restoreData;

    public EntityStorageSaveEntityOperation(PhysicalEntityData<E> etc, PhysicalEntityData<E> restoreData) {
        this.etc = CloneHelper.clone(etc);
        this.restoreData = CloneHelper.clone(restoreData);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // A null entity skips the save.
        if(etc!=null){
            storage.getEntityStorage().saveEntity(etc, restoreData, session);
        }
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // Earlier state present: save restoreData, with etc as the state it replaces. Earlier
        // state absent: the entity was new, so undo deletes etc.
        if(restoreData!=null){
            storage.getEntityStorage().saveEntity(restoreData, etc, session);
        }else{
            storage.getEntityStorage().deleteEntity(etc, session);
        }
    }

    @Override
    public String toString() {
        return "EntityStorage.saveEntity(...)";
    }
}
