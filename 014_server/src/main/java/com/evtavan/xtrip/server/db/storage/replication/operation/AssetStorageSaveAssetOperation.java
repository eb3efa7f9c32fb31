/*
 * Saves one asset as an operation that can be undone. It keeps the new data and the asset's
 * earlier state, and passes both to saveAsset. restore either removes the asset or writes the
 * earlier state back, treating the current data as the state being replaced.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class AssetStorageSaveAssetOperation<A extends BaseAsset> implements PhysicalStorageOperation{

    private final PhysicalAssetData<A> asset;

    /**
     * The asset's state before the save, or null if it did not exist yet.
     */
    private final PhysicalAssetData<A> restoreData;

    public AssetStorageSaveAssetOperation(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData) throws Exception {
        this.asset = CloneHelper.clone(asset);
        // Clone returns null for null, so a missing earlier state stays null.
        this.restoreData = CloneHelper.clone(restoreData);
    }

    @Override
    public void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        storage.getAssetStorage().saveAsset(asset, restoreData, session);
    }

    @Override
    public void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception {
        // With no earlier state, undoing the save means deleting the asset. Otherwise the roles
        // swap: restoreData is saved and asset is given as the previous state.
        if(restoreData==null){
            storage.getAssetStorage().deleteAsset(asset, session);
        }else{
            storage.getAssetStorage().saveAsset(restoreData, asset, session);
        }
    }

    @Override
    public String toString() {
        return "AssetStorage.saveAsset(...)";
    }
}
