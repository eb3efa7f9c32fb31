/*
 * Plugs this module into the Hibernate storage layer. It pairs the reserves state change asset
 * with its persisted data class and registers the classes that Hibernate must map.
 */
package com.evtavan.xtrip.server.gds.corteos;

import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.gds.corteos.assets.CorteosGetReservesStateChangeListAsset;
import com.evtavan.xtrip.server.gds.corteos.assets.CorteosGetReservesStateChangeListAssetData;

public class CorteosHibernatePhysicalStorageConfigurator implements HibernatePhysicalStorageConfigurator {
    @Override
    public void configure(HibernatePhysicalStorageRegistry registry) {
        // Maps the asset type to the row class used to store it.
        registry.registerAssetDataClass(CorteosGetReservesStateChangeListAsset.class,CorteosGetReservesStateChangeListAssetData.class);
        registry.registerPersistedClasses(new CorteosPersistedClasses());
    }
}
