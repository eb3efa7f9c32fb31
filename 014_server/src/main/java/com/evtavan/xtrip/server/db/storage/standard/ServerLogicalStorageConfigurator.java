/*
 * Wires the server's logical storage: it registers interceptors by the stage they hook (entity,
 * asset and dictionary operation start or completion, and database operations), then index
 * handlers chosen from index metadata. registerSimpleIndexHandlers reads every index type from
 * MetaRegistry, so metadata must be loaded before configure runs. Each interceptor is a new
 * instance created for this one registration.
 */
package com.evtavan.xtrip.server.db.storage.standard;

import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.server.assets.AssetDeleteInterceptor;
import com.evtavan.xtrip.server.assets.AssetModificationInterceptor;
import com.evtavan.xtrip.server.assets.ModifiedDateAssetsInterceptor;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheDBOperationsInterceptor;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheOperationCompletedInterceptor;
import com.evtavan.xtrip.server.cache.entity.advanced.AECDbOperationsInterceptor;
import com.evtavan.xtrip.server.cache.entity.advanced.AECOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.dicts.DictionaryDeleteInterceptor;
import com.evtavan.xtrip.server.dicts.ModifiedDateDictionaryInterceptor;
import com.evtavan.xtrip.server.entity.EntityDeleteInterceptor;
import com.evtavan.xtrip.server.entity.EntityModificationInterceptor;
import com.evtavan.xtrip.server.entity.IbusDataSourceInterceptor;
import com.evtavan.xtrip.server.entity.ModifiedDateEntityInterceptor;
import com.evtavan.xtrip.server.scheduler.ScheduledTaskSettingsInterceptor;

public class ServerLogicalStorageConfigurator implements LogicalStorageConfigurator {

    @Override
    public void configure(LogicalStorageRegistry registry) {
        // Interceptors are registered in the order written.
        registry.registerEntityInterceptor(new ScheduledTaskSettingsInterceptor());
        registry.registerAssetOperationStartedInterceptor(new ModifiedDateAssetsInterceptor());
        registry.registerEntityInterceptor(new ModifiedDateEntityInterceptor());
        registry.registerDictionaryOperationStartedInterceptor(new ModifiedDateDictionaryInterceptor());
        registry.registerEntityOperationCompletedInterceptor(new AECOperationCompletedInterceptor());
        registry.registerAssetOperationCompletedInterceptor(new AssetsCacheOperationCompletedInterceptor());
        registry.registerEntityOperationCompletedInterceptor(new EntityModificationInterceptor());
        registry.registerAssetOperationCompletedInterceptor(new AssetModificationInterceptor());
        registry.registerEntityInterceptor(new EntityDeleteInterceptor());
        registry.registerAssetOperationCompletedInterceptor(new AssetDeleteInterceptor());
        registry.registerDictionaryOperationCompletedInterceptor(new DictionaryDeleteInterceptor());

        // The two database-level interceptors are the entity cache and asset cache counterparts of
        // the completion interceptors registered above.
        registry.registerDbInterceptor(new AECDbOperationsInterceptor());
        registry.registerDbInterceptor(new AssetsCacheDBOperationsInterceptor());

        // Index handlers go in after every interceptor except IbusDataSourceInterceptor, which is
        // the last entity interceptor added.
        registerSimpleIndexHandlers(registry);

        registry.registerEntityInterceptor(new IbusDataSourceInterceptor());
    }

    private void registerSimpleIndexHandlers(LogicalStorageRegistry registry) {
        // Both flags are checked separately for each index type, so an index flagged with both
        // gets a SimpleIndexHandler and a NullIndexHandler. Only the exact string "true" counts;
        // "TRUE" or a missing parameter registers nothing.
        for (IndexType indexType : MetaRegistry.get().getIndexes().values()) {
            if ("true".equals(indexType.getParameters().get("useSimpleIndexHandler"))) {
                // SimpleIndexHandler gets only the entity id and chooses the index itself, taking
                // the first flagged index of that entity found in MetaRegistry.
                registry.registerIndexHandler(new SimpleIndexHandler<>(indexType.getEntityId()));
            }
            if ("true".equals(indexType.getParameters().get("useNullIndexHandler"))) {
                // NullIndexHandler also gets the index id, so it resolves the very index being
                // iterated here.
                registry.registerIndexHandler(new NullIndexHandler<>(indexType.getId(), indexType.getEntityId()));
            }
        }
    }
}
