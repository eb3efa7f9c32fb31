/*
 * Groups the index-side storages by kind, returning separate entity, dictionary, bulk dictionary
 * and asset index storages through getters.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

public interface IndexPhysicalStorage extends BasePhysicalStorage {

    public EntityIndexPhysicalStorage getEntityStorage();

    public DictionaryIndexPhysicalStorage getDictionaryStorage();
    public BulkDictionaryIndexPhysicalStorage getBulkDictionaryStorage();
    public AssetIndexPhysicalStorage getAssetStorage();

}
