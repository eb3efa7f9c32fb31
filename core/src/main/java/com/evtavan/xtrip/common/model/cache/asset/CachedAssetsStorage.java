/*
 * Serves load by uid and find by property value for configured classes from AssetsCacheData,
 * falling back to the actual storage on a miss and storing what it read. Saves, deletes and
 * general searches go straight to the actual storage and never touch the cache. Each fill carries
 * the class version read before the storage call, so AssetsCacheData drops results that raced an
 * invalidation. Failures pass through fail: runtime exceptions unchanged, errors rethrown, other
 * throwables wrapped in IllegalStateException.
 */
package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Хранилище ресурсов с кэшем: загрузка по идентификатору и поиск по значению свойства для
 * настроенных классов обслуживаются из кэша, прочие операции - хранилищем. Изменения исключаются из
 * кэша менеджером кэша (после фиксации транзакции) и при актуализации.
 */
public class CachedAssetsStorage extends AssetsStorage {

	private final AssetsCacheActualStorage actualStorage;

	private final AssetsCacheConfiguration config;

	private final AssetsCacheData cacheData;

	/**
	 * The cacheState argument is accepted but not stored.
	 */
	public CachedAssetsStorage(AssetsCacheActualStorage actualStorage, AssetsCacheConfiguration config, AssetsCacheData cacheData,
			CacheState cacheState) {
		this.actualStorage = actualStorage;
		this.config = config;
		this.cacheData = cacheData;
	}

	@Override
	public <T extends BaseAsset> T save(T asset, boolean ignoreInterceptors) {
		try {
			return actualStorage.save(asset, ignoreInterceptors);
		} catch (Throwable e) {
			throw fail(e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void save(Collection<? extends BaseAsset> assets, boolean ignoreInterceptors) {
		try {
			actualStorage.save((Collection<BaseAsset>) assets, ignoreInterceptors);
		} catch (Throwable e) {
			throw fail(e);
		}
	}

	@Override
	public void delete(BaseAsset asset, boolean ignoreInterceptors) {
		try {
			actualStorage.delete(asset, ignoreInterceptors);
		} catch (Throwable e) {
			throw fail(e);
		}
	}

	@Override
	public <T extends BaseAsset> T load(Class<T> cls, String uid, boolean noCache) {
		try {
			// Goes straight to storage when the caller asks for it, when uid is null or when the
			// class is not configured for resolve.
			if (noCache || uid == null || !config.isResolveCached(cls)) {
				return actualStorage.load(cls, uid);
			}
			T result = cacheData.get(cls, uid);
			if (result != null) {
				return result;
			}
			// The version must be read before the storage load; read afterwards, an invalidation
			// between load and put would go unnoticed.
			long version = cacheData.getVersion(cls);
			result = actualStorage.load(cls, uid);
			// Only exact-class results are stored, because AssetsCacheData files an asset under
			// asset.getClass(); a subclass instance would sit under another key and never be
			// returned by get for cls.
			if (result != null && result.getClass() == cls) {
				cacheData.put(result, version);
			}
			return result;
		} catch (Throwable e) {
			throw fail(e);
		}
	}

	@Override
	public <T extends BaseAsset> T find(Class<T> cls, String property, Object value, boolean noCache) {
		try {
			// items stays null when the cache is bypassed or holds no usable result, which sends
			// the lookup to storage.
			List<T> items = noCache || !config.isSimpleSearchCached(cls, property) ? null : findCached(cls, property, value);
			if (items == null) {
				long version = cacheData.getVersion(cls);
				items = actualStorage.find(cls, property, value).getData();
				// Each found asset is also put by uid, because findCached treats the cached result
				// as missing unless every uid resolves through get.
				if (!noCache && config.isSimpleSearchCached(cls, property)) {
					cacheData.putFound(cls, property, value, items, version);
					for (T item : items) {
						cacheData.put(item, version);
					}
				}
			}
			// find expects at most one match: two or more throw, whether they came from the cache
			// or from storage.
			if (items.size() > 1) {
				throw new IllegalStateException(String.format("more than one %s found for %s = %s", cls.getName(), property, value));
			}
			// A cached empty result returns null without any storage call.
			return items.isEmpty() ? null : items.get(0);
		} catch (Throwable e) {
			throw fail(e);
		}
	}

	/**
	 * Найденные ранее ресурсы из кэша; null - результата нет в кэше (или ресурс из него исключён)
	 */
	private <T extends BaseAsset> List<T> findCached(Class<T> cls, String property, Object value) {
		List<String> uids = cacheData.find(cls, property, value);
		if (uids == null) {
			return null;
		}
		List<T> result = new ArrayList<>();
		for (String uid : uids) {
			T item = cacheData.get(cls, uid);
			// If any uid no longer resolves, the whole cached result is discarded and storage is
			// queried again, rather than a partial list being returned.
			if (item == null) {
				return null;
			}
			result.add(item);
		}
		return result;
	}

	@Override
	public <T extends BaseAsset> SearchResult<T> search(Class<T> cls, SearchQuery query, boolean noCache) {
		try {
			return actualStorage.search(cls, query);
		} catch (Throwable e) {
			throw fail(e);
		}
	}

	@Override
	public <T extends BaseAsset> ProjectionResult search(Class<T> cls, ProjectionQuery query) {
		try {
			return actualStorage.search(cls, query);
		} catch (Throwable e) {
			throw fail(e);
		}
	}

	/**
	 * Returns instead of throwing for runtime exceptions so callers can write throw fail(e); an
	 * Error is thrown from here, and e.g. an IOException becomes an IllegalStateException with it
	 * as cause.
	 */
	private static RuntimeException fail(Throwable e) {
		if (e instanceof RuntimeException) {
			return (RuntimeException) e;
		}
		if (e instanceof Error) {
			throw (Error) e;
		}
		return new IllegalStateException(e);
	}
}
