/*
 * Extends BasePhysicalStorage with getters for the entity, dictionary, bulk dictionary and asset
 * master storages and for the DB properties storage, which implementations provide.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;

public interface MasterPhysicalStorage extends BasePhysicalStorage {

    EntityMasterPhysicalStorage getEntityStorage();

    DictionaryMasterPhysicalStorage getDictionaryStorage();

    BulkDictionaryMasterPhysicalStorage getBulkDictionaryStorage();

    AssetMasterPhysicalStorage getAssetStorage();

    DBPropertiesPhysicalStorage getDBPropertiesStorage();
}
