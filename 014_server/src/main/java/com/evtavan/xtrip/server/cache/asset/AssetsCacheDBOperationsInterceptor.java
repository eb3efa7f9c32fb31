/*
 * Collects cache modification records during a unit of work in a thread-local set; on a successful
 * commit it invalidates them in the local cache and broadcasts each over a JMS topic. Records
 * arrive through add, called by the operation-completed interceptor. A failed commit or a
 * cancelled unit of work discards them, so invalidation only follows committed changes. Nothing is
 * gathered or sent unless the published AssetsCacheManager is a StandardAssetsCacheManager.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.cache.AssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager;
import com.evtavan.xtrip.common.model.cache.asset.StandardAssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.server.db.DbInterceptor;
import com.evtavan.xtrip.server.jms.JMSFacade;

import java.util.HashSet;
import java.util.Set;

public class AssetsCacheDBOperationsInterceptor implements DbInterceptor {

    @Override
    public double getPriority() {
        // Same priority value as AssetsCacheOperationCompletedInterceptor.
        return 11.0;
    }

    @Override
    public void afterLoad(Object data, Object loadContext) {
    }

    @Override
    public void afterDelete(Object data) {
    }

    @Override
    public void beforeSave(Object data) {
    }

    @Override
    public void afterBeginUnitOfWork() {

    }

    @Override
    public void beforeCommit() {

    }

    @Override
    public void commitSucceded() {
        if (pool.get() == null) {
            return;
        }
        StandardAssetsCacheManager manager = getManager();
        // The manager went away after records were gathered; the pool is still cleared so the
        // thread does not carry stale records into its next unit of work.
        if (manager == null) {
            pool.remove();
            return;
        }
        try {
            for (final ModificationData<AssetReference<?>> item : pool.get()) {
                // Records whose type the manager does not cache are neither invalidated nor
                // published.
                if (manager.isCached(item.getItem().getType())) {
                    manager.invalidate(item);
                    // Listeners on this topic, such as AssetsCacheJMSListener, invalidate the same
                    // record in their own cache manager.
                    Environment.<JMSFacade>getPublished(JMSFacade.class)
                        .publishMessageAsync(AssetsCacheJMSListener.TOPIC_ID, item);
                }
            }
        } finally {
            // Clearing in finally empties the pool even when invalidate or publish throws partway
            // through.
            pool.remove();
        }
    }

    @Override
    public void commitFailed() {
        if (pool.get() != null) {
            pool.remove();
        }
    }

    @Override
    public void afterCancelUnitOfWork() {
        if (pool.get() != null) {
            pool.remove();
        }
    }

    /**
     * Static, so all instances share one set per thread; being a HashSet, records equal to one
     * already added are kept once.
     */
    private static final ThreadLocal<Set<ModificationData<AssetReference<?>>>> pool = new ThreadLocal<>();

    void add(BaseAsset value) {
        // Wraps the asset in an AssetReference together with the groups computed for it.
        add(new ModificationData<>(new AssetReference<>(value), GroupsHandlerManager.getGroups(value)));
    }

    void add(ModificationData<AssetReference<?>> value) {
        // Without a standard cache manager nothing is recorded, so commitSucceded has nothing to
        // send.
        if (getManager() == null) {
            return;
        }
        Set<ModificationData<AssetReference<?>>> set = pool.get();
        if (set == null) {
            set = new HashSet<>();
            pool.set(set);
        }
        set.add(value);
    }

    /**
     * Null when no AssetsCacheManager is published or the published one is not a
     * StandardAssetsCacheManager.
     */
    StandardAssetsCacheManager getManager() {
        return (StandardAssetsCacheManager) (Environment.isPublished(AssetsCacheManager.class)
            && StandardAssetsCacheManager.class.isAssignableFrom(
            Environment.<AssetsCacheManager>getPublished(AssetsCacheManager.class).getClass())
            ? Environment.<AssetsCacheManager>getPublished(AssetsCacheManager.class)
            : null);
    }

}
