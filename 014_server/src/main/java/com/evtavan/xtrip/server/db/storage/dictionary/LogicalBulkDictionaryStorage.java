/*
 * Keeps an in-memory cache of whole dictionary types, each stored as one gzip-compressed XML blob,
 * keyed by dictionary class and then by code. Each read first calls actualizeCache, which compares
 * per-type modification dates from storage metadata with the cached batches and reloads only the
 * types that differ, then reads under a read lock. Writes replace a type's entire blob: save and
 * delete rebuild the full collection from the cache and hand it to update. update drops the cached
 * batch, serializes the collection and registers an UpdateBulkDictionaryOperation in the unit of
 * work. A ReentrantReadWriteLock guards the cache map.
 */
package com.evtavan.xtrip.server.db.storage.dictionary;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.profiling.Profiler;
import com.evtavan.xtrip.common.model.profiling.ProfilingUtils;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.SessionsHelper;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryDataProvider.DictionaryUpdateResult;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LogicalBulkDictionaryStorage {

	private final transient Logger log = LoggerFactory
			.getLogger(getClass());
	/**
	 * Maps each class to its batch. updateCache replaces entries whole and update removes them, so
	 * a missing type is reloaded by the next actualizeCache.
	 */
	private final Map<Class<?>, DictionaryBatch<?>> cache = new HashMap<Class<?>, DictionaryBatch<?>>();
	/**
	 * Both locks come from one ReentrantReadWriteLock, so the write lock excludes all readers.
	 * Because the lock is reentrant, save and delete can hold the write lock while actualizeCache
	 * takes the read lock and update takes the write lock again.
	 */
	private final Lock readLock;
	private final Lock writeLock;
	private final BulkDictionaryPhysicalStorage ps;
	private final SessionsHelper sh;

	public LogicalBulkDictionaryStorage(PhysicalStorage ps,
			SessionsHelper sessionHelper) {
		this.ps = ps.getBulkDictionaryStorage();
		this.sh = sessionHelper;
		ReadWriteLock lock = new ReentrantReadWriteLock();
		readLock = lock.readLock();
		writeLock = lock.writeLock();
	}

	/**
	 * Returns cached dictionaries of all types, or only of dictCls when it is non-null. It skips
	 * types whose class name is in ignoredTypes and, when modifiedSince is given, types whose
	 * batch date is earlier than modifiedSince.
	 */
	public Collection<? extends BaseDictionary> loadAll(
			Date modifiedSince, Class<? extends BaseDictionary> dictCls,
			Set<String> ignoredTypes) throws Exception {
		if (log.isDebugEnabled()) {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd-HH-mm-ss-SSS");
			this.log.debug(String.format("loading dictionary: cls = %s, modifiedSince = %s, ignoredTypes = %s",
					(dictCls != null ? dictCls : "null"), (modifiedSince == null ? null : sdf.format(modifiedSince)), ignoredTypes));
		}
		// ignoredTypes must be non-null. An ignored requested class returns an empty list without
		// touching storage.
		if (dictCls != null && ignoredTypes.contains(dictCls.getName())) {
			this.log.debug(String.format(
					"type %s is in ignored list, returning empty list",
					dictCls.getName()));
			return Collections.<BaseDictionary> emptyList();
		}
		if (DebugUtil.isThreadDebugEnabled())
			DebugUtil.logStackTrace();

		long timing = System.currentTimeMillis();
		// Called before readLock is taken because actualizeCache may take the write lock, and a
		// thread holding only the read lock of a ReentrantReadWriteLock cannot acquire the write
		// lock.
		actualizeCache();
		readLock.lock();
		try {
			List<BaseDictionary> result = new ArrayList<BaseDictionary>();
			for (Map.Entry<Class<?>, DictionaryBatch<?>> entry : cache.entrySet()) {
				if (ignoredTypes.contains(entry.getKey().getName())) {
					continue;
				}
				if (dictCls != null && !dictCls.equals(entry.getKey())) {
					continue;
				}
				// Example: a batch dated 10:00 is skipped when modifiedSince is 10:05, and
				// included when modifiedSince is 10:00 or 09:00.
				if (modifiedSince != null
						&& modifiedSince.after(entry.getValue().modifiedDate)) {
					continue;
				}
				result.addAll(entry.getValue().dictionaries.values());
			}
			if (log.isDebugEnabled()) {
				log.debug(String.format("got %s dictionaries",
						Integer.toString(result.size())));
			}
			return result;
		} finally {
			// Metrics and profiling sit in finally, so timing is recorded for every call that gets
			// past the refresh, including ones that fail while reading.
			readLock.unlock();
			Metrics.get().timingAndEvent("profiling.storage.dicts.bulkLoad", timing);
			ProfilingUtils.monitorStacktrace(timing, "bulk-dict-loadAll");
			String pt="storage.bulk-dictionary.loadAll";
			if(Profiler.get().isProfilingEnabled(pt))
				Profiler.get().updateTiming(pt, timing, null);
		}
	}

	/**
	 * Brings the cache in line with the storage metadata inside a unit of work that the finally
	 * block cancels, and never commits.
	 */
	private void actualizeCache() throws Exception {
		LogicalSession ls = sh.beginUnitOfWork();
		try {
			Map<Class<?>, Date> actualTimeStamps = new HashMap<Class<?>, Date>();
			PhysicalStorageSession session = ls.getSession();
			List<PhysicalBulkDictionaryMetadata<?>> metadata = ps
					.loadMetadata(session);
			for (PhysicalBulkDictionaryMetadata<?> item : metadata) {
				actualTimeStamps.put(item.getDictionaryType(), item.getModified());
			}
			List<PhysicalBulkDictionaryData<?>> toUpdate = new ArrayList<PhysicalBulkDictionaryData<?>>();
			// Changed types are found and their data loaded while holding only the read lock, so
			// other readers continue. The write lock is taken afterwards only to swap the results
			// in. A type is reloaded when it is absent from the cache or its cached date differs
			// from the metadata date.
			readLock.lock();
			try {
				for (Map.Entry<Class<?>, Date> entry : actualTimeStamps
						.entrySet()) {
					if (cache.get(entry.getKey()) != null
							&& cache.get(entry.getKey()).modifiedDate
									.equals(entry.getValue())) {
						continue;
					}
					PhysicalBulkDictionaryData<?> data = ps.loadData(
							(Class) entry.getKey(), session);
					toUpdate.add(data);
				}
			} finally {
				readLock.unlock();
			}
			// When nothing changed, the write lock is never taken.
			if (toUpdate.isEmpty()) {
				return;
			}
			writeLock.lock();
			try {
				for (PhysicalBulkDictionaryData<?> item : toUpdate) {
					updateCache(item);
				}
			} finally {
				writeLock.unlock();
			}
		} finally {
			sh.cancelUnitOfWork(ls);
		}
	}

	/**
	 * Builds a fresh code-to-dictionary map and stores it as one batch. Every item's created and
	 * modified dates are set to the blob's modification date. When codes repeat, the later element
	 * in the XML wins. The caller holds the write lock.
	 */
	@SuppressWarnings("unchecked")
	private <D extends BaseDictionary> void updateCache(
			PhysicalBulkDictionaryData<D> item) throws Exception {
		Class<?> dictClass = item.getDictionaryType();
		Date modified = item.getModified();
		HashMap<String, BaseDictionary> map = new HashMap<String, BaseDictionary>();
		for (BaseDictionary dict : toDictionaryList(item)) {
			dict.setCreated(modified);
			dict.setModified(modified);
			map.put(dict.getCode(), dict);
		}
		cache.put(dictClass, new DictionaryBatch<BaseDictionary>(modified, map));
	}

	/**
	 * Null or empty data gives an empty list. Otherwise the bytes are gunzipped and parsed, and
	 * each "dict" child of the root becomes a new instance of the stored type, built through its
	 * no-argument constructor and filled by fromXML.
	 */
	private <D extends BaseDictionary> List<D> toDictionaryList(
			PhysicalBulkDictionaryData<D> data) throws Exception {
		byte[] cdata = data.getData();
		if (cdata == null || cdata.length == 0) {
			return Collections.emptyList();
		}
		@SuppressWarnings("rawtypes")
		Class dictClass = data.getDictionaryType();
		List<D> result = new ArrayList<D>();
		Document doc = DocumentBuilderHelper.parse(XUtil
				.createSource(new ByteArrayInputStream(GZIPUtil.gunzip(cdata))));
		for (Element elm : XmlUtil.getElements(doc.getDocumentElement(),
				"dict")) {
			@SuppressWarnings("unchecked")
			D item = (D) (dictClass.newInstance());
			item.fromXML(elm);
			// Copies modified into created; the next line writes that same value back, so both end
			// up equal to the parsed modified date.
			item.setCreated(item.getModified());
			item.setModified(item.getCreated());
			result.add(item);
		}
		return result;
	}

	/**
	 * Returns the cached dictionary with the given code, or null when the type has no batch or the
	 * code is absent.
	 */
	public <D extends BaseDictionary> D load(Class<D> cls, String code)
			throws Exception {
		actualizeCache();
		readLock.lock();
		try {
			@SuppressWarnings("unchecked")
			DictionaryBatch<D> batch = (DictionaryBatch<D>) cache.get(cls);
			return batch == null ? null : batch.dictionaries.get(code);
		} finally {
			readLock.unlock();
		}
	}

	/**
	 * Saving one item rewrites the whole type. The item is put under its code, replacing any entry
	 * with that code, and all values go to update. The write lock is taken first, so the refresh,
	 * the edit and the rewrite happen with no readers in between.
	 */
	public <D extends BaseDictionary> DictionaryUpdateResult<D> save(D dict,
			boolean ignoreInterceptors) throws Exception {
		log.warn("single item is saved with bulk dictionary data provider");
		writeLock.lock();
		try {
			actualizeCache();
			Map<String,D> dictionaries = null;
			// The cached map is edited in place rather than copied; update removes that batch from
			// the cache straight afterwards.
			if (this.cache.get(dict.getClass()) != null) {
				@SuppressWarnings("unchecked")
				Map<String,D> tmpdicts = (Map<String, D>) this.cache.get(dict
						.getClass()).dictionaries;
				dictionaries = tmpdicts;
			}
			else {
				dictionaries = new HashMap<>();
			}
			dictionaries.put(dict.getCode(), dict);
			return update(dictionaries.values(),(Class<D>)dict.getClass(), ignoreInterceptors);
		} finally {
			writeLock.unlock();
		}
	}

	/**
	 * Mirrors save but removes the code. Removing an absent code still rewrites the blob with the
	 * remaining items, and for an uncached type an empty collection is written.
	 */
	public <D extends BaseDictionary> DictionaryUpdateResult<D> delete(D dict,
			boolean ignoreInterceptors) throws Exception {
		log.warn("single item is deleted with bulk dictionary data provider");
		writeLock.lock();
		try {
			actualizeCache();
			Map<String,D> dictionaries = null;
			if (this.cache.get(dict.getClass()) != null) {
				@SuppressWarnings("unchecked")
				Map<String,D> tmpdicts = (Map<String, D>) this.cache.get(dict
						.getClass()).dictionaries;
				dictionaries = tmpdicts;
			}
			else {
				dictionaries = new HashMap<>();
			}
			dictionaries.remove(dict.getCode());
			return update(dictionaries.values(),(Class<D>)dict.getClass(), ignoreInterceptors);
		} finally {
			writeLock.unlock();
		}
	}

	/**
	 * Replaces a whole dictionary type in one unit of work, dropping the cached batch first so the
	 * next read reloads it from storage. The old blob, if there is one, supplies base fields
	 * through copy, and its decoded items go into toEvict. The new blob gets the current date from
	 * TimeService and the serialized collection, and toPut lists the given dictionaries.
	 */
	public <D extends BaseDictionary> DictionaryUpdateResult<D> update(
			Collection<D> dictionaries, Class<D> cls, boolean ignoreInterceptors)
			throws Exception {
		writeLock.lock();
		try {
			cache.remove(cls);
			LogicalSession ls = sh.beginUnitOfWork();
			PhysicalStorageSession session = ls.getSession();
			try {
				DictionaryUpdateResult<D> result = new DictionaryUpdateResult<>();
				PhysicalBulkDictionaryData<D> oldData = ps.loadData(cls,
						session);
				PhysicalBulkDictionaryData<D> newData = new PhysicalBulkDictionaryData<>();
				newData.setDictionaryType(cls);
				if (oldData != null) {
					oldData.copy(newData);
					result.toEvict.addAll(toDictionaryList(oldData));
				}
				newData.setModified((Environment
						.getPublished(TimeService.class)).currentDate());
				fromDictionariesList(dictionaries, newData);
				sh.registerOperation(new UpdateBulkDictionaryOperation<D>(
						newData, oldData));
				// endUnitOfWork receives true after the operation is registered. The finally still
				// calls cancelUnitOfWork, and that call is also reached when any earlier step
				// throws.
				sh.endUnitOfWork(ls, true);
				result.toPut.addAll(dictionaries);
				return result;
			} finally {
				sh.cancelUnitOfWork(ls);
			}
		} finally {
			writeLock.unlock();
		}
	}

	/**
	 * Inverse of toDictionaryList: writes each item as a "dict" element under a "dicts" root,
	 * serializes the document and stores the gzip of the bytes in data.
	 */
	private <D extends BaseDictionary> void fromDictionariesList(
			Collection<D> dictionaries, PhysicalBulkDictionaryData<D> data)
			throws Exception {
		Document doc = DocumentBuilderHelper.newDocument();
		Element root = doc.createElement("dicts");
		doc.appendChild(root);
		for (BaseDictionary item : dictionaries) {
			item.toXML(XmlUtil.addElement(root, "dict"));
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XUtil.newTransformer().transform(new DOMSource(doc),
				new StreamResult(baos));
		data.setData(GZIPUtil.gzip(baos.toByteArray()));
	}

	/**
	 * Names the cached types, after the same ignore and class filters as loadAll, whose batch date
	 * is strictly later than modifiedSince; with modifiedSince null the result is empty. Example:
	 * with modifiedSince at 10:00, a batch dated 10:01 is included but one dated 10:00 is not,
	 * although loadAll would return the latter.
	 */
	public Collection<String> getResetTypes(
			Date modifiedSince, Class<? extends BaseDictionary> dictCls,
			Set<String> ignoredTypes) throws Exception {
		Set<String> result = new HashSet<String>();
		actualizeCache();
		readLock.lock();
		try {
			for (Map.Entry<Class<?>, DictionaryBatch<?>> entry : cache
					.entrySet()) {
				String dictClassName = entry.getKey().getName();
				if (ignoredTypes.contains(entry.getKey().getName())) {
					continue;
				}
				if (dictCls != null && !dictCls.equals(entry.getKey())) {
					continue;
				}
				if (modifiedSince == null
						|| !modifiedSince.before(entry.getValue().modifiedDate)) {
					continue;
				}
				result.add(dictClassName);
			}
			return result;
		} finally {
			readLock.unlock();
		}
	}

	/**
	 * Pairs a type's storage modification date with its code-to-dictionary map. The references are
	 * final, but save and delete change the map's contents.
	 */
	final static class DictionaryBatch<D extends BaseDictionary> {

		final Date modifiedDate;
		final Map<String, D> dictionaries;

		DictionaryBatch(Date date, Map<String, D> dicts) {
			this.modifiedDate = date;
			this.dictionaries = dicts;
		}

	}

}
