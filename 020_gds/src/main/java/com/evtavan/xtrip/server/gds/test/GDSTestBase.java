package com.evtavan.xtrip.server.gds.test;

import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.net.URL;
import java.util.List;

/**
 * Base of the GDS tests: the model tests' environment with the bus routes of the GDS part.
 */
public abstract class GDSTestBase extends ModelTestBase {

	@Override
	protected List<URL> collectIntegrationBusDescriptions() {
		List<URL> result = super.collectIntegrationBusDescriptions();
		URL url = GDSTestBase.class.getClassLoader().getResource("com/evtavan/xtrip/server/gds/ibus");
		// The GDS routes are added only when their folder is on the class path. Otherwise the
		// model tests' routes are used alone.
		if (url != null) {
			result.add(url);
		}
		return result;
	}
}
