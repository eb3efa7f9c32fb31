/*
 * Registers user accounts with the assets cache configuration through two anonymous handlers, one
 * to resolve accounts and one for simple search. Each handler only names the type, and the search
 * handler also names the property. The handler base classes are left to do the lookups.
 */
package com.evtavan.xtrip.common.model.standard.cache;

import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurationResolveHandler;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurationSimpleSearchHandler;

/**
 * Puts the standard assets into the assets cache: user accounts, resolved by uid and found by
 * login name.
 */
public final class AssetsStandardModelConfigurationHelper {

    private AssetsStandardModelConfigurationHelper() {
    }

    public static void configure(AssetsCacheConfiguration config) {
        // Resolve handler for UserAccount: it declares only the type and keeps every other
        // behavior of its base class.
        config.register(new AssetsCacheConfigurationResolveHandler<UserAccount>() {
            @Override
            public Class<UserAccount> getType() {
                return UserAccount.class;
            }
        });
        config.register(new AssetsCacheConfigurationSimpleSearchHandler<UserAccount>() {
            @Override
            public Class<UserAccount> getType() {
                return UserAccount.class;
            }

            @Override
            public String getPropertyName() {
                // Uses the enum constant's name, so renaming the loginName property renames the
                // search key with it.
                return UserAccount.Property.loginName.name();
            }
        });
    }
}
