/*
 * Binds the generic modifications-cache updater to entity references. It takes the modifications
 * provider and cache from the caller and draws its remaining settings from the configuration.
 */
package com.evtavan.xtrip.server.cache.entity.advanced;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCacheUpdater;

/**
 * 
 * Server-side updater of the entity modifications cache
 *
 */
public class AECServerModificationsCacheUpdater extends CacheDataModificationsServerCacheUpdater<EntityReference<?>> {

	public AECServerModificationsCacheUpdater(CacheDataModificationProvider<EntityReference<?>> modificationsProvider,
			AECServerModificationsCache modificatonsCache, AECConfiguration configuration){
		// The update period is in seconds and, like the cached class names, is read once from the
		// configuration when this object is constructed.
		super(modificationsProvider, modificatonsCache, configuration.getUpdatePeriodInSeconds(), configuration.getCachedClassesNames(), "SECUCT", "advanced-cache.entity.update");
	}
}
