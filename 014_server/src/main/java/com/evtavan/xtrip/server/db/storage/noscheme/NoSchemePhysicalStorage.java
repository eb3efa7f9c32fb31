/*
 * Groups five storages (entity, asset, dictionary, bulk dictionary and database properties) behind
 * one PhysicalStorage and hands them out through getters. save writes all five into one XML
 * document under a noscheme root, to a stream, a file or a URL, and dispose clears all five
 * through their reset methods. The entity storage can be passed in at construction; the other four
 * are always created here.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

public class NoSchemePhysicalStorage implements PhysicalStorage {

	private final String uid;

	/**
	 * The context is not used; each call returns a new session object.
	 */
	@Override
	public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
		return new NoSchemePhysicalStorageSession();
	}

	/**
	 * Sections are written in a fixed order: entity, asset, dictionary, bulk dictionary,
	 * properties. Only the writer is closed here; the File and URL variants close out themselves.
	 */
	public void save(OutputStream out) throws Exception {
		XMLOutputFactory output=XSUtil.getXMLOutputFactory();
		XMLStreamWriter writer = XSUtil.wrapForPrettyPrinting(output.createXMLStreamWriter(out));
		try{
			writer.writeStartDocument();
			writer.writeStartElement("noscheme");
			entityStorage.save(writer);
			assetPhysicalStorage.save(writer);
			dictionaryStorage.save(writer);
			bulkDictionaryStorage.save(writer);
			dbPropertiesStorage.save(writer);
			writer.writeEndElement();
			writer.writeEndDocument();
			writer.flush();
		}
		finally{
			writer.close();
		}
	}

	/**
	 * FileOutputStream creates or overwrites the file; the stream is flushed and closed even when
	 * writing fails.
	 */
	public void save(File file) throws Exception {
		OutputStream out=new FileOutputStream(file);
		try{
			save(out);
		}
		finally{
			out.flush();
			out.close();
		}
	}

	/**
	 * Sends the dump over the connection's output stream; for HTTP only the response status is read.
	 */
	public void save(URL url) throws Exception {
		// setDoOutput must be set before getOutputStream, or the connection will not hand out an
		// output stream.
		URLConnection connection = url.openConnection();
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		try{
			save(out);
		}
		finally{
			out.flush();
			out.close();
		}
		// Reading the status makes an HTTP connection complete the exchange; the code itself is
		// discarded.
		if(connection instanceof HttpURLConnection)
			((HttpURLConnection) connection).getResponseCode();

	}


	/**
	 * Cleanup mode clears only the entity storage; dictionaries, bulk dictionaries, assets and
	 * properties keep their content.
	 */
	@Override
	public void setupScheme(boolean cleanupMode) throws Exception {
		if(cleanupMode)
			entityStorage.reset();
	}

	@Override
	public boolean checkHealth() {
		return true;
	}

	@Override
	public void dispose() {
		entityStorage.reset();
		dictionaryStorage.reset();
		bulkDictionaryStorage.reset();
		assetPhysicalStorage.reset();
		dbPropertiesStorage.reset();
	}

	@Override
	public void maintain() throws Exception {
	}


	private final NoSchemePhysicalEntityStorage entityStorage;
	private final NoSchemePhysicalDictionaryStorage dictionaryStorage=new NoSchemePhysicalDictionaryStorage();
	private final NoSchemeBulkDictionaryPhysicalStorage bulkDictionaryStorage=new NoSchemeBulkDictionaryPhysicalStorage();
	private final NoSchemeAssetPhysicalStorage assetPhysicalStorage=new NoSchemeAssetPhysicalStorage();
	private final NoSchemeDBPropertiesPhysicalStorage dbPropertiesStorage=new NoSchemeDBPropertiesPhysicalStorage();

	public NoSchemePhysicalStorage(String storageUid) {
		this.uid = storageUid;
		this.entityStorage=new NoSchemePhysicalEntityStorage();
	}

	/**
	 * Uses the given entity storage in place of a new one; dispose and setupScheme will reset it
	 * like the others.
	 */
	public NoSchemePhysicalStorage(String storageUid, NoSchemePhysicalEntityStorage storage) {
		this.uid = storageUid;
		this.entityStorage=storage;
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
		return assetPhysicalStorage;
	}

	@Override
	public DBPropertiesPhysicalStorage getDBPropertiesStorage() {
		return dbPropertiesStorage;
	}

	@Override
	public String getUid() {
		return uid;
	}
}
