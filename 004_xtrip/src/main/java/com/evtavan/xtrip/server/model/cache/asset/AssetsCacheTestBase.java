/*
 * A base class for tests that publishes a server assets cache wired to test doubles.
 * publishAssetStorage builds a configuration with a zero update period and lets
 * configureAssetsStorage fill it in. It then publishes through AssetsCacheServerManager with an
 * anonymous factory. The factory always hands out the same counting actualStorage, and it records
 * the updaters it creates in cacheUpdater and modificationCacheUpdater. This lets subclasses read
 * request counts and run update checks on demand. getManager returns whatever AssetsCacheManager
 * is published in Environment.
 */
package com.evtavan.xtrip.server.model.cache.asset;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.asset.cache.AssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheActualStorage;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheData;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheUpdater;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerManager;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCache;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCacheCleaner;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCacheUpdater;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsProvider;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCacheData;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.io.File;

abstract class AssetsCacheTestBase extends ModelTestBase {

    /**
     * One instance is created per test object and returned on every createActualStorage call, so
     * the counters a test reads belong to the storage the factory hands out.
     */
    protected TestAssetsActualStorage actualStorage = new TestAssetsActualStorage();
    /**
     * Stays null until the factory's createUpdater for the cache data is called; after that, tests
     * call check on it directly.
     */
    protected AssetsCacheUpdater cacheUpdater;
    protected TestAssetsCacheModificationDataUpdater modificationCacheUpdater;

    protected void publishAssetStorage() {
        AssetsCacheConfiguration configuration = new AssetsCacheConfiguration();
        configuration.setUpdatePeriodInSeconds(0);
        configureAssetsStorage(configuration);

        // factory that hands out counting storage and checkable updaters to the tests
        AssetsCacheServerManager.AssetsCacheServerFactory factory = new AssetsCacheServerManager.AssetsCacheServerFactory() {
            @Override
            public AssetsCacheUpdater createUpdater(CacheDataModificationProvider<AssetReference<?>> provider, AssetsCacheConfiguration config, CacheState cacheState, AssetsCacheData cacheData) {
                cacheUpdater = new AssetsCacheUpdater(provider, cacheData, cacheState, config);
                return cacheUpdater;
            }

            @Override
            public AssetsCacheActualStorage createActualStorage() {
                return actualStorage;
            }

            @Override
            public AssetsCacheServerModificationsCacheUpdater createUpdater(CacheDataModificationProvider<AssetReference<?>> modificationsProvider, AssetsCacheServerModificationsCache cache, AssetsCacheConfiguration config) {
                // Creates the test subclass rather than the base updater so that the integration
                // test can call check on it; like cacheUpdater, the field keeps the last instance
                // created.
                modificationCacheUpdater = new TestAssetsCacheModificationDataUpdater(modificationsProvider, cache, config);
                return modificationCacheUpdater;
            }

            @Override
            public AssetsCacheServerModificationsCache createModificationsCache(AssetsCacheConfiguration config) {
                // Modification records go in an "assets-modifications/" folder under Environment's
                // data folder.
                return new AssetsCacheServerModificationsCache(config, new File(Environment.getDataFolder(), "assets-modifications/"));
            }
            @Override
            public CacheDataModificationProvider<AssetReference<?>> createModificationProvider() {
                // The cast goes through the raw CacheDataModificationProvider type to fit the
                // AssetReference<?> generic return; the compiler does not check this cast.
                return (CacheDataModificationProvider) new AssetsCacheServerModificationsProvider();
            }

            @Override
            public AssetsCacheServerModificationsCacheCleaner createCleaner(AssetsCacheServerModificationsCache cache) {
                return new AssetsCacheServerModificationsCacheCleaner(cache, 0, 72);
            }

            @Override
            public CacheDataModificationsServerCacheData<AssetReference<?>> createCacheData() {
                return new CacheDataModificationsServerCacheData<>();
            }

            @Override
            public CacheState createState() {
                return new CacheState();
            }
        };

        AssetsCacheServerManager.publish(factory, configuration);
        log.info("assets storage successfully registered");
    }


    /**
     * Package-private lookup that returns the manager from Environment, so it only gives the cache
     * set up here after publishAssetStorage has run.
     */
    AssetsCacheManager getManager() {
        return Environment.getPublished(AssetsCacheManager.class);
    }

}
