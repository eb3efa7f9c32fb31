/*
 * Registers asset cache handlers for the five product statistics reference types: gds, status,
 * product type, license and agency. The nocache system property turns this off. Each type gets two
 * registrations, a resolve handler and a simple search handler keyed on the id property. Every
 * handler identifies the type it serves through getType.
 */
package com.evtavan.xtrip.server.support.model.storage;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurationResolveHandler;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurationSimpleSearchHandler;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurator;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsAgencyRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsGdsRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsLicenseRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsProductTypeRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsStatusRef;

public class AssetsCacheServerSupportConfigurator implements AssetsCacheConfigurator{
    @Override public void configure(AssetsCacheConfiguration config) {
        // Only the exact string true disables caching. When this returns early, no handler is
        // registered for any of the five types. Any other value, or an absent property, registers
        // all ten handlers.
        if("true".equals(System.getProperty("midoffice.assets-storage.nocache")))
            return;
        // First group: one resolve handler per reference type. Each anonymous body only supplies
        // the class the handler applies to.
        config.register(new AssetsCacheConfigurationResolveHandler<ProductStatisticsGdsRef>() {
            @Override
            public Class<ProductStatisticsGdsRef> getType() {
                return ProductStatisticsGdsRef.class;
            }
        });
        config.register(new AssetsCacheConfigurationResolveHandler<ProductStatisticsStatusRef>() {
            @Override
            public Class<ProductStatisticsStatusRef> getType() {
                return ProductStatisticsStatusRef.class;
            }
        });
        config.register(new AssetsCacheConfigurationResolveHandler<ProductStatisticsProductTypeRef>() {
            @Override
            public Class<ProductStatisticsProductTypeRef> getType() {
                return ProductStatisticsProductTypeRef.class;
            }
        });
        config.register(new AssetsCacheConfigurationResolveHandler<ProductStatisticsLicenseRef>() {
            @Override
            public Class<ProductStatisticsLicenseRef> getType() {
                return ProductStatisticsLicenseRef.class;
            }
        });
        config.register(new AssetsCacheConfigurationResolveHandler<ProductStatisticsAgencyRef>() {
            @Override
            public Class<ProductStatisticsAgencyRef> getType() {
                return ProductStatisticsAgencyRef.class;
            }
        });

        // Second group: one search handler per type, all built on StatisticsFindByIdHandler, so
        // the same five classes can also be looked up by their id property.
        config.register(new StatisticsFindByIdHandler<ProductStatisticsGdsRef>() {
            @Override
            public Class<ProductStatisticsGdsRef> getType() {
                return ProductStatisticsGdsRef.class;
            }
        });
        config.register(new StatisticsFindByIdHandler<ProductStatisticsStatusRef>() {
            @Override
            public Class<ProductStatisticsStatusRef> getType() {
                return ProductStatisticsStatusRef.class;
            }
        });
        config.register(new StatisticsFindByIdHandler<ProductStatisticsProductTypeRef>() {
            @Override
            public Class<ProductStatisticsProductTypeRef> getType() {
                return ProductStatisticsProductTypeRef.class;
            }
        });
        config.register(new StatisticsFindByIdHandler<ProductStatisticsLicenseRef>() {
            @Override
            public Class<ProductStatisticsLicenseRef> getType() {
                return ProductStatisticsLicenseRef.class;
            }
        });
        config.register(new StatisticsFindByIdHandler<ProductStatisticsAgencyRef>() {
            @Override
            public Class<ProductStatisticsAgencyRef> getType() {
                return ProductStatisticsAgencyRef.class;
            }
        });
    }

    /**
     * Abstract base that fixes the searched property name to id. Subclasses only have to supply
     * getType. Changing the returned string changes the property searched for all five registered
     * types at once.
     */
    static abstract class StatisticsFindByIdHandler<A extends BaseAsset> implements AssetsCacheConfigurationSimpleSearchHandler<A>{
        @Override
        public String getPropertyName() {
            return "id";
        }
    }
}
