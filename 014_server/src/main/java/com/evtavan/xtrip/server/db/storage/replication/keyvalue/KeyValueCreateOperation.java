/*
 * Undoable insert of one key: execute serializes the wrapper and stores it under the key, and
 * restore deletes that key. Serialization happens when execute runs, so changes made to the
 * wrapped data before then are included.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueStorageDriver;

public class KeyValueCreateOperation implements KeyValueOperation {

	private final KeyValueStorageDriver driver;
	private final String key;
	private final KeyValueBundleWrapper wrapper;

	public KeyValueCreateOperation(KeyValueStorageDriver driver, String key, KeyValueBundleWrapper wrapper) {
		this.driver = driver;
		this.key = key;
		this.wrapper = wrapper;
	}

	@Override
	public void execute() throws Exception {
		driver.put(key, wrapper.wrap());
	}

	@Override
	public void restore() throws Exception {
		driver.delete(key);
	}

}
