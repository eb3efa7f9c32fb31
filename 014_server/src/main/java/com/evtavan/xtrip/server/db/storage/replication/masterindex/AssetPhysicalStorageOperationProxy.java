/*
 * Lets a BaseAssetPhysicalStorage stand where the full AssetPhysicalStorage interface is required,
 * for writes only. saveAsset and deleteAsset forward their arguments unchanged to the wrapped
 * storage, including restore data and session. Every search, load, uid-listing and existence call
 * throws UnsupportedOperationException. A read through this proxy therefore compiles but fails at
 * runtime, so it must only be handed to code that writes.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Date;
import java.util.List;

public class AssetPhysicalStorageOperationProxy implements AssetPhysicalStorage {

    /**
     * Receives the two write calls and is never used for reads.
     */
    private final BaseAssetPhysicalStorage storage;

    public AssetPhysicalStorageOperationProxy(BaseAssetPhysicalStorage storage) {
        this.storage = storage;
    }

    /**
     * Throws whatever the arguments, so no search reaches the wrapped storage.
     */
    @Override
    public <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> assetType, SearchQuery query, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <A extends BaseAsset> ProjectionResult searchAssets(Class<A> assetType, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The restore data and session reach the wrapped storage untouched, so its own save logic
     * decides how they are used.
     */
    @Override
    public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session) throws Exception {
        storage.saveAsset(asset, restoreData, session);
    }

    @Override
    public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception {
        storage.deleteAsset(asset, session);
    }

    /**
     * Loading, uid listing and the existence check below throw in the same way as the searches.
     */
    @Override
    public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> assetType, String assetUid, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <A extends BaseAsset> List<String> getAssetUids(Class<A> assetType, Date startDate, Date endDate, SortOrder creation, Integer limit, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public <A extends BaseAsset> boolean isAssetExist(Class<A> assetType, String trackUid, PhysicalStorageSession session) throws Exception {
        throw new UnsupportedOperationException();
    }
}
