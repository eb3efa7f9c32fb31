/*
 * Connects the server assets cache setup to the shared group-handler registration: configure
 * passes the configuration to AssetsModelGroupsHandlerConfigurationHelper.registerGroupsHandlers
 * and does nothing else.
 */
package com.evtavan.xtrip.server.model.cache;

import com.evtavan.xtrip.common.model.cache.AssetsModelGroupsHandlerConfigurationHelper;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurator;

public class AssetsCacheServerModelConfigurator implements AssetsCacheConfigurator {

    @Override
    public void configure(AssetsCacheConfiguration config) {
        AssetsModelGroupsHandlerConfigurationHelper.registerGroupsHandlers(config);
    }
}
