/*
 * Deletes one asset as an operation that can be replayed and undone. execute removes the asset
 * from the asset storage. restore saves the same snapshot back.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class AssetStorageDeleteAssetOperation<A extends BaseAsset> implements PhysicalStorageOperation{

    private final PhysicalAssetData<A> asset;

    /**
     * The snapshot is taken now, so later changes the caller makes to its own object do not alter
     * what is deleted or restored.
     */
    public AssetStorageDeleteAssetOperation(PhysicalAssetData<A> asset) throws Exception {
        this.asset = CloneHelper.clone(asset);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        storage.getAssetStorage().deleteAsset(asset, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // Null is passed as the earlier state, as when a new asset is saved, because the asset did
        // not exist after the delete.
        storage.getAssetStorage().saveAsset(asset, null, session);
    }

    @Override
    public String toString() {
        return "AssetStorage.deleteAsset(...)";
    }
}
