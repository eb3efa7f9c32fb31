/*
 * Serves asset calls over a cache and a main substorage taken from CachedPhysicalStorage, using
 * the matching subsessions of a CachedPhysicalStorageSession; any other session type fails the
 * cast with ClassCastException. Searches, uid listing and existence checks go to the main
 * substorage only. loadAsset tries the cache first unless the storage is cache-write-only, then
 * falls back to main. Saves and deletes are wrapped as operation objects and handed to
 * InvocationHelper.invoke together with the storage, session and logger.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asset substorage implementation for Cached storage
 */
class CachedAssetStorage implements AssetPhysicalStorage {
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final CachedPhysicalStorage storage;

    public CachedAssetStorage(CachedPhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public <A extends BaseAsset> SearchResult<A> searchAssets(Class<A> clazz, SearchQuery query, PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        // Reads other than loadAsset skip the cache, so search results come from main alone.
        return storage.getMainSubstorage().getAssetStorage().searchAssets(clazz, query, castedSession.getMainSession());
    }

    @Override
    public <A extends BaseAsset> ProjectionResult searchAssets(Class<A> clazz, ProjectionQuery query, PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        return storage.getMainSubstorage().getAssetStorage().searchAssets(clazz, query, castedSession.getMainSession());
    }

    @Override
    public <A extends BaseAsset> void saveAsset(PhysicalAssetData<A> asset, PhysicalAssetData<A> restoreData, PhysicalStorageSession session) throws Exception {
        // restoreData travels inside the operation alongside the new asset data.
        InvocationHelper.invoke(new AssetStorageSaveAssetOperation<A>(asset, restoreData), storage, session, log);
    }

    @Override
    public <A extends BaseAsset> void deleteAsset(PhysicalAssetData<A> asset, PhysicalStorageSession session) throws Exception {
        InvocationHelper.invoke(new AssetStorageDeleteAssetOperation<A>(asset), storage, session, log);
    }

    @Override
    public <A extends BaseAsset> PhysicalAssetData<A> loadAsset(Class<A> clazz, String assetUid, PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        long startTime = System.currentTimeMillis();
        PhysicalAssetData<A> result = null;
        // In cache-write-only mode the cache is never read, so every load goes to main.
        if (!storage.isCacheWriteOnly()) {
            result = storage.getCacheSubstorage().getAssetStorage().loadAsset(clazz, assetUid, castedSession.getCacheSession());
            // A null from the cache counts as a miss; only a hit is recorded with the CACHE tag
            // and returned.
            if (result != null) {
                MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ASSET, "loadAsset", clazz, MonitoringUtil.Substorage.CACHE, startTime);
                return result;
            }
        }
        // Restarting the clock keeps the cache lookup time out of the MAIN stat.
        startTime = System.currentTimeMillis();
        result = storage.getMainSubstorage().getAssetStorage().loadAsset(clazz, assetUid, castedSession.getMainSession());
        // No stat is recorded when main also returns null; the null is passed back to the caller.
        if (result != null) {
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.ASSET, "loadAsset", clazz, MonitoringUtil.Substorage.MAIN, startTime);
        }
        return result;
    }

    @Override
    public <A extends BaseAsset> List<String> getAssetUids(Class<A> clazz, Date startDate, Date endDate, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        return storage.getMainSubstorage().getAssetStorage().getAssetUids(clazz, startDate, endDate, sortOrder, limit, castedSession.getMainSession());
    }

    @Override
    public <A extends BaseAsset> boolean isAssetExist(Class<A> clazz, String assetUid, PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        return storage.getMainSubstorage().getAssetStorage().isAssetExist(clazz, assetUid, castedSession.getMainSession());
    }
}
