/*
 * Undoable removal of one key: execute deletes it, and restore writes back the wrapped former
 * value. The restore wrapper is serialized only when restore runs, so it must still hold the
 * pre-delete data at that point.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueStorageDriver;

public class KeyValueDeleteOperation implements KeyValueOperation {

	private final KeyValueStorageDriver driver;
	private final String key;
	private final KeyValueBundleWrapper restoreWrapper;

	public KeyValueDeleteOperation(KeyValueStorageDriver driver, String key, KeyValueBundleWrapper restoreWrapper) {
		this.driver = driver;
		this.key = key;
		this.restoreWrapper = restoreWrapper;
	}

	@Override
	public void execute() throws Exception {
		driver.delete(key);
	}

	@Override
	public void restore() throws Exception {
		driver.put(key, restoreWrapper.wrap());
	}

}
