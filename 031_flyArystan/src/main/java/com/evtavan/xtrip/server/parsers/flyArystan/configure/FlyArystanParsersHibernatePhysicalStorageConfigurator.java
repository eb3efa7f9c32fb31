/*
 * Registers the module's persisted model classes with the Hibernate physical storage registry.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.configure;

import com.evtavan.xtrip.common.parsers.model.flyArystan.storage.ModelPersistedClasses;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;

public class FlyArystanParsersHibernatePhysicalStorageConfigurator implements HibernatePhysicalStorageConfigurator {

    @Override
    public void configure(HibernatePhysicalStorageRegistry registry) {
        // A new `ModelPersistedClasses` instance is created on each call, and the registry
        // receives it directly.
        registry.registerPersistedClasses(new ModelPersistedClasses());
    }
}
