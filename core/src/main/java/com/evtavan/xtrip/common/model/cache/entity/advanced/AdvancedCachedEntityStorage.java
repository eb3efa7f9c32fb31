/*
 * Serves latest-version loads of cached types from the cache data and fills it on a miss. Search,
 * save and delete go straight to the storage that bypasses the cache. A load that reaches the
 * storage first records the type's cache version and hands it to put, so a result read before an
 * invalidation is not cached. With the useLock property set, concurrent misses for one type and
 * uid share a lock object, and the ones that wait find the first one's cached result.
 * Actualization fills captions from the cache for cached types and asks the storage for other
 * types only on request.
 */
package com.evtavan.xtrip.common.model.cache.entity.advanced;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.common.ReferenceActualizationResult;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageIsAvailableParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Хранилище сущностей с кэшем: последние версии сущностей кэшируемых типов загружаются из кэша,
 * прочие операции выполняются хранилищем. Изменения исключаются из кэша менеджером кэша (после
 * фиксации транзакции) и при актуализации. При midoffice.entity-cache.useLock=true одновременные
 * загрузки одной сущности выполняются одним обращением к хранилищу.
 */
public class AdvancedCachedEntityStorage implements EntityStorage {

	private final AECData cacheData;

	private final AECActualStorage actualStorage;

	private final AECConfiguration config;

	/**
	 * Read once from the system property when the instance is created; changing the property later
	 * has no effect on it.
	 */
	private final boolean useLock = Boolean.getBoolean("midoffice.entity-cache.useLock");

	/**
	 * Lock objects per "class name/uid" key, removed after use so the map holds only keys with a
	 * load in progress.
	 */
	private final Map<String, Object> locks = new ConcurrentHashMap<>();

