/*
 * Master side of asset storage. To the save and delete of BaseAssetPhysicalStorage it adds reads
 * by asset type within a session. An asset can be loaded by uid, uids can be listed between a
 * start and end date with a sort order and a limit, and an existence check takes a uid.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;

public interface AssetMasterPhysicalStorage extends BaseAssetPhysicalStorage {

    <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> assetType, String assetUid, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> List<String> getAssetUids(Class<A> assetType, Date startDate, Date endDate, SortOrder creation,
                                                    Integer limit, PhysicalStorageSession session) throws Exception;

    <A extends BaseAsset> boolean isAssetExist(Class<A> assetType, String trackUid, PhysicalStorageSession session) throws Exception;
}
