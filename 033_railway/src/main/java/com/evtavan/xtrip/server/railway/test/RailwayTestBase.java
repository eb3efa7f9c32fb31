package com.evtavan.xtrip.server.railway.test;

import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.net.URL;
import java.util.List;

/**
 * Base of the tests of the railway parts: the model's test environment with the railway bus routes.
 */
public abstract class RailwayTestBase extends ModelTestBase {

    @Override
    protected List<URL> collectIntegrationBusDescriptions() {
        // This relies on the parent returning a list that can be added to.
        List<URL> result = super.collectIntegrationBusDescriptions();
        // getResource returns null when this folder is not on the class path, and that null is
        // then added.
        result.add(RailwayTestBase.class.getClassLoader().getResource("com/evtavan/xtrip/server/railway/ibus"));
        return result;
    }
}
