/*
 * Deletes the indexes of one index class under a container uid as an operation that can be undone.
 * Unlike the other operations, the restore map is kept by reference, not cloned. execute hands it
 * to deleteIndexes, and restore saves whatever entries it holds at that time back through
 * saveIndexes.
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

public class EntityStorageDeleteIndexesOperation<E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E,I>> implements PhysicalStorageOperation{

    private final Class<I> cls;

    /**
     * A blank uid makes execute do nothing. restore does not check it.
     */
    private final String containerUid;

    /**
     * Index data grouped by entity storage. The same map object is shared with deleteIndexes and
     * later read by restore, so changes to it between the two calls change what is restored.
     */
    private final Map<EntityPhysicalStorage, List<D>> restoreData;

    public EntityStorageDeleteIndexesOperation(Class<I> cls, String containerUid, Map<EntityPhysicalStorage, List<D>> restoreData) {
        this.cls = cls;
        this.containerUid = containerUid;
        // Stored without copying, unlike the cloned data in the other operations.
        this.restoreData = restoreData;
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // With no container uid, execute skips the delete entirely.
        if(!TextUtil.isBlank(containerUid)){
            storage.getEntityStorage().deleteIndexes(cls, containerUid, restoreData, session);
        }
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // With a null or empty map there is nothing to put back, so restore does nothing.
        if(restoreData!=null && !restoreData.isEmpty()){
            storage.getEntityStorage().saveIndexes(cls, restoreData, containerUid, session);
        }
    }

    @Override
    public String toString() {
        return "EntityStorage.deleteIndexes(...)";
    }
}
