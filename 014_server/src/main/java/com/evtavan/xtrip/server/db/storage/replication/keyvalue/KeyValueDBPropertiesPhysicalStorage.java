/*
 * Keeps database properties as named-value bundles in the key-value driver, one key per property
 * name. Writes go to the driver immediately, with no session and no undo, and oldValue is never
 * used. Listing all properties is unsupported and always throws.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;

import java.util.Map;

class KeyValueDBPropertiesPhysicalStorage implements DBPropertiesPhysicalStorage {

	private final KeyValueMasterPhysicalStorage storage;

	KeyValueDBPropertiesPhysicalStorage(KeyValueMasterPhysicalStorage storage) {
		this.storage = storage;
	}

	@Override
	public void putDbProperty(String key, String value, String oldValue) throws Exception {
		// A null value means removing the property, so its key is deleted instead of a null being
		// stored.
		if (value == null) {
			storage.getDriver().delete(KeyValueNamedValueBundleWrapper.buildKey(key));
		} else {
			KeyValueNamedValueBundleWrapper wrapper = new KeyValueNamedValueBundleWrapper();
			wrapper.setNv(NamedValueHelper.namedValue(key, value));
			storage.getDriver().put(KeyValueNamedValueBundleWrapper.buildKey(key), wrapper.wrap());
		}
	}

	@Override
	public String getDbProperty(String key) throws Exception {
		KeyValueBundle bundle = storage.getDriver().get(KeyValueNamedValueBundleWrapper.buildKey(key), null);
		// An absent key returns null, the same result as a property that was never set.
		if (bundle == null) {
			return null;
		}
		KeyValueNamedValueBundleWrapper wrapper = KeyValueNamedValueBundleWrapper.unwrap(bundle);
		NamedValue nv = wrapper.getNv();
		// A bundle without metadata unwraps to a wrapper with no named value, which is also
		// treated as absent.
		if (nv == null) {
			return null;
		}
		return nv.getValue();
	}


	@Override
	public Map<String, String> getAllKeys() throws Exception {
		/* not supported by the key-value storage */
		throw new UnsupportedOperationException();
	}

}
