package com.evtavan.xtrip.server.db.storage.test;

import com.evtavan.xtrip.common.test.TestBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the tests of the logical storage: system properties set by a test get their former
 * values back after it.
 */
public abstract class LogicalStorageTestBase extends TestBase {

	private final Map<String, String> previousSysProps = new HashMap<>();

	/**
	 * Sets a system property for the test; its former value comes back after the test.
	 */
	protected void setSysProp(String name, String value) {
		// Only the value from before the first set is kept, so setting a name twice still restores
		// its value from before the test.
		if (!previousSysProps.containsKey(name)) {
			previousSysProps.put(name, System.getProperty(name));
		}
		System.setProperty(name, value);
	}

	@Override
	public void tearDown() throws Exception {
		try {
			super.tearDown();
		} finally {
			// Runs in finally, so the properties come back even when the parent's tearDown throws.
			// A name that had no value is cleared, not set to null.
			previousSysProps.forEach((name, value) -> {
				if (value == null) {
					System.clearProperty(name);
				} else {
					System.setProperty(name, value);
				}
			});
			previousSysProps.clear();
		}
	}

	/**
	 * Whether the storage is the in-memory one without a database scheme; tests relying on the real
	 * scheme return false.
	 */
	protected boolean isUseNoSchemeTestStorage() {
		return true;
	}
}
