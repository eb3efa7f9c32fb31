/*
 * Serves bulk dictionary calls over the cache and main substorages of CachedPhysicalStorage,
 * through the cache and main subsessions of a CachedPhysicalStorageSession. Metadata is loaded
 * from main only. loadData reads the cache first unless it is write-only and falls back to main.
 * Updates and deletes are wrapped as operation objects and passed to InvocationHelper.invoke with
 * the storage, session and logger.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.BulkDictionaryStorageDeleteDataOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.BulkDictionaryStorageUpdateDataOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bulk dictionaries substorage implementation for Cached storage
 */
class CachedBulkDictionaryStorage implements BulkDictionaryPhysicalStorage {
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final CachedPhysicalStorage storage;

    public CachedBulkDictionaryStorage(CachedPhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        // Metadata never comes from the cache, even when cache reads are enabled.
        return storage.getMainSubstorage().getBulkDictionaryStorage().loadMetadata(castedSession.getMainSession());
    }

    @Override
    public <D extends BaseDictionary> PhysicalBulkDictionaryData<D> loadData(Class<D> metaClazz, PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        long startTime = System.currentTimeMillis();
        PhysicalBulkDictionaryData<D> result = null;
        // A null cache result, or cache-write-only mode, sends the load on to main.
        if (!storage.isCacheWriteOnly()) {
            result = storage.getCacheSubstorage().getBulkDictionaryStorage().loadData(metaClazz, castedSession.getCacheSession());
            if (result != null) {
                MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.BULK_DICTIONARY, "loadData", metaClazz, MonitoringUtil.Substorage.CACHE, startTime);
                return result;
            }
        }
        // Reset so the MAIN stat measures only the main read.
        startTime = System.currentTimeMillis();
        result = storage.getMainSubstorage().getBulkDictionaryStorage().loadData(metaClazz, castedSession.getMainSession());
        // A miss in both substorages returns null with no stat recorded.
        if (result != null) {
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.BULK_DICTIONARY, "loadData", metaClazz, MonitoringUtil.Substorage.MAIN, startTime);
        }
        return result;
    }

    @Override
    public <D extends BaseDictionary> void updateData(PhysicalBulkDictionaryData<D> data, PhysicalBulkDictionaryData<D> restoreData, PhysicalStorageSession session) throws Exception {
        // The restore data is carried in the operation next to the new data.
        InvocationHelper.invoke(new BulkDictionaryStorageUpdateDataOperation<D>(data, restoreData), storage, session, log);
    }

    @Override
    public <D extends BaseDictionary> void deleteData(PhysicalBulkDictionaryData<D> data, PhysicalStorageSession session) throws Exception {
        InvocationHelper.invoke(new BulkDictionaryStorageDeleteDataOperation<D>(data), storage, session, log);
    }
}
