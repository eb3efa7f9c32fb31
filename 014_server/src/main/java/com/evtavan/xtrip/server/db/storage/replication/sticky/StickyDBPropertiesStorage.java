/*
 * Database property storage that, unlike the other sticky storages here, takes no session: every
 * call goes to the property storage of the one substorage given to the constructor.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;

import java.util.Map;

class StickyDBPropertiesStorage implements DBPropertiesPhysicalStorage {
    /**
     * Fixed for the life of the object, so property reads and writes always reach the same
     * substorage.
     */
    private final PhysicalStorage substorage;

    public StickyDBPropertiesStorage(PhysicalStorage substorage) {
        this.substorage = substorage;
    }

    @Override
    public void putDbProperty(String key, String value, String oldValue) throws Exception {
        substorage.getDBPropertiesStorage().putDbProperty(key, value, oldValue);
    }

    @Override
    public String getDbProperty(String key) throws Exception {
        return substorage.getDBPropertiesStorage().getDbProperty(key);
    }

    @Override
    public Map<String, String> getAllKeys() throws Exception {
        return substorage.getDBPropertiesStorage().getAllKeys();
    }
}
