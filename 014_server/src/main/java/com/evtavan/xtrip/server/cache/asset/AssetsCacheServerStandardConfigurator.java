/*
 * Fills an assets cache configuration with the standard model settings and then the ACL settings.
 * When the system property midoffice.assets-storage.nocache equals "true", nothing is configured.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurator;
import com.evtavan.xtrip.common.model.standard.cache.AssetsStandardModelConfigurationHelper;
import com.evtavan.xtrip.common.security.acl.cache.AclAssetsStorageConfiguratorHelper;

public class AssetsCacheServerStandardConfigurator implements AssetsCacheConfigurator {

    @Override
    public void configure(AssetsCacheConfiguration config) {
        // The match is exact and case-sensitive, so "TRUE" or "yes" still configures the cache.
        if("true".equals(System.getProperty("midoffice.assets-storage.nocache"))){
            return;
        }
        AssetsStandardModelConfigurationHelper.configure(config);
        AclAssetsStorageConfiguratorHelper.configure(config);
    }
}
