/*
 * Adds Sirena-specific storage hooks to the logical storage registry: an index handler for MTD
 * fare settings and an entity interceptor that filters cities.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.gds.sirena2000.db.SirenaCityFilterInterceptor;

public class GdsSirenaLogicalStorgeConfigurator implements LogicalStorageConfigurator{

	@Override
	public void configure(LogicalStorageRegistry registry) {
		registry.registerIndexHandler(new SirenaMtdFareSettingsIndexHandler());
		registry.registerEntityInterceptor(new SirenaCityFilterInterceptor());
	}

}
