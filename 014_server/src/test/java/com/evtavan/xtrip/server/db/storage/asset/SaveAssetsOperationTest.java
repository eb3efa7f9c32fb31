/*
 * Checks SaveAssetsOperation.rollback against mocked storage. Assets a and b were saved, and only
 * a has an earlier version, so rollback must delete b, must leave a undeleted, and must write back
 * through saveAsset.
 */
package com.evtavan.xtrip.server.db.storage.asset;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.evtavan.xtrip.common.model.cache.asset.DeletedAssetReference;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SaveAssetsOperationTest {

    /**
     * Only the asset is set: a DeletedAssetReference carrying the given uid.
     */
    private static PhysicalAssetData<DeletedAssetReference> data(String uid) {
        PhysicalAssetData<DeletedAssetReference> result = new PhysicalAssetData<>();
        result.setAsset(new DeletedAssetReference(uid));
        return result;
    }

    @Test
    public void rollbackDeletesOnlyInsertedAssets() throws Throwable {
        PhysicalAssetData<DeletedAssetReference> updated = data("a");
        PhysicalAssetData<DeletedAssetReference> inserted = data("b");
        PhysicalStorage ps = mock(PhysicalStorage.class);
        AssetPhysicalStorage assets = mock(AssetPhysicalStorage.class);
        when(ps.getAssetStorage()).thenReturn(assets);
        // The second list holds the earlier versions, here a separate instance with uid a, which
        // makes a an update and b an insert; the other arguments are left empty or null.
        new SaveAssetsOperation<>(Arrays.asList(updated, inserted), Arrays.asList(data("a")),
                Collections.emptyList(), null, null).rollback(ps, null);
        verify(assets).deleteAsset(inserted, null);
        verify(assets, never()).deleteAsset(updated, null);
        // Exactly one saveAsset call, with any arguments, is required, and the earlier version of
        // a is the only thing there is to write back.
        verify(assets).saveAsset(any(), any(), any());
    }
}
