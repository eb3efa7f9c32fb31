/*
 * Hooks into completed asset storage saves and deletes and queues each touched asset with the
 * AssetsCacheDBOperationsInterceptor found in LogicalStorageRegistry. That interceptor then
 * invalidates caches once the transaction commits. Every hook returns without work when
 * AssetsStorage, the registered DB interceptor or a StandardAssetsCacheManager is missing. A
 * delete of a cached type also saves a DeletedAssetReference for the removed asset.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.asset.cache.AssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.asset.DeletedAssetReference;
import com.evtavan.xtrip.common.model.cache.asset.StandardAssetsCacheManager;
import com.evtavan.xtrip.server.db.DbInterceptor;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationCompletedInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AssetsCacheOperationCompletedInterceptor implements AssetStorageOperationCompletedInterceptor {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    @Override
    public double getPriority() {
        return 11.0;
    }

    /**
     * Scans the registry for the first AssetsCacheDBOperationsInterceptor; logs a warning when the
     * registry is not published and an error when no such interceptor is registered, returning
     * null in both cases.
     */
    private AssetsCacheDBOperationsInterceptor getDbInterceptor() {
        if (!Environment.isPublished(LogicalStorageRegistry.class)) {
            log.warn(String.format("%s is not registered", LogicalStorageRegistry.class.getName()));
            return null;
        }
        AssetsCacheDBOperationsInterceptor res = null;
        for (DbInterceptor item : LogicalStorageRegistry.get().getDbInterceptors()) {
            if (item instanceof AssetsCacheDBOperationsInterceptor) {
                res = (AssetsCacheDBOperationsInterceptor) item;
                break;
            }
        }
        if (res == null) {
            log.error(String.format("%s is not registered", AssetsCacheDBOperationsInterceptor.class.getName()));
        }
        return res;
    }

    @Override
    public void afterSave(SessionCallback ss, BaseAsset data) throws Exception {
        // getDbInterceptor is evaluated again on the add line below, so each hook scans the
        // registry at least twice.
        if (AssetsStorage.get() == null || getDbInterceptor() == null) {
            return;
        }
        if (getManager() == null) {
            return;
        }
        // Only queued here; the actual invalidation waits until the unit of work commits.
        getDbInterceptor().add(data);
    }

    @Override
    public void afterDelete(SessionCallback ss, BaseAsset data) throws Exception {
        if (AssetsStorage.get() == null || getDbInterceptor() == null) {
            return;
        }
        if (getManager() == null) {
            return;
        }
        getDbInterceptor().add(data);
        // Only cached classes get a DeletedAssetReference, and it is saved through AssetsStorage,
        // not this session.
        if (getManager().isCached(data.getClass())) {
            AssetsStorage.get().save(new DeletedAssetReference(data));
        }
    }

    @Override
    public <A extends BaseAsset> void afterSave(SessionCallback ms, Iterable<A> assets) throws Exception {
        if (AssetsStorage.get() == null || getDbInterceptor() == null) {
            return;
        }
        if (getManager() == null) {
            return;
        }
        // Each asset is queued on its own; equal records end up once in the interceptor's set.
        for (A asset : assets) {
            getDbInterceptor().add(asset);
        }
    }

    /**
     * Same check as in the DB interceptor: the published manager cast to
     * StandardAssetsCacheManager, or null.
     */
    StandardAssetsCacheManager getManager() {
        return (StandardAssetsCacheManager) (Environment.isPublished(AssetsCacheManager.class)
            && StandardAssetsCacheManager.class.isAssignableFrom(
            Environment.<AssetsCacheManager>getPublished(AssetsCacheManager.class).getClass())
            ? Environment.<AssetsCacheManager>getPublished(AssetsCacheManager.class)
            : null);
    }
}
