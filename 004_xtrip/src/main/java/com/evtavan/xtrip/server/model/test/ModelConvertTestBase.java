package com.evtavan.xtrip.server.model.test;

/**
 * Base of the tests converting other systems' data into model containers: the dictionaries the
 * conversion looks up are loaded as in every model test.
 */
public abstract class ModelConvertTestBase extends ModelTestBase {
}
