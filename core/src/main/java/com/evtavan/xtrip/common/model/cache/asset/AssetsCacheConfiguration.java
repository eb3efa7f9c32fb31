/*
 * Records which asset classes the cache serves and how. A class registered with a resolve handler
 * is cached for load by uid, and a class and property pair registered with a simple-search handler
 * is cached for search by property value. Only getType and getPropertyName are called on the
 * handlers. Lookups match the exact class, not its superclasses. Concurrent maps let registration
 * and lookups run on different threads.
 */
package com.evtavan.xtrip.common.model.cache.asset;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Настройки кэша ресурсов: кэшируемые классы (загрузка по идентификатору и поиск по свойству) и
 * период актуализации
 */
public class AssetsCacheConfiguration {

	/**
	 * Zero or a negative value makes AssetsCacheUpdater start no timer.
	 */
	private int updatePeriodInSeconds;

	private final Map<Class<?>, AssetsCacheConfigurationResolveHandler<?>> resolveHandlers = new ConcurrentHashMap<>();

	/**
	 * Maps class to property name to handler; a second handler for the same class and property
	 * replaces the first.
	 */
	private final Map<Class<?>, Map<String, AssetsCacheConfigurationSimpleSearchHandler<?>>> simpleSearchHandlers = new ConcurrentHashMap<>();

	public int getUpdatePeriodInSeconds() {
		return updatePeriodInSeconds;
	}

	public void setUpdatePeriodInSeconds(int value) {
		updatePeriodInSeconds = value;
	}

	public void register(AssetsCacheConfigurationResolveHandler<?> handler) {
		resolveHandlers.put(handler.getType(), handler);
	}

	public void register(AssetsCacheConfigurationSimpleSearchHandler<?> handler) {
		simpleSearchHandlers.computeIfAbsent(handler.getType(), key -> new ConcurrentHashMap<>()).put(handler.getPropertyName(), handler);
	}

	public boolean isCached(Class<?> cls) {
		return resolveHandlers.containsKey(cls) || simpleSearchHandlers.containsKey(cls);
	}

	public boolean isResolveCached(Class<?> cls) {
		return resolveHandlers.containsKey(cls);
	}

	public boolean isSimpleSearchCached(Class<?> cls, String propertyName) {
		Map<String, AssetsCacheConfigurationSimpleSearchHandler<?>> handlers = simpleSearchHandlers.get(cls);
		return handlers != null && handlers.containsKey(propertyName);
	}

	/**
	 * Names come from both maps, deduplicated, with resolve-cached classes first;
	 * AssetsCacheUpdater passes them to the modification provider.
	 */
	public Collection<String> getCachedClassesNames() {
		Set<String> result = new LinkedHashSet<>();
		for (Class<?> cls : resolveHandlers.keySet()) {
			result.add(cls.getName());
		}
		for (Class<?> cls : simpleSearchHandlers.keySet()) {
			result.add(cls.getName());
		}
		return result;
	}
}
