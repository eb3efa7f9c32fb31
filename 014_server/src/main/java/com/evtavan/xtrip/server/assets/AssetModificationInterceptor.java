/*
 * After saves and deletes of cached asset types, stores a ModifiedObjectReference. The reference
 * holds the asset, its groups from GroupsHandlerManager, and whether it was modified or deleted.
 * The batch afterSave does the same for each asset in turn. All three paths go through ignoreIt,
 * which switches the interceptor off entirely unless the new polling mode is active.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.cache.AssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.cache.common.OperationType;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.server.db.PollingConfiguration;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationCompletedInterceptor;

/**
 * Интрецептор, регистрирующий изменение и удаление кэшируемых сущностей
 */
public class AssetModificationInterceptor implements AssetStorageOperationCompletedInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void afterSave(SessionCallback ss, BaseAsset data) throws Exception {
        if (ignoreIt(data))
            return;

        LogicalStorage.get().getAssetStorage().save(new ModifiedObjectReference(data,
                GroupsHandlerManager.getGroups(data),
                OperationType.MODIFIED));
    }

    @Override
    public void afterDelete(SessionCallback ss, BaseAsset data) throws Exception {
        if (ignoreIt(data))
            return;

        LogicalStorage.get().getAssetStorage().save(new ModifiedObjectReference(data,
                GroupsHandlerManager.getGroups(data),
                OperationType.DELETED));
    }


    @Override
    public <A extends BaseAsset> void afterSave(SessionCallback ms, Iterable<A> assets) throws Exception {
        // Each asset in the batch is checked on its own, so skipping one does not stop the others
        // from being recorded.
        for (A asset : assets) {
            if (ignoreIt(asset))
                continue;

            LogicalStorage.get().getAssetStorage().save(new ModifiedObjectReference(asset,
                    GroupsHandlerManager.getGroups(asset),
                    OperationType.MODIFIED));
        }
    }

    private static boolean ignoreIt(BaseAsset data) {
        // Under the old polling mode nothing is recorded at all.
        if (!PollingConfiguration.isNewPolling())
            return true;

        // Reference and sync-record assets are excluded, so the references this interceptor saves
        // are not themselves recorded.
        if (data instanceof ModifiedObjectReference
                || data instanceof DeletedObjectReference
                || data.getClass().getName().equals("com.evtavan.xtrip.common.vip.sync.StorageSyncRecord"))
            return true;

        // Only types the assets cache manager caches are recorded; saving an asset of an uncached
        // type produces no reference.
        if (!AssetsCacheManager.get().isCached(data.getClass()))
            return true;
        return false;
    }
}
