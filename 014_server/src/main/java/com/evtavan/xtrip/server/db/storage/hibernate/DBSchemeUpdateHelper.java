/*
 * Brings the database schema in line with the update files that StorageUpdateHelper finds, reading
 * and writing one version property per file id through a HibernateStorageCallback.
 * cleanupDbStructure only records each file's last version, for a schema that was just created.
 * updateDbStructure executes the returned sections in order, each in its own transaction, and
 * records each section's version within that transaction. The callback interfaces keep this logic
 * apart from the storage that supplies properties, connections and the session factory.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

import com.evtavan.xtrip.server.update.db.DbUpdateFile;
import com.evtavan.xtrip.server.update.db.DbUpdateHandler;
import com.evtavan.xtrip.server.update.db.StorageUpdateHelper;

import java.net.URL;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class DBSchemeUpdateHelper {

	public static interface HibernateStorageCallback {

		public String getDbProperty(String key)throws Exception;

		public void updateDbProperty(String key, String value, Connection cnn)throws Exception;

		public void updateDbProperty(String key, String value)throws Exception;

		public Connection createConnection()throws Exception;

	}

	public static interface HibernateStorageCallback2 {

		public SessionFactory getSessionFactory();

	}

	/**
	 * An action queued during schema update and run later, once a session factory exists.
	 */
	public static interface AfterAction {

		public void after(HibernateStorageCallback2 callback);

	}

	private static final String DB_VERSION_PREFFIX = "db_version";
	private static final Logger log = LoggerFactory.getLogger(DBSchemeUpdateHelper.class);

	/**
	 * mark db with latest version of all sources
	 */
	public static void cleanupDbStructure(HibernateStorageCallback callback)throws Exception {
		for (URL url : StorageUpdateHelper.getUpdateURLs()) {
			cleanupDbStructure(url, callback);
		}
	}

	public static void cleanupDbStructure(URL url, HibernateStorageCallback callback)throws Exception {
		StorageUpdateHelper.UpdateData data = StorageUpdateHelper.getUpdateData(url, DB_VERSION_PREFFIX, createVersionProvider(callback));
		// The key is the prefix plus the file id, so id x gives db_version.x; it is built before
		// the id check but used only after that check passes.
		String key = String.format("%s.%s", DB_VERSION_PREFFIX, data.id);
		log.debug("updating DB structure from " + url);
		if (data.id == null)
			throw new IllegalStateException(String.format("update file %s has no id", url));
		if (data.lastVersion == null && !data.sections.isEmpty())
			throw new IllegalStateException(String.format("update file %s has no last version", url));
		// A file without sections has no version to store.
		if (data.lastVersion == null)
			return;
		// Written without a connection argument and without running any section commands, so only
		// the version stamp changes.
		callback.updateDbProperty(key, data.lastVersion);
		log.info(String.format("db version of %s was set to %s", data.id, data.lastVersion));
	}

	/**
	 * create version provider.
	 */
	private static StorageUpdateHelper.VersionProvider createVersionProvider(final HibernateStorageCallback callback) {
		return new StorageUpdateHelper.VersionProvider() {
			@Override
			public String getVersion(String key)throws Exception {
				return callback.getDbProperty(key);
			}
		};
	}

	public static void updateDbStructure(HibernateStorageCallback callback)throws Exception {
		for (URL url : StorageUpdateHelper.getUpdateURLs())
			updateDbStructure(url, callback);
	}

	public static void updateDbStructure(URL url, HibernateStorageCallback callback)throws Exception {
		StorageUpdateHelper.UpdateData data = StorageUpdateHelper.getUpdateData(url, DB_VERSION_PREFFIX, createVersionProvider(callback));
		log.debug("updating DB structure from " + url);
		if (data.id == null)
			throw new IllegalStateException(String.format("update file %s has no id", url));
		if (data.lastVersion == null && !data.sections.isEmpty())
			throw new IllegalStateException(String.format("update file %s has no last version", url));
		// No sections means the stored version is current, or the file is empty, and nothing
		// needs to be done.
		if (data.sections.isEmpty())
			return;
		// Handlers are cached by class name for this file only, so one instance serves every
		// command with the same handlerClass across its sections.
		Map<String, DbUpdateHandler> handlers = new HashMap<String, DbUpdateHandler>();
		for (DbUpdateFile.DbUpdate section : data.sections) {
			// Each section gets its own connection, and a failure leaves the loop before commit,
			// so the stored version stays at the last committed section.
			Connection cnn = callback.createConnection();
			cnn.setAutoCommit(false);
			try {
				for (Element command : section.getCommands()) {
					String handlerId = command.getAttribute("handlerClass");
					DbUpdateHandler handler = handlers.get(handlerId);
					if (handler == null) {
						handler = (DbUpdateHandler) Class.forName(handlerId).newInstance();
						handlers.put(handlerId, handler);
					}
					handler.execute(command, cnn);
				}
				// The version is written through the section's connection, so it commits together
				// with that section's commands.
				callback.updateDbProperty(String.format("%s.%s", DB_VERSION_PREFFIX, data.id), section.getVersion(), cnn);
				cnn.commit();
				log.info(String.format("db version of %s was set to %s", data.id, section.getVersion()));
			} finally {
				if (!cnn.isClosed()) {
					cnn.close();
				}
			}
		}
		// Prints to standard output as well as logging, and reports the file's lastVersion.
		System.out.println(String.format("%s db structure was updated to version \"%s\"", data.id, data.lastVersion));
	}

	private DBSchemeUpdateHelper() {
	}
}
