/*
 * Hibernate-backed physical storage that wires one ArrayHibernateSessionManager to the asset,
 * dictionary, entity, bulk dictionary and DB-properties sub-storages, and hands them out through
 * the PhysicalStorage getters. Schema setup runs through the session manager under its lock. The
 * callback's before step works on plain JDBC connections, because the session factory does not
 * exist yet at that point. Its after step runs the actions collected during before, once the
 * factory has been built. Sessions come from the session manager, and health checks go through the
 * DB-properties table.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrayHibernatePhysicalStorage implements PhysicalStorage {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	protected final ArrayHibernateSessionManager sm;

	private final HibernateDBPropertiesPhysicalStorage dbProperties;

	private final String uid;

	private final HibernateAssetStorage assetStorage;
	private final HibernateDictionaryStorage dictionaryStorage;
	private final ArrayHibernateEntityStorage entityStorage;
	private final HibernateBulkDictionaryStorage bulkDictionaryStorage;

	/**
	 * Every sub-storage receives the same cleanup-blobs flag; only the asset and entity storages
	 * are tagged with the configuration uid.
	 */
	public ArrayHibernatePhysicalStorage(HibernatePhysicalStorageConfiguration configuration)throws Exception {
		sm = new ArrayHibernateSessionManager(configuration);
		dbProperties = new HibernateDBPropertiesPhysicalStorage(sm.connectionFactory);
		uid=configuration.getUid();
		assetStorage = new HibernateAssetStorage(configuration.isCleanupBlobs());
		assetStorage.setStorageId(configuration.getUid());
		dictionaryStorage = new HibernateDictionaryStorage(configuration.isCleanupBlobs());
		entityStorage = new ArrayHibernateEntityStorage(configuration.isCleanupBlobs());
		entityStorage.setStorageId(configuration.getUid());
		bulkDictionaryStorage = new HibernateBulkDictionaryStorage(configuration.isCleanupBlobs());
	}

	@Override
	public PhysicalStorageSession createSession(Map<String, Object> context)throws Exception {
		return sm.createSession();
	}

	@Override
	public void setupScheme(final boolean cleanupMode)throws Exception {
		// The anonymous callback keeps its own after-action list, so actions gathered in before()
		// belong only to this setup run.
		initialize(cleanupMode, new HibernateSessionManager.SetupSchemeCallback() {
			private final List<DBSchemeUpdateHelper.AfterAction> after = new ArrayList<>();

			@Override
			public void before()throws Exception {
				// In cleanup mode the properties table is created and every update source is
				// stamped with its latest version instead of being replayed; otherwise pending
				// update sections run and StructureAlignment may queue follow-up actions.
				if (cleanupMode) {
					dbProperties.createTable();
					DBSchemeUpdateHelper.cleanupDbStructure(createHibernateCallback());
				} else {
					DBSchemeUpdateHelper.HibernateStorageCallback callback = createHibernateCallback();
					DBSchemeUpdateHelper.updateDbStructure(callback);
					StructureAlignment.align(callback, true, after);
				}
			}

			@Override
			public void after()throws Exception {
				// With no queued actions, the session factory is never touched.
				if (after.isEmpty())
					return;
				DBSchemeUpdateHelper.HibernateStorageCallback2 callback = createHibernateCallback2();
				after.forEach(a -> a.after(callback));
			}
		});
	}

	@Override
	public boolean checkHealth() {
		try {
			// The random suffix keeps concurrent health checks from reading each other's value.
			String key = "check-health." + UUID.randomUUID().toString();
			try {
				// The (String) null cast picks the overload without a Connection argument; the
				// value is then read back to prove a round trip through the database.
				dbProperties.putDbProperty(key, key, (String) null);
				if (key.equals(dbProperties.getDbProperty(key)))
					return true;
				logger.error("healthcheck failed - value mismatch");
				return false;
			} finally {
				// Runs on success and on mismatch, writing null for the probe key; an exception
				// thrown here is caught below and reported as a failure, even after a successful
				// read.
				dbProperties.putDbProperty(key, null, (String) null);
			}
		} catch (Throwable t) {
			logger.error("healthcheck failed", t);
			return false;
		}
	}

	public void initialize(boolean cleanupMode, HibernateSessionManager.SetupSchemeCallback callback)throws Exception {
		sm.setupScheme(cleanupMode, callback);
	}

	protected DBSchemeUpdateHelper.HibernateStorageCallback createHibernateCallback() {
		return new DBSchemeUpdateHelper.HibernateStorageCallback() {
			@Override
			public String getDbProperty(String key)throws Exception {
				return dbProperties.getDbProperty(key);
			}

			@Override
			public void updateDbProperty(String key, String value, Connection cnn)throws Exception {
				dbProperties.putDbProperty(key, value, cnn);

			}

			@Override
			public void updateDbProperty(String key, String value)throws Exception {
				dbProperties.putDbProperty(key, value, (String) null);
			}

			@Override
			public Connection createConnection()throws Exception {
				return sm.createConnection();
			}
		};
	}
	/**
	 * The session factory is looked up when an action calls this callback, not when the callback
	 * is created, so it sees the factory that init built.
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
	public void maintain()throws Exception {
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

}
