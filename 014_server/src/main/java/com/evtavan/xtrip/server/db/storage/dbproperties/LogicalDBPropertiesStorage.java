/*
 * Wraps the physical storage's db-properties store so that callers only ever get an unchecked
 * StorageException. Each method fetches the store from PhysicalStorage on every call, logs any
 * Throwable and rethrows it wrapped. A write first reads the key's current value and passes it
 * along with the new one.
 */
package com.evtavan.xtrip.server.db.storage.dbproperties;

import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogicalDBPropertiesStorage {
	
	private final Logger log = LoggerFactory
			.getLogger(getClass());

	private final PhysicalStorage ps;

	public LogicalDBPropertiesStorage(PhysicalStorage ps) {
		this.ps = ps;
	}

	/**
	 * The value read just before the put goes to putDbProperty together with the new value;
	 * nothing here locks or opens a session between the read and the write.
	 */
	public void putValue(final String key, final String value) {
		try {
			String oldValue = ps.getDBPropertiesStorage().getDbProperty(key);
			ps.getDBPropertiesStorage().putDbProperty(key, value, oldValue);
		} catch (Throwable ex) {
			log.error("unable to put db properties value", ex);
			throw new StorageException("unable to put db properties value", ex);
		}
	}

	public String getValue(final String key) {
		try {
			return ps.getDBPropertiesStorage().getDbProperty(key);
		} catch (Throwable ex) {
			log.error("unable to read db properties value", ex);
			throw new StorageException("unable to read db property", ex);
		}
	}

	public Map<String, String> getAllKeys() {
		try {
			return ps.getDBPropertiesStorage().getAllKeys();
		} catch (Throwable ex) {
			log.error("unable to read db properties values", ex);
			throw new StorageException("unable to read db properties", ex);
		}
	}
	
}
