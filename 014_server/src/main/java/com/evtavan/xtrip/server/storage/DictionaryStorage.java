/*
 * Routes dictionary reads and writes to pluggable data providers and keeps the dictionary cache in
 * step with writes. Providers live in a static map keyed by provider id. At class load the map is
 * filled with the database-backed standard provider and then with every enabled plugin extension.
 * Single-item operations pick one provider from the dictionary type's metadata, while full loads
 * and deleted or reset queries ask every registered provider and merge the results. Writes pass
 * the provider's evict and put lists to the cache.
 */
package com.evtavan.xtrip.server.storage;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.DictionaryDataProvider;
import com.evtavan.xtrip.server.db.storage.model.DictionaryDataProvider.DictionaryUpdateResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DictionaryStorage {
/**
 * Eagerly created singleton; the constructor is empty, so all state lives in the static fields.
 */
private static DictionaryStorage instance = new DictionaryStorage();

public static DictionaryStorage get() {
	return instance;
}

private static final Logger log = LoggerFactory.getLogger(DictionaryStorage.class);

/**
 * Provider registry keyed by id; registering a second provider with an existing id replaces the
 * first.
 */
private static Map<String, DictionaryDataProvider> dataProviders = new ConcurrentHashMap<>();

private static String STANDARD_DATA_PROVIDER_ID = null;

static {
	// The standard provider goes in first so the fallback id exists before plugins load; a plugin
	// with the same id would take its place.
	final StandardDictionaryDataProvider provider = new StandardDictionaryDataProvider();
	STANDARD_DATA_PROVIDER_ID = provider.getId();
	registerDataProvider(provider);
	for (final Extension ext : JpfUtil
			.getConnectedExtensions("com.evtavan.xtrip.server", "DictionaryDataProvider")) {
		if (JpfUtil.isExtensionDisabled(ext)) {
			log.info("disabled dictionary data provider " + ext);
			continue;
		}
		// A provider that fails to instantiate is logged and the remaining extensions still load.
		try {
			registerDataProvider(((Class<DictionaryDataProvider>) JpfUtil.getClass(ext))
					.newInstance());
		} catch (final Exception e) {
			log.error("failed creating dictionary data provider " + ext, e);
		}
	}
}

public static void registerDataProvider(final DictionaryDataProvider provider) {
	if (provider != null) {
		dataProviders.put(provider.getId(), provider);
		log.info(String.format(
				"dictionary data provider registered: id = %s, classs = %s ", provider.getId(),
				provider.getClass().getName()));
	}
}

private DictionaryStorage() {
}

/**
 * Although a class is given, every registered provider is asked, each with an empty ignored-type
 * set; the LinkedHashSet drops duplicates by equals and keeps insertion order.
 */
public Collection<? extends BaseDictionary> loadAll(final Date modifiedSince,
		final Class<? extends BaseDictionary> dictCls) throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	if (dictCls == null) {
		throw new IllegalArgumentException("dict class is null");
	}
	final Collection<BaseDictionary> result = new LinkedHashSet<>();
	for (final DictionaryDataProvider provider : getProviders(null)) {
		result.addAll(provider.loadAll(modifiedSince, dictCls, new HashSet<String>()));
	}
	return result;
}

public Collection<? extends BaseDictionary> loadAll(final Date modifiedSince,
		final Set<String> ignoredTypes) throws Exception {
	final long timing = System.currentTimeMillis();
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	final Collection<BaseDictionary> result = new LinkedHashSet<>();
	for (final DictionaryDataProvider provider : getProviders(null)) {
		result.addAll(provider.loadAll(modifiedSince, null, ignoredTypes));
		// The logged time is measured from method start, so it is cumulative across providers.
		MiscUtil.logTiming(timing, "completed loadAll on " + provider.getId());
	}
	return result;
}

/**
 * Routes to the single provider that findProvider picks for the class.
 */
public <D extends BaseDictionary> D load(final Class<D> cls, final String code) throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	return findProvider(cls).load(cls, code);
}

public <D extends BaseDictionary> void save(final D dict) throws Exception {
	save(dict, false);
}

public <D extends BaseDictionary> void save(final D dict, final boolean ignoreInterceptors)
		throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	// Codes are trimmed before saving, so " AB " is stored as "AB"; a null dict fails here with
	// NullPointerException.
	if (dict.getCode() != null) {
		dict.setCode(dict.getCode().trim());
	}
	final DictionaryUpdateResult<D> res = findProvider(dict.getClass()).save(dict,
			ignoreInterceptors);
	updateCache(res);
}

