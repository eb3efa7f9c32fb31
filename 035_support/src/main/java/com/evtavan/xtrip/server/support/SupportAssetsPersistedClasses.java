/*
 * Lists the eight server-side product statistics data classes to be persisted, for registration
 * with Hibernate storage by SupportHibernateStorageConfigurator. The list is filled once in the
 * constructor and handed out only as a read-only view.
 */
package com.evtavan.xtrip.server.support;

import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsActionSourceData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsAgencyRefData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsArchiveData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsGdsRefData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsLicenseRefData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsProductTypeData;
import com.evtavan.xtrip.server.support.model.stats.ProductStatisticsStatusData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SupportAssetsPersistedClasses implements PersistedClasses {
    /**
     * Each class here is also mapped to its model type in SupportHibernateStorageConfigurator, so
     * a new data class has to be added in both places.
     */
    private final Collection<Class<?>> classes = new ArrayList<>();

    public SupportAssetsPersistedClasses() {
        classes.add(ProductStatisticsStatusData.class);
        classes.add(ProductStatisticsGdsRefData.class);
        classes.add(ProductStatisticsProductTypeData.class);
        classes.add(ProductStatisticsLicenseRefData.class);
        classes.add(ProductStatisticsAgencyRefData.class);
        classes.add(ProductStatisticsData.class);
        classes.add(ProductStatisticsActionSourceData.class);
        classes.add(ProductStatisticsArchiveData.class);
    }


    @Override
    public Collection<Class<?>> getClasses() {
        // Callers get an unmodifiable view of the live list rather than a copy, so they cannot add
        // or remove classes.
        return Collections.unmodifiableCollection(classes);
    }
}
