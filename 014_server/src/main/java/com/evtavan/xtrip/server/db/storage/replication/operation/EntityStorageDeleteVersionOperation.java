/*
 * Deletes one version of an entity as an operation that can be undone. The entity data, the
 * version number and a snapshot of the entity to go back to are stored. Undo works on the whole
 * entity: it saves restoreData over data, not just the one version.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class EntityStorageDeleteVersionOperation<E extends BaseEntity> implements PhysicalStorageOperation{

    private final PhysicalEntityData<E> data;
    /**
     * The number of the version to delete. It is passed to deleteVersion unchanged and restore
     * does not use it.
     */
    private final int versionNumber;
    private final PhysicalEntityData<E> restoreData;

    public EntityStorageDeleteVersionOperation(PhysicalEntityData<E> data, int versionNumber, PhysicalEntityData<E> restoreData) {
        this.data = CloneHelper.clone(data);
        this.versionNumber = versionNumber;
        // Both snapshots are cloned, and clone returns null for null input.
        this.restoreData = CloneHelper.clone(restoreData);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // restoreData is passed along with the delete as well as kept for restore.
        storage.getEntityStorage().deleteVersion(data, versionNumber, restoreData, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // The whole entity is written back from restoreData, with data as the state it replaces.
        storage.getEntityStorage().saveEntity(restoreData, data, session);
    }

    @Override
    public String toString() {
        return "EntityStorage.deleteVersion(...)";
    }
}
