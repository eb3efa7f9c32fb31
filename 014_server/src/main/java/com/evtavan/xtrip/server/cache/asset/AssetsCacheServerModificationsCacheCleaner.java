/*
 * Asset version of the generic cleaner for the modifications cache: it passes the check period in
 * minutes and the period in hours on unchanged, together with two fixed identifier strings.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.server.cache.common.CacheDataModificationsServerCacheCleaner;

public class AssetsCacheServerModificationsCacheCleaner extends CacheDataModificationsServerCacheCleaner<AssetReference<?>> {

    public AssetsCacheServerModificationsCacheCleaner(AssetsCacheServerModificationsCache modificationCache, int checkPeriodInMinutes, int actualPeriodInHours) {
        super(modificationCache, checkPeriodInMinutes, actualPeriodInHours, "ACUC", "assets-cache.updater-clean");
    }

}
