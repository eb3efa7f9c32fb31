/*
 * Registers the persisted model classes from ModelPersistedClasses with the Hibernate physical
 * storage registry when storage configuration calls configure.
 */
package com.evtavan.xtrip.server.gds.sabre.db;

import com.evtavan.xtrip.common.gds.sabre.storage.ModelPersistedClasses;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;

public class GdsSabreHibernatePhysicalStorageConfigurator implements HibernatePhysicalStorageConfigurator {

    public void configure(HibernatePhysicalStorageRegistry registry) {
        registry.registerPersistedClasses(new ModelPersistedClasses());
    }
}
