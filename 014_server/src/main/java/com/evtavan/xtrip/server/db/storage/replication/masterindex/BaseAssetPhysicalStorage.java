/*
 * Write contract for assets, extended by both the master and the index asset storages. It saves
 * with restore data and deletes, each within a session.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public interface BaseAssetPhysicalStorage {

    <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception;

}
