/*
 * Extends the server modifications-cache updater only to override check with a body that calls the
 * parent's check. This lets the test base's factory hand it out and lets
 * BasicAssetsCacheIntegrationTest trigger a modifications update at a chosen point. The
 * constructor passes its three arguments unchanged to the parent.
 */
package com.evtavan.xtrip.server.model.cache.asset;

import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModificationProvider;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCache;
import com.evtavan.xtrip.server.cache.asset.AssetsCacheServerModificationsCacheUpdater;

public class TestAssetsCacheModificationDataUpdater extends AssetsCacheServerModificationsCacheUpdater {
    public TestAssetsCacheModificationDataUpdater(CacheDataModificationProvider<AssetReference<?>> modificationsProvider, AssetsCacheServerModificationsCache modificatonsCache, AssetsCacheConfiguration configuration) {
        super(modificationsProvider, modificatonsCache, configuration);
    }

    // widened to package scope so tests can trigger an update by hand
    @Override
    protected void check() throws Exception {
        super.check();
    }
}
