/*
 * After an entity save or delete completes, publishes a ModifiedObjectReference to asset storage.
 * The reference is tagged MODIFIED or DELETED and carries the cache groups resolved for the
 * container. Publishing happens only when new polling is on and EntityCacheManager caches the
 * entity's type; otherwise both hooks return without effect. The rollback, restore and
 * index-update hooks are empty, so those operations publish nothing.
 */
package com.evtavan.xtrip.server.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.cache.common.OperationType;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.server.db.PollingConfiguration;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.EntityOperationContextData;
import com.evtavan.xtrip.server.db.storage.model.EntityStorageOperationCompletedInterceptor;

import java.util.List;

public class EntityModificationInterceptor implements EntityStorageOperationCompletedInterceptor {
    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public <E extends BaseEntity> void afterSave(SessionCallback ss, EntityContainer<E> data, List<BaseIndexData<E, EntityIndex<E>>> indexes, boolean withCheckPoint, EntityOperationContextData context) throws Exception {
        if (ignoreIt(data)){
            return;
        }
        // Groups are resolved here from the container as saved, which ties the reference to the
        // entity's post-save state.
        LogicalStorage.get().getAssetStorage().save(new ModifiedObjectReference(data, GroupsHandlerManager.getGroups(data), OperationType.MODIFIED));
    }

    @Override
    public <E extends BaseEntity> void afterDelete(SessionCallback ss, EntityContainer<E> data, EntityOperationContextData context) throws Exception {
        if (ignoreIt(data)){
            return;
        }
        // Deletes use the same reference type tagged DELETED, so a reader can tell removals from
        // updates by the operation type alone.
        LogicalStorage.get().getAssetStorage().save(new ModifiedObjectReference(data, GroupsHandlerManager.getGroups(data), OperationType.DELETED));
    }

    @Override
    public <E extends BaseEntity> void afterRollback(SessionCallback ss, EntityContainer<E> data, List<BaseIndexData<E, EntityIndex<E>>> indexes) throws Exception {

    }

    @Override
    public <E extends BaseEntity> void afterRestore(SessionCallback ss, EntityContainer<E> data, List<BaseIndexData<E, EntityIndex<E>>> indexes) throws Exception {

    }

    @Override
    public <E extends BaseEntity> void afterIndexUpdate(SessionCallback ss, EntityContainer<E> data, List<BaseIndexData<E, EntityIndex<E>>> indexes) throws Exception {

    }

    /**
     * Returns true when either new polling is off or the entity type is not cached. For example,
     * with new polling on but the type uncached, the reference is still skipped.
     */
    private static <E extends BaseEntity> boolean ignoreIt(EntityContainer<E> data){
        return !PollingConfiguration.isNewPolling() || !EntityCacheManager.get().isCached(data.getEntityType());
    }
}
