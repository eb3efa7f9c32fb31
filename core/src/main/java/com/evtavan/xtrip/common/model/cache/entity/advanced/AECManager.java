/*
 * Fronts the entity cache for the rest of the program. check runs one update pass at once,
 * invalidate removes one referenced entity, reset empties the data, and dispose stops the updater.
 * Listeners are registered on the cache data, and whether a type is cached comes from the
 * configuration's handlers. The nested factory declares how the updater, state, modification
 * source and the storage that bypasses the cache are created.
 */
package com.evtavan.xtrip.common.model.cache.entity.advanced;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.common.CacheState;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;

import java.util.Collections;

/**
 * Менеджер кэша сущностей: исключение изменённых сущностей из кэша, сброс кэша, актуализация по
 * запросу и её остановка
 */
public class AECManager implements EntityCacheManager {

	/**
	 * Фабрика составных частей кэша
	 */
	public interface AECFactory {

		AECUpdater createUpdater(CacheDataModificationProvider<EntityReference<?>> dataProvider, AECData cacheData, CacheState cacheState,
				AECConfiguration config);

		CacheState createState();

		CacheDataModificationProvider<EntityReference<?>> createModificationProvider();

		AECActualStorage createActualStorage();
	}

	private final AECUpdater updater;

	private final AECData data;

	private final AECConfiguration config;

	public AECManager(AECUpdater updater, AECData data, AdvancedCachedEntityStorage storage, CacheState state, AECConfiguration config) {
		this.updater = updater;
		this.data = data;
		this.config = config;
	}

	@Override
	public void check() {
		try {
			// Runtime exceptions pass through unchanged. Checked ones are wrapped in
			// IllegalStateException with the cause kept.
			updater.check();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("unable to check entity cache", e);
		}
	}

	@Override
	public boolean isCached(Class<?> entityType) {
		return config.isCached(entityType);
	}

	@Override
	public void registerCacheListener(EntityCacheListener listener) {
		data.addListener(listener);
	}

	public void invalidate(ModificationData<EntityReference<?>> ref) {
		// Only the reference is passed on, not the groups, so listeners are notified with that
		// single reference.
		data.invalidate(Collections.singletonList(ref.getItem()));
	}

	public void reset() {
		// Bumps every existing type version so loads in progress are not cached, and tells
		// listeners about each dropped entity.
		data.clear();
	}

	public void dispose() {
		updater.dispose();
	}
}
