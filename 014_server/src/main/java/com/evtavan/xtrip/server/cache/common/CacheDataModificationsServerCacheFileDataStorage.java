/*
 * Persists the modification cache's data under one directory: a properties file with the first and
 * last reference ids and the two check dates, and a refs subdirectory holding one XML file per
 * reference, named by its guid. read builds a fresh CacheDataModificationsServerCacheData from
 * both parts, while the save and delete methods write each part on its own. When the directory is
 * null, both helpers stay null, every write and clear does nothing, and read returns plain
 * metadata with no references.
 */
package com.evtavan.xtrip.server.cache.common;

import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XSUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

class CacheDataModificationsServerCacheFileDataStorage<A extends XSerializable & XSSerializable> implements
		CacheDataModificationsServerCacheDataStorage<A> {
	private final File dir;

	/**
	 * A null directory makes this a storage that keeps nothing; metaData and refStorage are then
	 * left null, and each method checks dir before it touches them.
	 */
	CacheDataModificationsServerCacheFileDataStorage(File storeDirectory) {
		dir = storeDirectory;
		if (dir == null) {
			metaData = null;
			refStorage = null;
		} else {
			metaData = new MetadataStorage(new File(dir, "metadata.dat"));
			refStorage = new ReferencesStorage<>(new File(dir, "refs/"));
		}
	}

	@Override
	public CacheDataModificationsServerCacheData read() throws Exception {
		CacheDataModificationsServerCacheData<A> result = new CacheDataModificationsServerCacheData<>();
		result.setMetadata(readMetadata());
		// One unreadable reference file makes the whole read fail, because getAll lets parse
		// errors propagate.
		result.getReferences().putAll(readAllReferences());
		return result;
	}

	static class MetadataStorage {
		/**
		 * The pattern goes down to milliseconds, so a date written by save parses back to the same
		 * instant in load.
		 */
		private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.ENGLISH);

		private final File propFile;

		MetadataStorage(File file) {
			propFile = file;
		}

		private static final String LAST_FIELD_NAME = "last";

		private static final String FIRST_FIELD_NAME = "first";

		private static final String LAST_CHECKED_FIELD_NAME = "last_checked";

		private static final String FIRST_CHECKED_FIELD_NAME = "first_checked";

		CacheDataModificationsServerCacheData.Metadata load() throws Exception {
			CacheDataModificationsServerCacheData.Metadata data = new CacheDataModificationsServerCacheData.Metadata();
			// Both checked dates default to the current time, and first and last default to null.
			// These defaults stay when the file is missing or a checked value is blank, so a fresh
			// store reports that it was checked just now.
			data.setLastChecked(new Date());
			data.setFirstChecked(new Date());
			data.setFirst(null);
			data.setLast(null);
			Properties props = new Properties();
			if (!propFile.exists()) {
				return data;
			}
			FileInputStream fis = new FileInputStream(propFile);
			try {
				props.load(fis);
				String propVal;
				data.setLast(props.getProperty(LAST_FIELD_NAME));
				data.setFirst(props.getProperty(FIRST_FIELD_NAME));
				propVal = props.getProperty(LAST_CHECKED_FIELD_NAME);
				if (!TextUtil.isBlank(propVal)) {
					data.setLastChecked(sdf.parse(propVal));
				}
				propVal = props.getProperty(FIRST_CHECKED_FIELD_NAME);
				if (!TextUtil.isBlank(propVal)) {
					data.setFirstChecked(sdf.parse(propVal));
				}
			} finally {
				fis.close();
			}
			return data;
		}

		void save(CacheDataModificationsServerCacheData.Metadata data) throws Exception {
			if (!propFile.getParentFile().exists()) {
				if (!propFile.getParentFile().mkdirs()) {
					throw new Exception("unable to create directory " + propFile.getParentFile());
				}
			}
			Properties props = new Properties();
			// Blank ids and null dates are left out of the file instead of being written empty; on
			// load, missing checked dates come back as the load time.
			if (!TextUtil.isBlank(data.getFirst())) {
				props.setProperty(FIRST_FIELD_NAME, data.getFirst());
			}
			if (!TextUtil.isBlank(data.getLast())) {
				props.setProperty(LAST_FIELD_NAME, data.getLast());
			}
			if (data.getLastChecked() != null) {
				props.setProperty(LAST_CHECKED_FIELD_NAME, sdf.format(data.getLastChecked()));
			}
			if (data.getFirstChecked() != null) {
				props.setProperty(FIRST_CHECKED_FIELD_NAME, sdf.format(data.getFirstChecked()));
			}
			// The whole file is rewritten each time, replacing any earlier metadata.
			FileOutputStream fos = new FileOutputStream(propFile);
			try {
				props.store(fos, "DONT MODIFY");
			} finally {
				fos.close();
			}
		}

	}

	static class ReferencesStorage<A extends XSerializable & XSSerializable> {
		final transient Logger log = LoggerFactory.getLogger(getClass());

		private final File refDir;

		ReferencesStorage(File directory) {
			refDir = directory;
		}

		Map<String, CacheDataModificationsServerCacheDataEntry<A>> getAll() throws Exception {
			// A missing refs directory yields an immutable empty map; otherwise the result is a
			// new mutable map.
			if (!refDir.exists()) {
				return Collections.emptyMap();
			}
			Map<String, CacheDataModificationsServerCacheDataEntry<A>> result = new HashMap<>();
			result.clear();
			for (File file : refDir.listFiles()) {
				// The file name becomes the guid key, matching save, which names each file after
				// its map key.
				String guid = file.getName();
				FileInputStream fis = new FileInputStream(file);
				try {
					Element root = DocumentBuilderHelper.parse(fis).getDocumentElement();
					CacheDataModificationsServerCacheDataEntry<A> entry = new CacheDataModificationsServerCacheDataEntry<>();
					entry.fromXML(root);
					result.put(guid, entry);
				} finally {
					fis.close();
				}
			}
			return result;
		}

		void delete(Collection<String> guids) throws Exception {
			if (!refDir.exists()) {
				return;
			}
			// Every guid needs an existing file: a failed delete throws, and files removed before
			// it stay removed.
			for (String item : guids) {
				File file = new File(refDir, item);
				if (!file.delete()) {
					throw new Exception("unable to delete file " + file);
				}
			}
		}

		void save(Map<String, CacheDataModificationsServerCacheDataEntry<A>> data) throws Exception {
			if (!refDir.exists()) {
				if (!refDir.mkdirs()) {
					throw new Exception("unable to create directory " + refDir);
				}
			}
			for (Map.Entry<String, CacheDataModificationsServerCacheDataEntry<A>> item : data.entrySet()) {
				// An existing file for the same guid is overwritten; keys are used directly as
				// file names under refDir.
				FileOutputStream fos = new FileOutputStream(new File(refDir, item.getKey()));
				try {
					XSUtil.serialize(item.getValue(), fos);
				} finally {
					fos.close();
				}
			}
		}

	}

	MetadataStorage metaData;

	ReferencesStorage<A> refStorage;

	private CacheDataModificationsServerCacheData.Metadata readMetadata() throws Exception {
		if (dir == null) {
			// With no directory, this returns metadata as its constructor builds it, without the
			// current-time defaults that load fills in.
			return new CacheDataModificationsServerCacheData.Metadata();
		}
		return metaData.load();
	}

	private Map<String, CacheDataModificationsServerCacheDataEntry<A>> readAllReferences() throws Exception {
		if (dir == null) {
			return Collections.emptyMap();
		}
		return refStorage.getAll();
	}

	@Override
	public void saveMetadata(CacheDataModificationsServerCacheData.Metadata data) throws Exception {
		if (dir != null) {
			metaData.save(data);
		}
	}

	@Override
	public void deleteReferences(Collection<String> guids) throws Exception {
		if (dir != null) {
			refStorage.delete(guids);
		}
	}

	@Override
	public void saveReferences(Map<String, CacheDataModificationsServerCacheDataEntry<A>> data) throws Exception {
		if (dir != null) {
			refStorage.save(data);
		}
	}

	@Override
	public void clearAll() {
		if (dir != null) {
			// Removes the whole storage directory; a later save recreates it through mkdirs.
			IoUtil.deleteFile(dir);
		}
	}
}
