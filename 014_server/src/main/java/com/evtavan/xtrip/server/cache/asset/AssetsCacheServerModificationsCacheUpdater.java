/*
 * Asset version of the generic updater that fills the modifications cache from a modification
 * provider. Its period comes from the configuration's update period in seconds, and its class list
 * from the configuration's cached class names; two fixed identifier strings are passed with them.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCacheUpdater;

public class AssetsCacheServerModificationsCacheUpdater extends CacheDataModificationsServerCacheUpdater<AssetReference<?>> {


	public AssetsCacheServerModificationsCacheUpdater(CacheDataModificationProvider<AssetReference<?>> modificationsProvider,
                                                      AssetsCacheServerModificationsCache modificatonsCache,
                                                      AssetsCacheConfiguration configuration) {
		super(modificationsProvider, modificatonsCache, configuration.getUpdatePeriodInSeconds(), configuration.getCachedClassesNames(), "ACU", "assets-cache.update");
	}

}
