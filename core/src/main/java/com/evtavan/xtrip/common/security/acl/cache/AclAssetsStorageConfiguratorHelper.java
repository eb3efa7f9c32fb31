/*
 * Each of the five registrations is an anonymous handler that reports only its asset type and, for
 * searches, the property name captured from the call.
 */
package com.evtavan.xtrip.common.security.acl.cache;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfiguration;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurationResolveHandler;
import com.evtavan.xtrip.common.model.cache.asset.AssetsCacheConfigurationSimpleSearchHandler;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;

/**
 * Puts the ACL assets into the assets cache: groups, users and entries resolved by uid, groups
 * and users also found by id.
 */
public final class AclAssetsStorageConfiguratorHelper {

	private AclAssetsStorageConfiguratorHelper() {
	}

	public static void configure(AssetsCacheConfiguration config) {
		resolve(config, AclGroup.class);
		resolve(config, AclUser.class);
		resolve(config, AclEntry.class);
		// The property name is taken from the Property constant's name.
		// StandardAclPermissionsHelper looks users and groups up by the same name, so the cached
		// search matches those lookups.
		searchBy(config, AclGroup.class, AclGroup.Property.id.name());
		searchBy(config, AclUser.class, AclUser.Property.id.name());
	}

	private static <A extends BaseAsset> void resolve(AssetsCacheConfiguration config, Class<A> type) {
		config.register(new AssetsCacheConfigurationResolveHandler<A>() {
			@Override
			public Class<A> getType() {
				return type;
			}
		});
	}

	private static <A extends BaseAsset> void searchBy(AssetsCacheConfiguration config, Class<A> type, String propertyName) {
		config.register(new AssetsCacheConfigurationSimpleSearchHandler<A>() {
			@Override
			public Class<A> getType() {
				return type;
			}

			@Override
			public String getPropertyName() {
				return propertyName;
			}
		});
	}
}
