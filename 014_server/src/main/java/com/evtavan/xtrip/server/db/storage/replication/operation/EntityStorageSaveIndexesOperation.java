/*
 * Wraps one saveIndexes call on an entity storage as a reversible step. Execute writes the
 * per-storage index lists for the index class under a container uid, and restore calls
 * deleteIndexes for the same class, uid and map.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.List;
import java.util.Map;

public class EntityStorageSaveIndexesOperation<E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> implements PhysicalStorageOperation {

    private final Class<I> cls;
    private final Map<EntityPhysicalStorage, List<D>> indexes;
    private final String containerUid;

    public EntityStorageSaveIndexesOperation(Class<I> cls, Map<EntityPhysicalStorage, List<D>> indexes, String containerUid) {
        this.cls = cls;
        this.indexes = indexes;
        this.containerUid = containerUid;
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // A null or empty map leaves nothing to write, so the storage is not called.
        if (indexes != null && !indexes.isEmpty())
            storage.getEntityStorage().saveIndexes(cls, indexes, containerUid, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // This step is guarded by the uid, not the map, so a null or empty map still reaches
        // deleteIndexes while a blank uid skips it.
        if (!TextUtil.isBlank(containerUid))
            storage.getEntityStorage().deleteIndexes(cls, containerUid, indexes, session);
    }

    @Override
    public String toString() {
        return "EntityStorage.saveIndexes(...)";
    }
}
