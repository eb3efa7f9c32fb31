/*
 * Base class for entity-cache tests that publishes a server cache manager wired to a counting
 * actual storage, so subclasses can check how many requests reach the backing store.
 * publishEntityStorage builds a configuration, applies the standard server configurator and then
 * the configureEntityCache hook, and publishes a manager built by an inline factory. Apart from
 * the actual storage, the factory returns new standard server components. getManager reads the
 * published EntityCacheManager back.
 */
package com.evtavan.xtrip.server.model.cache.entity;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECActualStorage;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECData;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECManager;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECUpdater;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerManager;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerModificationsCache;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerModificationsCacheCleaner;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerModificationsCacheUpdater;
import com.evtavan.xtrip.server.cache.entity.advanced.AECServerModificationsProvider;
import com.evtavan.xtrip.server.model.AECStandardServerConfigurator;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.io.File;

abstract class AECTestBase extends ModelTestBase {

    /**
     * Created per test instance and handed to the manager by the factory, so the counters see
     * every storage call the manager makes.
     */
    protected TestAECActualStorage actualStorage = new TestAECActualStorage();

    protected void publishEntityStorage() throws Exception {
        AECConfiguration configuration = new AECConfiguration();
        // Set before the standard configurator and the subclass hook run, so either of them can
        // still change it.
        configuration.setUpdatePeriodInSeconds(0);
        new AECStandardServerConfigurator().configure(configuration);
        // Subclass hook; ConcurrentEntityLoadTest uses it to register a handler for its own entity
        // type.
        configureEntityCache(configuration);
        AECServerManager.publish(new AECServerManager.AECServerFactory() {
            @Override
            public AECUpdater createUpdater(CacheDataModificationProvider<EntityReference<?>> dataProvider,
                                            AECData cacheData, CacheState cacheState, AECConfiguration config) {
                // Builds the entity cache updater from the parts the manager passes in.
                return new AECUpdater(dataProvider, cacheData, cacheState, config);
            }

            @Override
            public CacheState createState() {
                return new CacheState();
            }

            @Override
            public CacheDataModificationProvider<EntityReference<?>> createModificationProvider() {
                return new AECServerModificationsProvider();
            }

            @Override
            public AECActualStorage createActualStorage() {
                // Returns the shared field rather than a new object, so the manager's calls go
                // through the counters that tests read.
                return actualStorage;
            }

            @Override
            public AECServerModificationsCache createModificationsCache(AECConfiguration config) {
                // Stores modification data in the "entity-modifications/" subfolder of the
                // environment's data folder.
                return new AECServerModificationsCache(config,
                        new File(Environment.getDataFolder(), "entity-modifications/"));
            }

            @Override
            public AECServerModificationsCacheCleaner createCleaner(AECServerModificationsCache cache) {
                return new AECServerModificationsCacheCleaner(cache, 0, 72);
            }

            @Override
            public AECServerModificationsCacheUpdater
            createUpdater(CacheDataModificationProvider<EntityReference<?>> modificationsProvider,
                          AECServerModificationsCache cache, AECConfiguration config) {
                // Builds the updater that fills the modifications cache from the modifications
                // provider.
                return new AECServerModificationsCacheUpdater(modificationsProvider, cache, config);
            }
        }, configuration);
    }

    AECManager getManager() {
        // The cast throws ClassCastException if the published EntityCacheManager is not an
        // AECManager.
        return (AECManager) Environment.getPublished(EntityCacheManager.class);
    }
}
