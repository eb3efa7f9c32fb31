/*
 * Holds the update period and a concurrent map from entity class to its cache handler. A class
 * counts as cached exactly when a handler is registered for it.
 */
package com.evtavan.xtrip.common.model.cache.entity.advanced;

import com.evtavan.xtrip.common.model.BaseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Настройки кэша сущностей: обработчики кэшируемых типов и период актуализации
 */
public class AECConfiguration {

	private int updatePeriodInSeconds;

	private final Map<Class<?>, AECEntityHandler<?>> entityHandlers = new ConcurrentHashMap<>();

	public int getUpdatePeriodInSeconds() {
		return updatePeriodInSeconds;
	}

	public void setUpdatePeriodInSeconds(int value) {
		updatePeriodInSeconds = value;
	}

	public void register(AECEntityHandler<?> handler) {
		// The key is the handler's own entity type, so registering a second handler for the same
		// class replaces the first.
		entityHandlers.put(handler.getEntityType(), handler);
	}

	public boolean isCached(Class<?> cls) {
		// Lookup is by exact class, so a subclass of a registered type is not cached unless
		// registered itself.
		return cls != null && entityHandlers.containsKey(cls);
	}

	@SuppressWarnings("unchecked")
	public <E extends BaseEntity> AECEntityHandler<E> getEntityHandler(Class<E> cls) {
		return (AECEntityHandler<E>) entityHandlers.get(cls);
	}

	public Collection<String> getCachedClassesNames() {
		// Builds a fresh list of registered class names, which the updater passes to the
		// modification source with each request.
		Collection<String> result = new ArrayList<>();
		for (Class<?> cls : entityHandlers.keySet()) {
			result.add(cls.getName());
		}
		return result;
	}
}
