/*
 * Tells the Hibernate physical storage registry which server classes it persists. configure pairs
 * each asset type with its matching data class, then adds three groups of persisted classes from
 * the assets, standard storage and storage packages. The class keeps no state; every call goes to
 * the registry passed in, so the same registry must be used by whoever later maps assets to
 * tables. Adding a new persisted asset type means adding one registerAssetDataClass line here with
 * its data class.
 */
package com.evtavan.xtrip.server.db.storage.standard;

import com.evtavan.xtrip.common.acl.AclAsset;
import com.evtavan.xtrip.common.key.bindings.KeyBindings;
import com.evtavan.xtrip.common.model.assets.AsyncCommandInfo;
import com.evtavan.xtrip.common.model.assets.DictionaryVersion;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.cache.asset.DeletedAssetReference;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.security.acl.registry.AclRegistryAsset;
import com.evtavan.xtrip.common.usage.IndexUsage;
import com.evtavan.xtrip.server.assets.AclAssetData;
import com.evtavan.xtrip.server.assets.AclRegistryAssetData;
import com.evtavan.xtrip.server.assets.AssetsPersistedClasses;
import com.evtavan.xtrip.server.assets.DeletedObjectReferenceData;
import com.evtavan.xtrip.server.assets.DictionaryVersionData;
import com.evtavan.xtrip.server.assets.SysLogItemData;
import com.evtavan.xtrip.server.assets.TemporalObjectData;
import com.evtavan.xtrip.server.cache.asset.DeletedAssetReferenceData;
import com.evtavan.xtrip.server.cache.asset.ModifiedObjectReferenceData;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumbers;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumbersData;
import com.evtavan.xtrip.server.index.usage.IndexUsageData;
import com.evtavan.xtrip.server.storage.StoragePersistedClasses;
import com.evtavan.xtrip.server.storage.standard.AclEntryData;
import com.evtavan.xtrip.server.storage.standard.AclGroupData;
import com.evtavan.xtrip.server.storage.standard.AclUserData;
import com.evtavan.xtrip.server.storage.standard.AsyncCommandInfoData;
import com.evtavan.xtrip.server.storage.standard.KeyBindingsData;
import com.evtavan.xtrip.server.storage.standard.StandardPersistedClasses;
import com.evtavan.xtrip.server.storage.standard.UserAccountData;

public class ServerHibernatePhysicalStorageConfigurator implements HibernatePhysicalStorageConfigurator {


	@Override
	public void configure(HibernatePhysicalStorageRegistry registry) {
		// Each data class is referenced directly rather than built from a string, unlike
		// NullIndexHandler's "Data" suffix lookup, so a renamed or missing class breaks the build
		// instead of failing at startup. The ACL asset, ACL registry asset and user account come
		// first, before the storage bookkeeping types.
		registry.registerAssetDataClass(AclAsset.class, AclAssetData.class);
        registry.registerAssetDataClass(AclRegistryAsset.class, AclRegistryAssetData.class);
        registry.registerAssetDataClass(UserAccount.class, UserAccountData.class);

		// SequenceNumbers comes from the storage model package rather than the common assets, yet
		// it is registered the same way as a regular asset type.
		registry.registerAssetDataClass(SequenceNumbers.class, SequenceNumbersData.class);
		// The deleted and modified reference types come from the asset cache and task packages;
		// their data classes live in the matching server cache and assets packages.
		registry.registerAssetDataClass(DeletedAssetReference.class, DeletedAssetReferenceData.class);
		registry.registerAssetDataClass(ModifiedObjectReference.class, ModifiedObjectReferenceData.class);
		registry.registerAssetDataClass(DeletedObjectReference.class, DeletedObjectReferenceData.class);
		registry.registerAssetDataClass(AsyncCommandInfo.class, AsyncCommandInfoData.class);
		registry.registerAssetDataClass(IndexUsage.class, IndexUsageData.class);
		registry.registerAssetDataClass(SysLogItem.class, SysLogItemData.class);
		registry.registerAssetDataClass(TemporalObject.class, TemporalObjectData.class);
		registry.registerAssetDataClass(DictionaryVersion.class, DictionaryVersionData.class);
		// ACL principals (users and groups) and ACL entries each get their own data class from the
		// standard storage package.
		registry.registerAssetDataClass(AclUser.class, AclUserData.class);
		registry.registerAssetDataClass(AclGroup.class, AclGroupData.class);
		registry.registerAssetDataClass(AclEntry.class, AclEntryData.class);
		registry.registerAssetDataClass(KeyBindings.class, KeyBindingsData.class);

		// Persisted-class groups are added after all asset-to-data pairs. Each group is a new
		// instance, one per call.
		registry.registerPersistedClasses(new AssetsPersistedClasses());
		registry.registerPersistedClasses(new StandardPersistedClasses());
		registry.registerPersistedClasses(new StoragePersistedClasses());
	}

}