private <D extends BaseDictionary> void updateCache(final DictionaryUpdateResult<D> res) {
	// Without a published DictionaryCache, writes skip cache maintenance entirely.
	if (!Environment.isPublished(DictionaryCache.class)) {
		return;
	}
	// Evictions run before puts, so an item present in both lists ends up cached.
	for (final D item : res.toEvict) {
		DictionaryCache.get().evict(item);
	}
	for (final D item : res.toPut) {
		DictionaryCache.get().put(item);
	}
}

public <D extends BaseDictionary> void update(final Collection<D> dictList, final Class<D> cls)
		throws Exception {
	update(dictList, cls, false);
}

/**
 * Fails for types routed to StandardDictionaryDataProvider, whose update throws
 * UnsupportedOperationException.
 */
public <D extends BaseDictionary> void update(final Collection<D> dictList, final Class<D> cls,
		final boolean ignoreInterceptors) throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	final DictionaryUpdateResult<D> result = findProvider(cls).update(dictList, cls,
			ignoreInterceptors);
	updateCache(result);
}

public <D extends BaseDictionary> void delete(final D dict, final boolean ignoreInterceptors)
		throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	// A null dict is a no-op.
	if (dict == null) {
		return;
	}
	final DictionaryUpdateResult<D> result = findProvider(dict.getClass()).delete(dict,
			ignoreInterceptors);
	updateCache(result);
}

public <D extends BaseDictionary> void deleteAll(final Class<D> cls)
		throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	findProvider(cls).deleteAll(cls);
	// Clears all cached entries of the class once the provider has deleted them.
	DictionaryCache.get().evictAll(cls);
}

public <D extends BaseDictionary> void delete(final D dict) throws Exception {
	delete(dict, false);
}

public Collection<? extends DictionaryReference<?>> getDeleted(final Date modifiedSince,
		final Set<String> ignoredTypes) throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	// Results are appended to an ArrayList, so a reference reported by two providers appears
	// twice.
	final Collection<DictionaryReference<?>> result = new ArrayList<>();
	for (final DictionaryDataProvider provider : getProviders(null)) {
		result.addAll(provider.getDeleted(modifiedSince, null, ignoredTypes));
	}
	return result;
}

public Collection<? extends DictionaryReference<?>> getDeleted(final Date modifiedSince,
		final Class<? extends BaseDictionary> dictCls) throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	final Collection<DictionaryReference<?>> result = new ArrayList<>();
	for (final DictionaryDataProvider provider : getProviders(null)) {
		result.addAll(provider.getDeleted(modifiedSince, dictCls, new HashSet<String>()));
	}
	return result;
}

public Collection<String> getResetTypes(final Date modifiedSince, final Set<String> ignoredTypes)
		throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	final Collection<String> result = new HashSet<>();
	for (final DictionaryDataProvider provider : getProviders(null)) {
		result.addAll(provider.getResetTypes(modifiedSince, null, ignoredTypes));
	}
	// Ignored types are removed again after merging, so none reach the caller even if a provider
	// returns them.
	result.removeAll(ignoredTypes);
	return result;
}

public Collection<String> getResetTypes(final Date modifiedSince,
		final Class<? extends BaseDictionary> dictCls) throws Exception {
	if (DebugUtil.isThreadDebugEnabled()) {
		DebugUtil.logStackTrace();
	}
	final Collection<String> result = new HashSet<>();
	for (final DictionaryDataProvider provider : getProviders(null)) {
		result.addAll(provider.getResetTypes(modifiedSince, dictCls, new HashSet<String>()));
	}
	return result;
}

private List<DictionaryDataProvider> getProviders(
		final Class<? extends BaseDictionary> dictCls) {
	// Every caller in this class passes null, so this returns a snapshot copy of all registered
	// providers.
	return dictCls != null ? Collections.singletonList(findProvider(dictCls))
			: new ArrayList<>(dataProviders.values());
}

/**
 * Chooses by the provider id in the class's MetaRegistry metadata. A null class, an unknown type
 * or a type with no id falls back to the standard provider.
 */
private DictionaryDataProvider findProvider(final Class<? extends BaseDictionary> dictCls) {
	if (dictCls == null) {
		return dataProviders.get(STANDARD_DATA_PROVIDER_ID);
	}
	final DictionaryType dictionaryType = MetaRegistry.get().getDictionaries()
			.get(dictCls.getName());
	final String providerId = dictionaryType == null ? null : dictionaryType.getProviderId();
	if (providerId == null) {
		return dataProviders.get(STANDARD_DATA_PROVIDER_ID);
	} else {
		final DictionaryDataProvider result = dataProviders.get(providerId);
		// An id with no registered provider is logged and null is returned.
		if (result == null) {
			log.error("no dictionary data provider is registered with id = " + providerId);
		}
		return result;
	}
}

}
