/*
 * Removes all indexes of one index class as an operation that can be replayed. No index data is
 * kept, so the operation cannot be undone.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class EntityStorageDeleteAllIndexesOperation implements PhysicalStorageOperation{

    /**
     * The class of the index type to clear. The nested wildcard leaves the entity type open.
     */
    private final Class<? extends EntityIndex<? extends BaseEntity>> cls;

    public EntityStorageDeleteAllIndexesOperation(Class<? extends EntityIndex<? extends BaseEntity>> cls) {
        this.cls = cls;
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // The raw cast drops the nested wildcard so the class can be passed to deleteAllIndexes.
        storage.getEntityStorage().deleteAllIndexes((Class) cls, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // No index data was captured, so undo always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "EntityStorage.deleteAllIndexes(...)";
    }
}
