package com.evtavan.xtrip.server.parsers.test;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

/**
 * Base of the tests of the parsers of exchange documents: the model's test environment with the
 * uids of the unique settings the parsers load, which each parser's test registers.
 */
public abstract class ParsersTestBase extends ModelTestBase {

    @Override
    protected void setUpEnvironment() throws Exception {
        UniqueSettingsRegistry uniqueSettingsRegistry = new UniqueSettingsRegistry();
        // The registry is filled and published before the model's environment is set up, so it is
        // already in the environment when that setup runs.
        configureUniqueSettingsRegistry(uniqueSettingsRegistry);
        Environment.publish(UniqueSettingsRegistry.class, uniqueSettingsRegistry);
        super.setUpEnvironment();
    }

    /**
     * Registers the uids of the unique settings the test's parsers load.
     */
    protected void configureUniqueSettingsRegistry(UniqueSettingsRegistry uniqueSettingsRegistry) {
    }
}
