/*
 * Wraps a Hibernate session manager as a PhysicalStorage. The constructor builds the session
 * manager from the configuration, hands its connection factory to the DB-properties store, then
 * creates the asset, dictionary, entity and bulk-dictionary stores that the getters return.
 * setupScheme drives schema creation or migration through the session manager, with
 * DBSchemeUpdateHelper and StructureAlignment callbacks that read and write DB properties and open
 * connections through that same manager. checkHealth round-trips a throwaway property through the
 * DB-properties store.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.gen.storage.StorageCodeGen;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HibernatePhysicalStorage implements PhysicalStorage {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    protected final HibernateSessionManager sm;
    private final HibernateDBPropertiesPhysicalStorage dbProperties;
    private final String uid;

    private final HibernateAssetStorage assetStorage;
    private final HibernateDictionaryStorage dictionaryStorage;
    private final HibernateEntityStorage entityStorage;
    private final HibernateBulkDictionaryStorage bulkDictionaryStorage;

    /**
     * The session manager must be built first because the DB-properties store takes its connection
     * factory; only the asset and entity stores receive the configured uid as their storage id.
     */
    public HibernatePhysicalStorage(HibernatePhysicalStorageConfiguration configuration) throws Exception {
        this.sm = new HibernateSessionManager(configuration);
        this.dbProperties = new HibernateDBPropertiesPhysicalStorage(sm.connectionFactory);
        this.uid = configuration.getUid();
        this.assetStorage = new HibernateAssetStorage(configuration.isCleanupBlobs());
        this.assetStorage.setStorageId(configuration.getUid());
        this.dictionaryStorage = new HibernateDictionaryStorage(configuration.isCleanupBlobs());
        this.entityStorage = new HibernateEntityStorage(configuration.isCleanupBlobs());
        this.entityStorage.setStorageId(configuration.getUid());
        this.bulkDictionaryStorage = new HibernateBulkDictionaryStorage(configuration.isCleanupBlobs());
    }

    /**
     * The context map is ignored; the result is whatever the session manager's createSession
     * returns.
     */
    @Override
    public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
        return sm.createSession();
    }

    @Override
    public void setupScheme(final boolean cleanupMode) throws Exception {
        // The anonymous callback owns the after list, so actions that StructureAlignment.align
        // appends while the structure is updated are the ones after() later runs against the
        // session factory.
        initialize(cleanupMode, new HibernateSessionManager.SetupSchemeCallback() {
            final List<DBSchemeUpdateHelper.AfterAction> after = new ArrayList<>();

            @Override
            public void before() throws Exception {
                // In cleanup mode the properties table is created before cleanup runs and no
                // alignment happens, so nothing is added to the after list and after() returns at
                // once.
                if (cleanupMode) {
                    dbProperties.createTable();
                    DBSchemeUpdateHelper.cleanupDbStructure(createHibernateCallback());
                } else {
                    // One callback instance serves both the structure update and the alignment,
                    // which also gets the array flag from the code generator.
                    DBSchemeUpdateHelper.HibernateStorageCallback storageCallback = createHibernateCallback();
                    DBSchemeUpdateHelper.updateDbStructure(storageCallback);
                    StructureAlignment.align(storageCallback, StorageCodeGen.isUseArray(), after);
                }
            }

            @Override
            public void after() throws Exception {
                // Returning early when alignment queued nothing avoids building the second
                // callback at all.
                if (after.isEmpty()) {
                    return;
                }
                DBSchemeUpdateHelper.HibernateStorageCallback2 storageCallback = createHibernateCallback2();
                after.forEach(afterAction -> afterAction.after(storageCallback));
            }
        });
    }

    @Override
    public boolean checkHealth() {
        try {
            // The random suffix keeps concurrent checks from touching the same key, and the value
            // written is the key itself, so a matching read-back proves that both the write and
            // the read reached the store.
            String key = "check-health." + UUID.randomUUID().toString();
            try {
                dbProperties.putDbProperty(key, key, (String) null);
                if (key.equals(dbProperties.getDbProperty(key))) {
                    return true;
                }
                logger.error("healthcheck failed - value mismatch");
                return false;
            } finally {
                // Writes null under the probe key once the check ends; if this write throws, that
                // exception replaces any pending return and the outer catch turns the result into
                // false.
                dbProperties.putDbProperty(key, null, (String) null);
            }
        } catch (Throwable t) {
            logger.error("healthcheck failed", t);
            return false;
        }
    }

    /**
     * setupScheme goes through here as well, so a caller passing its own callback gets the same
     * session-manager path.
     */
    public void initialize(boolean cleanup, HibernateSessionManager.SetupSchemeCallback callback) throws Exception {
        sm.setupScheme(cleanup, callback);
    }

    /**
     * Adapts the DB-properties store and the session manager to the helper's callback; the
     * (String) null casts pick the putDbProperty overload whose third argument is a String rather
     * than a Connection.
     */
    protected DBSchemeUpdateHelper.HibernateStorageCallback createHibernateCallback() {
        return new DBSchemeUpdateHelper.HibernateStorageCallback() {
            @Override
            public String getDbProperty(String key) throws Exception {
                return dbProperties.getDbProperty(key);
            }

            @Override
            public void updateDbProperty(String key, String value, Connection cnn) throws Exception {
                dbProperties.putDbProperty(key, value, cnn);
            }

            @Override
            public void updateDbProperty(String key, String value) throws Exception {
                dbProperties.putDbProperty(key, value, (String) null);
            }

            @Override
            public Connection createConnection() throws Exception {
                return sm.createConnection();
            }
        };
    }

    /**
     * After-actions receive the session manager's session factory through this method reference.
     */
    protected DBSchemeUpdateHelper.HibernateStorageCallback2 createHibernateCallback2() {
        return sm::getSessionFactory;
    }

    @Override
    public void dispose() {
        sm.dispose();
    }

    @Override
    public EntityPhysicalStorage getEntityStorage() {
        return entityStorage;
    }

    @Override
    public DictionaryPhysicalStorage getDictionaryStorage() {
        return dictionaryStorage;
    }

    @Override
    public AssetPhysicalStorage getAssetStorage() {
        return assetStorage;
    }

    @Override
    public DBPropertiesPhysicalStorage getDBPropertiesStorage() {
        return dbProperties;
    }

    @Override
    public void maintain() throws Exception {
        sm.maintain();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public BulkDictionaryPhysicalStorage getBulkDictionaryStorage() {
        return bulkDictionaryStorage;
    }

    /**
     * Gives callers direct access to the manager behind this storage, beyond what the
     * PhysicalStorage methods expose.
     */
    public HibernateSessionManager getSessionManager() {
        return sm;
    }
}
