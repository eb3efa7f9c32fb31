/*
 * Bundles one instance of each null sub-storage, for entities, dictionaries, bulk dictionaries,
 * assets and database properties, behind a single storage that can act as plain, master or index
 * storage. The constructor builds the sub-storages, then logs the configuration and reads its uid.
 * The getters hand out those same instances for the object's whole lifetime. setupScheme, maintain
 * and dispose do nothing, and checkHealth always reports true.
 */
package com.evtavan.xtrip.server.db.nullstorage;

import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.IndexPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.replication.masterindex.MasterPhysicalStorage;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NullPhysicalStorage implements PhysicalStorage, MasterPhysicalStorage, IndexPhysicalStorage {

	private static final Logger log = LoggerFactory.getLogger(NullPhysicalStorage.class);
	private final NullEntityPhysicalStorage entityStorage;
	private final NullDictionaryPhysicalStorage dictionaryStorage;
	public final NullBulkDictionaryPhysicalStorage bulkDictionaryStorage;
	private final NullAssetPhysicalStorage assetStorage;
	private final NullDBPropertiesPhysicalStorage dbProperties;
	private final String uid;

	/**
	 * The sub-storages are created and a log line is written before the configuration is checked;
	 * a null configuration then throws IllegalArgumentException, and otherwise the configuration's
	 * toString is logged and its uid kept.
	 */
	public NullPhysicalStorage(NullPhysicalStorageConfiguration configuration) throws Exception {
		entityStorage = new NullEntityPhysicalStorage();
		dictionaryStorage = new NullDictionaryPhysicalStorage();
		assetStorage = new NullAssetPhysicalStorage();
		bulkDictionaryStorage = new NullBulkDictionaryPhysicalStorage();
		dbProperties = new NullDBPropertiesPhysicalStorage();
		log.info("null physical storage initialization");
		if (configuration == null)
			throw new IllegalArgumentException("Configuration not defined");
		log.info(configuration.toString());
		uid = configuration.getUid();
	}

	/**
	 * Returns a new session on each call; the context map is not read, so passing null does not
	 * fail here.
	 */
	@Override
	public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
		return new NullPhysicalStorageSession();
	}

	/**
	 * There is no scheme to set up, so cleanupMode has no effect.
	 */
	@Override
	public void setupScheme(boolean cleanupMode) throws Exception {
		
	}

	@Override
	public boolean checkHealth() {
		return true;
	}

	@Override
	public void dispose() {
		
	}

	/**
	 * Narrows the interface's return type to the concrete null type; each getter returns the
	 * instance created in the constructor.
	 */
	@Override
	public NullEntityPhysicalStorage getEntityStorage() {
		return entityStorage;
	}

	@Override
	public NullDictionaryPhysicalStorage getDictionaryStorage() {
		return dictionaryStorage;
	}

	@Override
	public NullBulkDictionaryPhysicalStorage getBulkDictionaryStorage() {
		return bulkDictionaryStorage;
	}

	@Override
	public NullAssetPhysicalStorage getAssetStorage() {
		return assetStorage;
	}

	@Override
	public DBPropertiesPhysicalStorage getDBPropertiesStorage() {
		return dbProperties;
	}

	@Override
	public void maintain() throws Exception {
		
	}

	/**
	 * Returns the uid read from the configuration, which is null if the configuration held null.
	 */
	@Override
	public String getUid() {
		return uid;
	}

}
