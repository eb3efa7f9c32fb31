/*
 * Registers the Sirena model's persisted classes with the Hibernate physical storage registry.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.storage.ModelPersistedClasses;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;

public class GdsSirenaHibernatePhysicalStorageConfigurator implements HibernatePhysicalStorageConfigurator {

	@Override
	public void configure(HibernatePhysicalStorageRegistry registry) {
		registry.registerPersistedClasses(new ModelPersistedClasses());
	}

}
