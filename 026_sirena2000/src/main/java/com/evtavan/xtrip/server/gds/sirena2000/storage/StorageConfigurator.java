/*
 * Hibernate storage hook that pairs each SSL asset class with its entity class. It then registers
 * the persisted-classes list holding both entity classes, so both asset kinds can be stored
 * through Hibernate.
 */
package com.evtavan.xtrip.server.gds.sirena2000.storage;

import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;

public class StorageConfigurator implements HibernatePhysicalStorageConfigurator {

    @Override
    public void configure(HibernatePhysicalStorageRegistry registry) {
        registry.registerAssetDataClass(SSLSessionEntryAsset.class, SSLSessionEntryAssetData.class);
        registry.registerAssetDataClass(SSLEntryLockAsset.class, SSLEntryLockAssetData.class);
        registry.registerPersistedClasses(new SSLEntryAssetsPersistedClasses());
    }
}
