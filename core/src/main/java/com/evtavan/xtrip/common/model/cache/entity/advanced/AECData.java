/*
 * Stores copies of entity containers per class and uid, with a per-class version counter that
 * keeps stale loads out. A loader reads the version before going to the storage, and put discards
 * the container if an invalidation or clear has moved the version since. Reads return clones.
 * Invalidation and clearing change versions and containers under this object's lock. They then
 * notify listeners outside it, logging any listener that fails and going on to the next.
 */
package com.evtavan.xtrip.common.model.cache.entity.advanced;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager.EntityCacheListener;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Данные кэша сущностей: копии контейнеров по типам и идентификаторам. Контейнер, прочитанный из
 * хранилища до исключения из кэша сущностей его типа (версия типа сменилась), в кэш не попадает.
 * Слушатели извещаются об исключённых из кэша сущностях.
 */
public class AECData {

	private final Logger log = LoggerFactory.getLogger(getClass());

	private final AECConfiguration config;

	private final Map<Class<?>, Map<String, EntityContainer<?>>> containers = new ConcurrentHashMap<>();

	private final Map<Class<?>, AtomicLong> versions = new ConcurrentHashMap<>();

	private final List<EntityCacheListener> listeners = new CopyOnWriteArrayList<>();

	public AECData(AECConfiguration config) {
		this.config = config;
	}

	public long getVersion(Class<?> cls) {
		// A counter is created at zero on first use, so a type never invalidated has version 0.
		return versions.computeIfAbsent(cls, key -> new AtomicLong()).get();
	}

	@SuppressWarnings("unchecked")
	public <E extends BaseEntity> EntityContainer<E> get(Class<E> cls, String uid) {
		Map<String, EntityContainer<?>> items = containers.get(cls);
		EntityContainer<?> result = items == null ? null : items.get(uid);
		// A clone is returned each time, so changes made by the caller never reach the cached
		// copy.
		return result == null ? null : (EntityContainer<E>) XCloneHelper.clone(result);
	}

	public boolean contains(Class<?> cls, String uid) {
		Map<String, EntityContainer<?>> items = containers.get(cls);
		return items != null && items.containsKey(uid);
	}

	/**
	 * Помещает копию контейнера в кэш, если обработчик типа принимает его сущность
	 */
	public synchronized <E extends BaseEntity> void put(EntityContainer<E> ctr, long version) {
		AECEntityHandler<E> handler = config.getEntityHandler(ctr.getEntityType());
		// Three cases drop the container: no handler, a version that moved after the caller read
		// it (e.g. read 3, then an invalidation made it 4), or a handler that rejects the entity.
		// put holds the same lock as invalidate and clear, so a matching version cannot be bumped
		// before the store below.
		if (handler == null || getVersion(ctr.getEntityType()) != version || !handler.accept(ctr.getEntity())) {
			return;
		}
		// The clone keeps the caller's container separate from the cached one.
		containers.computeIfAbsent(ctr.getEntityType(), key -> new ConcurrentHashMap<>()).put(ctr.getUid(), XCloneHelper.clone(ctr));
	}

	public void invalidate(Collection<EntityReference<?>> refs) {
		synchronized (this) {
			for (EntityReference<?> ref : refs) {
				// The version is bumped even when nothing is cached for this uid, so any in-flight
				// load of the type is discarded. Other cached uids of the type stay.
				versions.computeIfAbsent(ref.getType(), key -> new AtomicLong()).incrementAndGet();
				Map<String, EntityContainer<?>> items = containers.get(ref.getType());
				if (items != null) {
					items.remove(ref.getUid());
				}
			}
		}
		// Listeners are called outside the lock, and each gets the full list of references,
		// including ones that were not cached.
		for (EntityCacheListener listener : listeners) {
			try {
				listener.entitiesModified(refs);
			} catch (Exception e) {
				log.error("cache listener failed", e);
			}
		}
	}

	public void clear() {
		// References are collected under the lock, so listeners learn exactly which containers
		// were dropped.
		List<EntityReference<?>> refs = new ArrayList<>();
		synchronized (this) {
			// Only existing counters are bumped. A type without one has no load in flight, because
			// loaders create the counter when they read the version.
			for (AtomicLong version : versions.values()) {
				version.incrementAndGet();
			}
			for (Map<String, EntityContainer<?>> items : containers.values()) {
				for (EntityContainer<?> ctr : items.values()) {
					refs.add(ctr.toReference());
				}
			}
			containers.clear();
		}
		for (EntityCacheListener listener : listeners) {
			try {
				listener.entitiesModified(refs);
			} catch (Exception e) {
				log.error("cache listener failed", e);
			}
		}
	}

	public void addListener(EntityCacheListener listener) {
		listeners.add(listener);
	}
}
