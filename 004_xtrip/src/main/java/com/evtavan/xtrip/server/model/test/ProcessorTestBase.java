package com.evtavan.xtrip.server.model.test;

/**
 * Base of the tests of single bus processors: the model's test environment of {@link ModelTestBase},
 * a processor built in setUp and run on a context the test fills (objects read by loadXSerializable).
 */
public abstract class ProcessorTestBase extends ModelTestBase {
}
