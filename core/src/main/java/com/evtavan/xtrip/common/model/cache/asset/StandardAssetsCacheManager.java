/*
 * Manages the asset cache from outside: each modification record passed in becomes an invalidation
 * of its asset reference in the cache data. Reset empties that data, and dispose stops the
 * updater. Whether a class is cached is decided by the configuration alone. The nested factory
 * declares how the updater, the storage that bypasses the cache, the modification source and the
 * cache state are created. Its updater method takes the modification source, configuration, state
 * and data together.
 */
package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.cache.AssetsCacheManager;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;

import java.util.Collection;
import java.util.Collections;

/**
 * Менеджер кэша ресурсов: исключение изменённых ресурсов из кэша, сброс кэша, остановка
 * актуализации
 */
public class StandardAssetsCacheManager implements AssetsCacheManager {

	/**
	 * Фабрика составных частей кэша
	 */
	public interface AssetsCacheFactory {

		/**
		 * Builds the updater from everything it works on: the source of modification records, the
		 * configuration, the state holding the last update moment, and the cache data.
		 */
		AssetsCacheUpdater createUpdater(CacheDataModificationProvider<AssetReference<?>> provider, AssetsCacheConfiguration config,
				CacheState cacheState, AssetsCacheData cacheData);

		AssetsCacheActualStorage createActualStorage();

		CacheDataModificationProvider<AssetReference<?>> createModificationProvider();

		CacheState createState();
	}

	private final AssetsCacheUpdater updater;

	private final AssetsCacheData data;

	private final AssetsCacheConfiguration config;

	public StandardAssetsCacheManager(CachedAssetsStorage storage, AssetsCacheUpdater updater, AssetsCacheData data,
			AssetsCacheConfiguration config) {
		this.updater = updater;
		this.data = data;
		this.config = config;
	}

	@Override
	public boolean isCached(Class<? extends BaseAsset> cls) {
		return config.isCached(cls);
	}

	public void invalidate(ModificationData<AssetReference<?>> ref) {
		// Wraps the single record in a one-element list so both overloads share the batch loop.
		invalidate(Collections.singletonList(ref));
	}

	public void invalidate(Collection<ModificationData<AssetReference<?>>> refs) {
		// Only the reference inside each record is used, and its groups play no part here. An
		// empty collection invalidates nothing.
		for (ModificationData<AssetReference<?>> item : refs) {
			data.invalidate(item.getItem());
		}
	}

	@Override
	public void reset() {
		data.clear();
	}

	public void dispose() {
		// Only the updater is stopped. The cached data is left as it is.
		updater.dispose();
	}
}
