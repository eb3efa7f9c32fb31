/*
 * Registers iway token storage with the Hibernate registry: IwayToken assets are mapped to the
 * IwayTokenAssetData entity, and IwayPersistedClasses declares that same entity as persisted.
 */
package com.evtavan.xtrip.server.transfers.iway;

import com.evtavan.xtrip.common.transfers.iway.model.IwayToken;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.transfers.iway.assets.IwayTokenAssetData;

public class IwayHibernatePhysicalStorageConfigurator implements HibernatePhysicalStorageConfigurator {

	@Override
	public void configure(HibernatePhysicalStorageRegistry registry) {
		registry.registerAssetDataClass(IwayToken.class, IwayTokenAssetData.class);
		// A fresh IwayPersistedClasses instance is handed over on each configure call.
		registry.registerPersistedClasses(new IwayPersistedClasses());
	}

}
