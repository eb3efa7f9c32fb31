/*
 * Builds a key-value driver from a configuration and exposes entity, dictionary, bulk dictionary,
 * asset and DB-properties storages on top of it. Each sub-storage is given this instance and
 * reaches the driver through getDriver. Sessions are plain operation queues that the sub-storages
 * fill. After dispose the disposed flag makes every accessor, and session, scheme, health and
 * maintenance calls, throw IllegalStateException, while getUid still answers.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueStorageDriver;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.AssetMasterPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.BulkDictionaryMasterPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.DictionaryMasterPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.EntityMasterPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.MasterPhysicalStorage;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A storage utilizing a key-value driver.
 */
@SuppressWarnings("WeakerAccess")
public class KeyValueMasterPhysicalStorage implements MasterPhysicalStorage {

    private final Logger log = LoggerFactory.getLogger(getClass());
    private final KeyValueEntityMasterPhysicalStorage entityStorage;
    private final KeyValueDictionaryMasterPhysicalStorage dictionaryStorage;
    private final KeyValueBulkDictionaryMasterPhysicalStorage bulkDictionaryStorage;
    private final KeyValueAssetMasterPhysicalStorage assetStorage;
    private final KeyValueDBPropertiesPhysicalStorage dbPropertiesStorage;
    /**
     * Single driver shared by all sub-storages. It is created and configured in the constructor
     * before any of them exists.
     */
    private final KeyValueStorageDriver driver;
    /**
     * Set by dispose and never cleared, so a disposed instance cannot be reused.
     */
    private boolean disposed;
    private final String uid;

    /**
     * Kept package-visible so other classes in this package can read the configuration.
     */
    final KeyValueMasterPhysicalStorageConfiguration config;

    public KeyValueMasterPhysicalStorage(KeyValueMasterPhysicalStorageConfiguration configuration) throws Exception {
        log.debug("initializing...");
        config = configuration;
        uid = configuration.getUid();
        // The driver class is named in the configuration and built through its public no-arg
        // constructor. A class that is not a KeyValueStorageDriver fails here with a
        // ClassCastException.
        driver = (KeyValueStorageDriver) Class.forName(configuration.getDriverClass()).newInstance();
        // Configured before the sub-storages are built, so they never see an unconfigured driver.
        driver.configure(configuration.getParameters());
        log.debug(String.format("created and configured driver %s", configuration.getDriverClass()));

        log.debug("creating entity storage...");
        entityStorage = new KeyValueEntityMasterPhysicalStorage(this);
        log.debug("creating dictionary storage...");
        dictionaryStorage = new KeyValueDictionaryMasterPhysicalStorage(this);
        log.debug("creating bulk dictionary storage...");
        bulkDictionaryStorage = new KeyValueBulkDictionaryMasterPhysicalStorage(this);
        log.debug("creating asset storage...");
        assetStorage = new KeyValueAssetMasterPhysicalStorage(this);
        log.debug("creating db properties storage...");
        dbPropertiesStorage = new KeyValueDBPropertiesPhysicalStorage(this);
    }

    /**
     * Package-private access point that every sub-storage uses for reads and queued operations.
     */
    KeyValueStorageDriver getDriver() {
        return driver;
    }

    @Override
    public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
        if (disposed) throw new IllegalStateException("disposed");
        return new KeyValueMasterPhysicalStorageSession();
    }

    @Override
    public void setupScheme(boolean cleanupMode) throws Exception {
        if (disposed) throw new IllegalStateException("disposed");
        log.debug("BEGIN setupScheme");
        getDriver().setupScheme(cleanupMode);
    }

    @Override
    public boolean checkHealth() {
        if (disposed) throw new IllegalStateException("disposed");
        log.debug("BEGIN checkHealth");
        return getDriver().checkHealth();
    }

    @Override
    public void dispose() {
        getDriver().dispose();
        disposed = true;
    }

    @Override
    public void maintain() throws Exception {
        if (disposed) throw new IllegalStateException("disposed");
        getDriver().maintain();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public EntityMasterPhysicalStorage getEntityStorage() {
        if (disposed) throw new IllegalStateException("disposed");
        return entityStorage;
    }

    @Override
    public DictionaryMasterPhysicalStorage getDictionaryStorage() {
        if (disposed) throw new IllegalStateException("disposed");
        return dictionaryStorage;
    }

    @Override
    public BulkDictionaryMasterPhysicalStorage getBulkDictionaryStorage() {
        if (disposed) throw new IllegalStateException("disposed");
        return bulkDictionaryStorage;
    }

    @Override
    public AssetMasterPhysicalStorage getAssetStorage() {
        if (disposed) throw new IllegalStateException("disposed");
        return assetStorage;
    }

    @Override
    public DBPropertiesPhysicalStorage getDBPropertiesStorage() {
        if (disposed) throw new IllegalStateException("disposed");
        return dbPropertiesStorage;
    }
}
