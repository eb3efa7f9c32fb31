/*
 * Writes one key with the bundle built by wrapper, and on restore writes the same key with the
 * bundle built by restoreWrapper. Both wrappers are turned into bundles only when execute or
 * restore runs, not at construction.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueStorageDriver;

public class KeyValueUpdateOperation implements KeyValueOperation {

    private final KeyValueStorageDriver driver;
    private final String key;
    private final KeyValueBundleWrapper wrapper;
    private final KeyValueBundleWrapper restoreWrapper;

    public KeyValueUpdateOperation(KeyValueStorageDriver driver, String key, KeyValueBundleWrapper wrapper, KeyValueBundleWrapper restoreWrapper) {
        this.driver = driver;
        this.key = key;
        this.wrapper = wrapper;
        this.restoreWrapper = restoreWrapper;
    }

    @Override
    public void execute() throws Exception {
        driver.put(key, wrapper.wrap());
    }

    @Override
    public void restore() throws Exception {
        driver.put(key, restoreWrapper.wrap());
    }
}
