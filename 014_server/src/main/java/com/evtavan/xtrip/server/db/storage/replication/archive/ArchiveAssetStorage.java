/*
 * Implements asset storage over an archive storage by picking, for each asset class, one
 * substorage and that substorage's subsession. Reads are passed straight to the chosen
 * substorage's asset storage. Saves and deletes are wrapped in operation objects and handed to
 * InvocationHelper.invoke with the asset's class, which routes them the same way. Every method
 * that takes a session casts it to ArchivePhysicalStorageSession, so any other session type fails
 * with ClassCastException.
 */
package com.evtavan.xtrip.server.db.storage.replication.archive;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.AssetStorageDeleteAssetOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.AssetStorageSaveAssetOperation;

import java.util.Date;
import java.util.List;

class ArchiveAssetStorage implements AssetPhysicalStorage {

    private final ArchivePhysicalStorage storage;

    public ArchiveAssetStorage(ArchivePhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public <A extends BaseAsset> SearchResult<A> searchAssets(
            final Class<A> assetClass, final SearchQuery query, final PhysicalStorageSession session) throws Exception {
        // The cast needs a session created for the archive storage; s.getSubsession picks the
        // subsession matching the substorage chosen for the same class.
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(assetClass).getAssetStorage().searchAssets(assetClass, query, s.getSubsession(assetClass));
    }

    @Override
    public <A extends BaseAsset> ProjectionResult searchAssets(
            final Class<A> assetClass, final ProjectionQuery query, final PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        return storage.getSubstorage(assetClass).getAssetStorage().searchAssets(assetClass, query, s.getSubsession(assetClass));
    }

    @Override
    public <A extends BaseAsset> void saveAsset(
            final PhysicalAssetData<A> asset, final PhysicalAssetData<A> restoreData, final PhysicalStorageSession session)
            throws Exception {
        // Routing uses the runtime class of the wrapped asset, not A, so a subclass instance goes
        // to whatever substorage getSubstorage returns for that subclass. restoreData travels
        // inside the operation for later restore.
        InvocationHelper.invoke(new AssetStorageSaveAssetOperation<>(asset, restoreData), storage, session, asset.getAsset().getClass());
    }

    @Override
    public <A extends BaseAsset> void deleteAsset(
            final PhysicalAssetData<A> asset, final PhysicalStorageSession session)
            throws Exception {
        // Routed by the asset's runtime class, just as saveAsset is, so a delete reaches the same
        // substorage as the save of that asset.
        InvocationHelper.invoke(new AssetStorageDeleteAssetOperation<>(asset), storage, session, asset.getAsset().getClass());
    }

    @Override
    public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(
            final Class<A> assetClass, final String uid, final PhysicalStorageSession session)
            throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // Reads only the substorage chosen for assetClass; an asset held in the other substorage
        // is not looked up here.
        return storage.getSubstorage(assetClass).getAssetStorage().loadAsset(assetClass, uid, s.getSubsession(assetClass));
    }

    @Override
    public <A extends BaseAsset> List<String> getAssetUids(
            final Class<A> assetClass, final Date startDate, final Date endDate, final SortOrder sortOrder,
            final Integer limit, final PhysicalStorageSession session) throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // The uid list comes from one substorage only; limit and sortOrder apply within that
        // substorage and are not merged across substorages.
        return storage.getSubstorage(assetClass).getAssetStorage()
                .getAssetUids(assetClass, startDate, endDate, sortOrder, limit, s.getSubsession(assetClass));
    }

    @Override
    public <A extends BaseAsset> boolean isAssetExist(
            final Class<A> assetClass, final String uid, final PhysicalStorageSession session)
            throws Exception {
        ArchivePhysicalStorageSession s = (ArchivePhysicalStorageSession) session;
        // Existence is checked only in the substorage chosen for assetClass.
        return storage.getSubstorage(assetClass).getAssetStorage().isAssetExist(assetClass, uid, s.getSubsession(assetClass));
    }
}
