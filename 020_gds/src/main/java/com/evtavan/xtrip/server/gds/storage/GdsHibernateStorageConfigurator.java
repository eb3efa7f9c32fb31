/*
 * Registers this module's storage with the Hibernate layer. GDSStatEntry assets are stored through
 * GDSStatEntryData, and the entity classes from AssetsPersistedClasses and ModelPersistedClasses
 * are added to the persisted set.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.model.storage.ModelPersistedClasses;
import com.evtavan.xtrip.common.gds.stat.GDSStatEntry;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;

public class GdsHibernateStorageConfigurator implements HibernatePhysicalStorageConfigurator{

    @Override
    public void configure(HibernatePhysicalStorageRegistry registry) {
        registry.registerAssetDataClass(GDSStatEntry.class, GDSStatEntryData.class);
        registry.registerPersistedClasses(new AssetsPersistedClasses());
        registry.registerPersistedClasses(new ModelPersistedClasses());
    }
}
