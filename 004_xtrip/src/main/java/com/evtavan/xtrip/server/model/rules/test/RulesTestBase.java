package com.evtavan.xtrip.server.model.rules.test;

import com.evtavan.xtrip.server.model.test.ModelTestBase;

/**
 * Base of the tests of rules and of the property sets the rules read: the dictionaries of
 * {@link #getDictionariesSetupFile()} are loaded into the dictionary cache before each test.
 */
public abstract class RulesTestBase extends ModelTestBase {
}
