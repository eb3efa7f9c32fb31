/*
 * Acts as a database property store that keeps nothing: writes are dropped, and reads, including
 * getAllKeys, return null rather than a value or a map.
 */
package com.evtavan.xtrip.server.db.nullstorage;

import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;

import java.util.Map;

public class NullDBPropertiesPhysicalStorage implements DBPropertiesPhysicalStorage {
	@Override
	public void putDbProperty(String name, String value, String previousValue) throws Exception {
		
	}

	@Override
	public String getDbProperty(String name) throws Exception {
		return null;
	}

	@Override
	public Map<String, String> getAllKeys() throws Exception {
		return null;
	}
}
