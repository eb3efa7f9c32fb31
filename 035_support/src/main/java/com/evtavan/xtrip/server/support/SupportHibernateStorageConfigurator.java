/*
 * Sets up Hibernate physical storage for the support module. configure first registers the
 * persisted classes from ModelPersistedClasses and SupportAssetsPersistedClasses, then pairs each
 * of the eight product statistics model types with the server-side data class that stores it.
 */
package com.evtavan.xtrip.server.support;

import com.evtavan.xtrip.common.support.model.stats.ProductStatistics;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsActionSourceRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsAgencyRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsArchive;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsGdsRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsLicenseRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsProductTypeRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsStatusRef;
import com.evtavan.xtrip.common.support.model.storage.ModelPersistedClasses;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsActionSourceData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsAgencyRefData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsArchiveData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsGdsRefData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsLicenseRefData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsProductTypeData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsStatusData;

public class SupportHibernateStorageConfigurator implements HibernatePhysicalStorageConfigurator{

    @Override
    public void configure(HibernatePhysicalStorageRegistry registry) {
        // Both class sets are registered before the asset data mappings, so every data class named
        // below has already been registered as persisted.
        registry.registerPersistedClasses(new ModelPersistedClasses());
        registry.registerPersistedClasses(new SupportAssetsPersistedClasses());
        // Each model type maps to exactly one data class; ProductStatisticsGdsRef, for example, is
        // stored as ProductStatisticsGdsRefData. All eight data classes used here are those listed
        // in SupportAssetsPersistedClasses, so a new pair needs its data class added there too.
        registry.registerAssetDataClass(ProductStatisticsStatusRef.class, ProductStatisticsStatusData.class);
        registry.registerAssetDataClass(ProductStatisticsGdsRef.class, ProductStatisticsGdsRefData.class);
        registry.registerAssetDataClass(ProductStatisticsProductTypeRef.class, ProductStatisticsProductTypeData.class);
        registry.registerAssetDataClass(ProductStatisticsAgencyRef.class, ProductStatisticsAgencyRefData.class);
        registry.registerAssetDataClass(ProductStatisticsLicenseRef.class, ProductStatisticsLicenseRefData.class);
        // Besides the reference types, the main statistics record and its archive each get their
        // own data class.
        registry.registerAssetDataClass(ProductStatistics.class, ProductStatisticsData.class);
        registry.registerAssetDataClass(ProductStatisticsActionSourceRef.class, ProductStatisticsActionSourceData.class);
        registry.registerAssetDataClass(ProductStatisticsArchive.class, ProductStatisticsArchiveData.class);
    }

}
