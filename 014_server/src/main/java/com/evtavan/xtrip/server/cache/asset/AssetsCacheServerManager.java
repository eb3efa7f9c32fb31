/*
 * Sets up the server side of the asset cache and registers its parts in the Environment registry.
 * publish creates one CacheState and one AssetsCacheData and shares them between the
 * CachedAssetsStorage (registered as AssetsStorage) and the main cache updater. It also creates a
 * modifications cache, with its own updater and cleaner, and registers that cache. The manager
 * itself is registered last, as AssetsCacheManager. invalidate writes each change into the
 * modifications cache as well as the base cache, and dispose and reset pass through to these parts
 * in a fixed order.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.asset.cache.AssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheActualStorage;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheData;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheUpdater;
import com.evtavan.xtrip.common.model.cache.asset.CachedAssetsStorage;
import com.evtavan.xtrip.common.model.cache.asset.StandardAssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCacheData;

import java.util.Collection;
import java.util.Date;

public class AssetsCacheServerManager extends StandardAssetsCacheManager implements Disposable {

    /**
     * Adds the server parts for the modifications cache to the base factory; publish uses
     * createModificationsCache, both createUpdater overloads and createCleaner, and takes its
     * AssetsCacheData directly instead of calling createCacheData.
     */
    public interface AssetsCacheServerFactory extends StandardAssetsCacheManager.AssetsCacheFactory {

        CacheDataModificationsServerCacheData<AssetReference<?>> createCacheData();

        AssetsCacheServerModificationsCache createModificationsCache(AssetsCacheConfiguration configuration);

        AssetsCacheServerModificationsCacheUpdater createUpdater(CacheDataModificationProvider<AssetReference<?>> modificationsProvider, AssetsCacheServerModificationsCache modificationsCache, AssetsCacheConfiguration configuration);

        AssetsCacheServerModificationsCacheCleaner createCleaner(AssetsCacheServerModificationsCache modificationsCache);
    }

    /**
     * This is the updater of the modifications cache, not the AssetsCacheUpdater given to the base
     * class; it is kept only so dispose can stop it.
     */
    private final AssetsCacheServerModificationsCacheUpdater cacheUpdater;
    private final AssetsCacheServerModificationsCache cache;
    private final AssetsCacheServerModificationsCacheCleaner cacheCleaner;

    /**
     * Private, so publish is the only way to build a manager; the base class gets the storage,
     * main updater, cache data and config, and the three modifications parts stay in this
     * subclass.
     */
    private AssetsCacheServerManager(AssetsCacheUpdater cacheUpdaterValue, AssetsCacheData cacheData, CachedAssetsStorage cachedStorage, CacheState cacheState, AssetsCacheServerModificationsCache modificationsCache,
                                     AssetsCacheServerModificationsCacheUpdater modificationsCacheUpdater,
                                     AssetsCacheServerModificationsCacheCleaner modificationsCacheCleaner,
                                     AssetsCacheConfiguration config) {
        super(cachedStorage, cacheUpdaterValue, cacheData, config);
        this.cache = modificationsCache;
        this.cacheUpdater = modificationsCacheUpdater;
        this.cacheCleaner = modificationsCacheCleaner;
    }

    /**
     * Order matters: the storage is registered before any modifications part exists, and the
     * manager is registered last, after everything it refers to has been built.
     */
    public static void publish(AssetsCacheServerFactory factory, AssetsCacheConfiguration config) {
        CacheState cacheState = new CacheState();
        AssetsCacheActualStorage actualStorage = factory.createActualStorage();
        AssetsCacheData cacheData = new AssetsCacheData();
        CachedAssetsStorage storage = new CachedAssetsStorage(actualStorage, config, cacheData, cacheState);
        Environment.publish(AssetsStorage.class, storage);
        AssetsCacheServerModificationsCache modificationsCache = factory.createModificationsCache(config);
        AssetsCacheServerModificationsCacheUpdater modificationsCacheUpdater =
                factory.createUpdater(factory.createModificationProvider(), modificationsCache, config);
        AssetsCacheServerModificationsCacheCleaner cleaner = factory.createCleaner(modificationsCache);
        Environment.publish(AssetsCacheServerModificationsCache.class, modificationsCache);
        // This overload builds the main cache updater, which gets the modifications cache together
        // with the same cacheState and cacheData the storage holds, so both work on one state.
        AssetsCacheUpdater cacheUpdater = factory.createUpdater(modificationsCache, config, cacheState, cacheData);
        Environment.publish(AssetsCacheManager.class, new AssetsCacheServerManager(cacheUpdater, cacheData, storage, cacheState, modificationsCache, modificationsCacheUpdater, cleaner, config));
    }

    @Override
    public void invalidate(Collection<ModificationData<AssetReference<?>>> refs) {
        for (ModificationData<AssetReference<?>> data : refs) {
            cache.registerUpdatedEntity(data, new Date());
        }
        super.invalidate(refs);
    }

    @Override
    public void dispose() {
        // The modifications updater and cleaner are stopped before the base class is disposed.
        cacheUpdater.dispose();
        cacheCleaner.dispose();
        super.dispose();
    }

    @Override
    public void reset() {
        // The base state is cleared before the modifications cache.
        super.reset();
        cache.reset();
    }

}