	public AdvancedCachedEntityStorage(AECData cacheData, AECActualStorage actualStorage, CacheState cacheState, AECConfiguration config) {
		this.cacheData = cacheData;
		this.actualStorage = actualStorage;
		this.config = config;
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> search(Class<I> indexClass, SearchQuery query,
			EntityStorageSearchParameters parameters) throws StorageException {
		try {
			// Search results never come from the cache.
			return actualStorage.search(indexClass, query, parameters);
		} catch (StorageException e) {
			// StorageException passes as is, and any other checked exception is wrapped with the
			// index class name.
			throw e;
		} catch (Exception e) {
			throw new StorageException("unable to search " + indexClass.getName(), e);
		}
	}

	@Override
	public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult search(Class<I> indexClass, ProjectionQuery query,
			EntityStorageSearchParameters parameters) throws StorageException {
		try {
			return actualStorage.search(indexClass, query, parameters);
		} catch (StorageException e) {
			throw e;
		} catch (Exception e) {
			throw new StorageException("unable to search " + indexClass.getName(), e);
		}
	}

	@Override
	public <E extends BaseEntity> void save(EntityContainer<E> etc, boolean withCheckPoint, EntityStorageSaveParameters parameters)
			throws StorageException {
		try {
			// The storage's returned container is not used, and the cache is not touched here.
			actualStorage.save(etc, withCheckPoint, parameters);
		} catch (StorageException e) {
			throw e;
		} catch (Exception e) {
			throw new StorageException("unable to save " + etc, e);
		}
	}

	@Override
	public <E extends BaseEntity> void delete(EntityContainer<E> etc, EntityStorageDeleteParameters parameters) throws StorageException {
		try {
			actualStorage.delete(etc, parameters);
		} catch (StorageException e) {
			throw e;
		} catch (Exception e) {
			throw new StorageException("unable to delete " + etc, e);
		}
	}

	@Override
	public <E extends BaseEntity> EntityContainer<E> load(Class<E> type, String uid, Integer versionNumber,
			EntityStorageLoadParameters parameters) {
		try {
			// A null uid yields null without touching the storage.
			if (uid == null) {
				return null;
			}
			// A specific version number always goes to the storage; only latest versions are
			// cached.
			if (versionNumber != null) {
				return actualStorage.load(type, uid, versionNumber);
			}
			// noCache or an uncached type goes to the storage with a reference that has no
			// caption.
			if (parameters.isNoCache() || !config.isCached(type)) {
				return actualStorage.load(new EntityReference<>(uid, type, null), parameters);
			}
			EntityContainer<E> result = cacheData.get(type, uid);
			if (result != null) {
				return result;
			}
			// Without the lock, simultaneous misses each read the storage. The version check in
			// put still keeps stale results out.
			if (!useLock) {
				return loadToCache(type, uid, parameters);
			}
			String key = type.getName() + '/' + uid;
			// Threads with the same key share one lock object while it stays in the map.
			Object lock = locks.computeIfAbsent(key, k -> new Object());
			try {
				synchronized (lock) {
					// The cache is read again inside the lock. A thread that waited finds what the
					// first one cached and skips the storage. If the first got null or its entity
					// was rejected, it loads again.
					result = cacheData.get(type, uid);
					return result != null ? result : loadToCache(type, uid, parameters);
				}
			} finally {
				// The two-argument remove only deletes the entry while it still maps to this lock
				// object, leaving a newer entry from another thread in place.
				locks.remove(key, lock);
			}
		} catch (RuntimeException e) {
			// Runtime exceptions pass through; checked ones become IllegalStateException naming
			// type and uid.
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(String.format("unable to load %s %s", type.getName(), uid), e);
		}
	}

	private <E extends BaseEntity> EntityContainer<E> loadToCache(Class<E> type, String uid, EntityStorageLoadParameters parameters)
			throws Exception {
		// The version is read before the storage call. If an invalidation runs meanwhile, e.g.
		// version 5 read and then moved to 6, the loaded container is returned but not cached.
		long version = cacheData.getVersion(type);
		EntityContainer<E> result = actualStorage.load(new EntityReference<>(uid, type, null), parameters);
		// A missing entity is not cached, so later loads ask the storage again.
		if (result != null) {
			cacheData.put(result, version);
		}
		return result;
	}

	@Override
	public <E extends BaseEntity> boolean isAvailable(Class<E> type, String uid, EntityStorageIsAvailableParameters parameters) {
		// A cached entry proves availability without a storage call. A miss proves nothing, so the
		// storage is asked.
		if (config.isCached(type) && cacheData.contains(type, uid)) {
			return true;
		}
		try {
			return actualStorage.isAvailable(type, uid, parameters);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(String.format("unable to check %s %s", type.getName(), uid), e);
		}
	}

	/**
	 * Ссылка на сущность кэшируемого типа получает представление сущности из кэша (при
	 * необходимости сущность загружается); ссылка на сущность некэшируемого типа актуализируется
	 * хранилищем только по запросу (processedUncachedEntity). Ссылка на отсутствующую сущность - null.
	 */
	@Override
	public <E extends BaseEntity> EntityReference<E> actualize(EntityReference<E> ref, EntityStorageActualizeParameters parameters) {
		if (ref == null) {
			return null;
		}
		// Uncached types keep their caption unless processedUncachedEntity is set.
		if (!config.isCached(ref.getType())) {
			if (!parameters.isProcessedUncachedEntity()) {
				return ref;
			}
			try {
				ReferenceActualizationResult<E> result = actualStorage.actualizeReference(ref, parameters);
				// A null result and a null reference inside it both mean the entity is gone.
				if (result == null || result.getReference() == null) {
					return null;
				}
				// Only the caption is copied; the caller's own reference object is updated and
				// returned.
				ref.setCaption(result.getReference().getCaption());
				return ref;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new IllegalStateException("unable to actualize " + ref, e);
			}
		}
		// Without permission for remote calls, a cache miss returns the reference unchanged
		// instead of loading.
		if (!parameters.isUseRemoteCallIfNecessary() && !cacheData.contains(ref.getType(), ref.getUid())) {
			return ref;
		}
		// Goes through load with default parameters, so a miss fills the cache and the caption
		// comes from the container's toString.
		EntityContainer<E> ctr = load(ref.getType(), ref.getUid(), null, new EntityStorageLoadParameters());
		if (ctr == null) {
			return null;
		}
		ref.setCaption(ctr.toString());
		return ref;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public <E extends BaseEntity, T extends BaseIdentity> NestedEntityReference<E, T> actualize(NestedEntityReference<E, T> ref,
			EntityStorageActualizeParameters parameters) {
		if (ref == null) {
			return null;
		}
		// Nested references never use the cache; without permission for remote calls they come
		// back unchanged.
		if (!parameters.isUseRemoteCallIfNecessary()) {
			return ref;
		}
		try {
			// The raw cast bridges the BaseIdentity bound on T to the storage method's BaseEntity
			// bound.
			ReferenceActualizationResult<?> result = actualStorage.actualizeNestedReference((NestedEntityReference) ref, parameters);
			if (result == null || result.getReference() == null) {
				return null;
			}
			ref.setCaption(result.getReference().getCaption());
			return ref;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("unable to actualize " + ref, e);
		}
	}
}
