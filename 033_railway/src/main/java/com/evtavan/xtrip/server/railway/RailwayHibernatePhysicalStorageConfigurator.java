/*
 * Hooks the railway module into Hibernate physical storage setup: each configure call hands the
 * registry a new ModelPersistedClasses, so its classes are registered as persisted classes.
 */
package com.evtavan.xtrip.server.railway;

import com.evtavan.xtrip.common.railway.parsers.storage.ModelPersistedClasses;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;

public class RailwayHibernatePhysicalStorageConfigurator implements HibernatePhysicalStorageConfigurator {
	@Override
	public void configure(HibernatePhysicalStorageRegistry registry) {
		registry.registerPersistedClasses(new ModelPersistedClasses());
	}
}
