/*
 * Holds copies of assets keyed by class and uid, and lists of uids found per class, property and
 * value, each guarded by a per-class version counter. Callers read getVersion before going to
 * storage and pass that version to put or putFound. invalidate and clear increment the version, so
 * a result loaded before a concurrent invalidation is dropped instead of overwriting fresher
 * state. Assets pass through XCloneHelper.clone both when stored and when returned.
 */
package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Данные кэша ресурсов: копии ресурсов по классам и идентификаторам и идентификаторы найденных по
 * значению свойства ресурсов. Запись, прочитанная из хранилища до сброса данных класса (версия
 * класса сменилась), в кэш не попадает.
 */
public class AssetsCacheData {

	private final Map<Class<?>, Map<String, BaseAsset>> assets = new ConcurrentHashMap<>();

	private final Map<Class<?>, Map<String, Map<Object, List<String>>>> found = new ConcurrentHashMap<>();

	private final Map<Class<?>, AtomicLong> versions = new ConcurrentHashMap<>();

	public long getVersion(Class<?> cls) {
		// Creates a zero counter on first use, so a class that was never invalidated has version
		// 0.
		return versions.computeIfAbsent(cls, key -> new AtomicLong()).get();
	}

	@SuppressWarnings("unchecked")
	public <A extends BaseAsset> A get(Class<A> cls, String uid) {
		Map<String, BaseAsset> items = assets.get(cls);
		BaseAsset result = items == null ? null : items.get(uid);
		return result == null ? null : (A) XCloneHelper.clone(result);
	}

	public synchronized void put(BaseAsset asset, long version) {
		// Example: a loader reads version 3, another thread invalidates the class (version 4), and
		// then put(asset, 3) stores nothing.
		if (getVersion(asset.getClass()) == version) {
			assets.computeIfAbsent(asset.getClass(), key -> new ConcurrentHashMap<>()).put(asset.getUid(), XCloneHelper.clone(asset));
		}
	}

	/**
	 * Идентификаторы ресурсов с указанным значением свойства; null - поиск не кэширован
	 */
	public List<String> find(Class<?> cls, String property, Object value) {
		Map<String, Map<Object, List<String>>> byProperty = found.get(cls);
		Map<Object, List<String>> byValue = byProperty == null ? null : byProperty.get(property);
		// The NULL sentinel replaces a null property value because ConcurrentHashMap rejects null
		// keys. A null return means nothing is cached, while an empty list is a cached search with
		// no hits.
		return byValue == null ? null : byValue.get(value == null ? NULL : value);
	}

	/**
	 * Synchronized like invalidate, so the version check and the write cannot be split by a
	 * version increment.
	 */
	public synchronized void putFound(Class<?> cls, String property, Object value, List<? extends BaseAsset> items, long version) {
		if (getVersion(cls) != version) {
			return;
		}
		List<String> uids = new ArrayList<>();
		for (BaseAsset item : items) {
			uids.add(item.getUid());
		}
		// Only uids are stored here; the assets must be put separately for a later lookup by uid
		// to succeed.
		found.computeIfAbsent(cls, key -> new ConcurrentHashMap<>()).computeIfAbsent(property, key -> new ConcurrentHashMap<>())
				.put(value == null ? NULL : value, Collections.unmodifiableList(uids));
	}

	/**
	 * Исключает ресурс из кэша вместе со всеми результатами поиска ресурсов его класса
	 */
	public synchronized void invalidate(AssetReference<?> ref) {
		versions.computeIfAbsent(ref.getType(), key -> new AtomicLong()).incrementAndGet();
		Map<String, BaseAsset> items = assets.get(ref.getType());
		if (items != null) {
			items.remove(ref.getUid());
		}
		// Every found list of the class is dropped because the change may move the asset into or
		// out of any property-value result.
		found.remove(ref.getType());
	}

	public synchronized void clear() {
		// Incrementing every known version makes loads that started before the clear discard their
		// results.
		for (AtomicLong version : versions.values()) {
			version.incrementAndGet();
		}
		assets.clear();
		found.clear();
	}

	/**
	 * A private Object is equal only to itself, so it cannot collide with any real property value.
	 */
	private static final Object NULL = new Object();
}
