package com.evtavan.xtrip.server.db.storage.replication.archive;

import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;

import java.util.Map;

/**
 * Sends every database property read and write to the substorage that the archive storage selects
 * for NamedValue. No session is passed, so these calls do not go through
 * ArchivePhysicalStorageSession or InvocationHelper. oldValue is handed through unchanged.
 */
class ArchiveDBPropertiesStorage implements DBPropertiesPhysicalStorage {

    final ArchivePhysicalStorage storage;

    public ArchiveDBPropertiesStorage(ArchivePhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public void putDbProperty(final String key, final String value, final String oldValue) throws Exception {
        storage.getSubstorage(NamedValue.class).getDBPropertiesStorage().putDbProperty(key, value, oldValue);
    }

    @Override
    public String getDbProperty(final String key) throws Exception {
        return storage.getSubstorage(NamedValue.class).getDBPropertiesStorage().getDbProperty(key);
    }

    @Override
    public Map<String, String> getAllKeys() throws Exception {
        return storage.getSubstorage(NamedValue.class).getDBPropertiesStorage().getAllKeys();
    }
}
