/*
 * Presents a master storage and an index storage as one PhysicalStorage. The constructor builds
 * both substorages by reflection from configured class names, gets a named cached thread pool, and
 * then creates the entity, dictionary, bulk dictionary and asset storages, passing itself to each.
 * createSession, setupScheme, maintain and dispose submit one task per substorage through
 * invokeAll and wait for both. Except in dispose, the two futures are then read in
 * master-then-index order, so both outcomes are logged before a single failure is thrown. The pool
 * is also shared with MasterIndexPhysicalStorageSession through the package-private
 * getExecutorService.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterIndexPhysicalStorage implements PhysicalStorage {

	private final MasterPhysicalStorage masterStorage;
	private final IndexPhysicalStorage indexStorage;
	/**
	 * Shared pool for every parallel step here and in the sessions this class creates; dispose
	 * releases it last.
	 */
	private final ExecutorServiceFacade executorService;
	private final MasterIndexEntityStorage entityStorage;
	private final MasterIndexDictionaryStorage dictionaryStorage;
	private final MasterIndexBulkDictionaryStorage bulkDictionaryStorage;
	private final MasterIndexAssetStorage assetStorage;
	private final String uid;
	private final Logger log = LoggerFactory.getLogger(getClass());

	public MasterIndexPhysicalStorage(MasterIndexPhysicalStorageConfiguration configuration) throws Exception {
		log.debug("initializing...");
		uid = configuration.getUid();
		log.debug("creating master storage...");
		// getConstructor looks up the exact runtime class of the configuration object, so the
		// target class needs a public constructor with that exact parameter type, or
		// NoSuchMethodException is thrown. A class that is not a MasterPhysicalStorage fails the
		// cast with ClassCastException, and a null configuration fails on getClass.
		masterStorage = (MasterPhysicalStorage) Class.forName(configuration.getMasterStorageClassName()).getConstructor(configuration.getMasterStorageConfiguration().getClass()).newInstance(configuration.getMasterStorageConfiguration());
		log.debug("creating index storage...");
		// Same rules as for the master storage, with IndexPhysicalStorage as the required type.
		indexStorage = (IndexPhysicalStorage) Class.forName(configuration.getIndexStorageClassName()).getConstructor(configuration.getIndexStorageConfiguration().getClass()).newInstance(configuration.getIndexStorageConfiguration());
		log.debug("creating executor service...");
		executorService = Environment.getPublished(ExecutorServiceFacade.class).newCachedThreadPool("master-index-physical-storage");
		log.debug("creating entity storage...");
		// These storages receive this before the constructor returns, so they are built only after
		// masterStorage, indexStorage and executorService are assigned.
		entityStorage = new MasterIndexEntityStorage(this);
		log.debug("creating dictionary storage...");
		dictionaryStorage = new MasterIndexDictionaryStorage(this, configuration.isCleanupIndexBlobs());
		log.debug("creating bulk dictionary storage...");
		bulkDictionaryStorage = new MasterIndexBulkDictionaryStorage(this);
		log.debug("creating asset storage...");
		assetStorage = new MasterIndexAssetStorage(this, configuration.isCleanupIndexBlobs());
		log.debug("initialized");
	}

	/**
	 * Package-private so MasterIndexPhysicalStorageSession runs begin, commit, rollback and close
	 * on the same pool.
	 */
	ExecutorServiceFacade getExecutorService() {
		return executorService;
	}

	public MasterPhysicalStorage getMasterStorage() {
		return masterStorage;
	}

	public IndexPhysicalStorage getIndexStorage() {
		return indexStorage;
	}

	private static class CreateSessionCallable implements Callable<PhysicalStorageSession> {
		private final BasePhysicalStorage storage;
		private final Map<String, Object> context;

		CreateSessionCallable(BasePhysicalStorage storage, Map<String, Object> context) {
			this.storage = storage;
			this.context = context;
		}

		@Override
		public PhysicalStorageSession call() throws Exception {
			return storage.createSession(context);
		}
	}

	@Override
	public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
		var tasks = new ArrayList<CreateSessionCallable>(2);
		tasks.add(new CreateSessionCallable(masterStorage, context));
		tasks.add(new CreateSessionCallable(indexStorage, context));
		// invokeAll blocks until both tasks finish. A task's exception is kept in its future and
		// surfaces as an ExecutionException from get.
		var futures = executorService.invokeAll(tasks);
		PhysicalStorageSession masterSession = null;
		PhysicalStorageSession indexSession = null;
		var success = true;
		try {
			// Each get has its own try, so a master failure still lets the index result be
			// collected and inspected.
			masterSession = futures.get(0).get();
			log.debug("createSession succeeded for master storage");
		} catch (Throwable t) {
			success = false;
			log.error("createSession failed for master storage", t);
		}
		try {
			indexSession = futures.get(1).get();
			log.debug("createSession succeeded for index storage");
		} catch (Throwable t) {
			success = false;
			log.error("createSession failed for index storage", t);
		}
		// On partial success the session that did open is closed so it is not left behind. For
		// example, if master succeeds and index throws, masterSession is closed and "createSession
		// failed" is thrown. Close errors are only logged, and the creation cause is logged but
		// not chained.
		if (!success) {
			if (masterSession != null) {
				try {
					masterSession.close();
					log.debug("closeSession succeeded for master storage");
				} catch (Throwable t) {
					log.error("closeSession failed for master storage", t);
				}
			}
			if (indexSession != null) {
				try {
					indexSession.close();
					log.debug("closeSession succeeded for index storage");
				} catch (Throwable t) {
					log.error("closeSession failed for index storage", t);
				}
			}
			throw new Exception("createSession failed");
		}
		// The context is kept by the session, which reuses it to open restore sessions when a
		// commit half-fails.
		return new MasterIndexPhysicalStorageSession(masterSession, indexSession, this, context);
	}

	private static class SetupSchemeCallable implements Callable<Object> {
		private final BasePhysicalStorage storage;
		private final boolean cleanupMode;

		SetupSchemeCallable(BasePhysicalStorage storage, boolean cleanupMode) {
			this.storage = storage;
			this.cleanupMode = cleanupMode;
		}

		@Override
		public Object call() throws Exception {
			storage.setupScheme(cleanupMode);
			return null;
		}
	}

	@Override
	public void setupScheme(boolean cleanupMode) throws Exception {
		var tasks = new ArrayList<SetupSchemeCallable>(2);
		tasks.add(new SetupSchemeCallable(masterStorage, cleanupMode));
		tasks.add(new SetupSchemeCallable(indexStorage, cleanupMode));
		// Master and index schemes are set up concurrently with no ordering between them, and
		// cleanupMode is passed unchanged to both.
		var futures = executorService.invokeAll(tasks);
		var success = true;
		try {
			futures.get(0).get();
			log.debug("setupScheme succeeded for master storage");
		} catch (Throwable t) {
			success = false;
			log.error("setupScheme failed for master storage", t);
		}
		try {
			futures.get(1).get();
			log.debug("setupScheme succeeded for index storage");
		} catch (Throwable t) {
			success = false;
			log.error("setupScheme failed for index storage", t);
		}
		if (!success) {
			throw new Exception("setupScheme failed");
		}
	}

	@Override
	public boolean checkHealth() {
		// Runs on the caller's thread, master first; the index is still checked when the master
		// check fails.
		var success = true;
		if (!masterStorage.checkHealth()) {
			log.error("checkHealth failed for master storage");
			success = false;
		}
		if (!indexStorage.checkHealth()) {
			log.error("checkHealth failed for index storage");
			success = false;
		}
		return success;
	}

	private static class DisposeCallable implements Callable<Object> {
		private final BasePhysicalStorage storage;

		DisposeCallable(BasePhysicalStorage storage) {
			this.storage = storage;
		}

		@Override
		public Object call() throws Exception {
			storage.dispose();
			return null;
		}
	}

	@Override
	public void dispose() {
		var tasks = new ArrayList<DisposeCallable>(2);
		tasks.add(new DisposeCallable(masterStorage));
		tasks.add(new DisposeCallable(indexStorage));
		try {
			// The returned futures are discarded, so an exception thrown inside a substorage
			// dispose is not inspected here. Only a failure of invokeAll itself reaches the catch.
			executorService.invokeAll(tasks);
		} catch (Throwable t) {
			log.error("failed disposing substorages", t);
		}
		// Reached after invokeAll has returned, so both dispose tasks have finished before the
		// pool's own dispose is called.
		executorService.dispose();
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
	public BulkDictionaryPhysicalStorage getBulkDictionaryStorage() {
		return bulkDictionaryStorage;
	}

	@Override
	public AssetPhysicalStorage getAssetStorage() {
		return assetStorage;
	}

	@Override
	public DBPropertiesPhysicalStorage getDBPropertiesStorage() {
		// Properties come from the master storage only; the index storage has no part here.
		return masterStorage.getDBPropertiesStorage();
	}

	private static class MaintainCallable implements Callable<Object> {
		private final BasePhysicalStorage storage;

		MaintainCallable(BasePhysicalStorage storage) {
			this.storage = storage;
		}

		@Override
		public Object call() throws Exception {
			storage.maintain();
			return null;
		}
	}

	@Override
	public void maintain() throws Exception {
		var tasks = new ArrayList<MaintainCallable>(2);
		tasks.add(new MaintainCallable(masterStorage));
		tasks.add(new MaintainCallable(indexStorage));
		var futures = executorService.invokeAll(tasks);
		var success = true;
		try {
			futures.get(0).get();
			log.debug("maintain succeeded for master storage");
		} catch (Throwable t) {
			success = false;
			// Unlike the other operations, maintain failures are logged at debug level, but they
			// still make the method throw.
			log.debug("maintain failed for master storage", t);
		}
		try {
			futures.get(1).get();
			log.debug("maintain succeeded for index storage");
		} catch (Throwable t) {
			success = false;
			log.debug("maintain failed for index storage", t);
		}
		if (!success) {
			throw new Exception("maintain failed");
		}
	}

	@Override
	public String getUid() {
		return uid;
	}

}
