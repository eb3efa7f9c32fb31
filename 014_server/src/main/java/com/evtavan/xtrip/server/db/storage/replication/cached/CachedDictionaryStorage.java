/*
 * Serves dictionary reads and writes from a two-part storage: a cache substorage and a main
 * substorage, both obtained from the shared CachedPhysicalStorage. Lookup by uid tries the cache
 * first unless the storage is cache-write-only, and falls back to the main substorage. Lookup by
 * code, bulk loading and uid listing always go to the main substorage. Writes are wrapped as
 * operation objects and handed to InvocationHelper together with the storage, the session and the
 * logger. Every read expects the session to be a CachedPhysicalStorageSession, from which the
 * matching cache or main sub-session is taken.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageDeleteAllOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageDeleteDictionaryOperation;
import com.evtavan.xtrip.server.db.storage.replication.operation.DictionaryStorageSaveDictionaryOperation;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each read unwraps the combined session into the sub-session of the substorage it queries, so the
 * cache and the main store are never called with the other's session.
 */
class CachedDictionaryStorage implements DictionaryPhysicalStorage {

    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Shared owner of both substorages and of the cache-write-only flag; every method reaches the
     * real stores through it.
     */
    private final CachedPhysicalStorage storage;

    public CachedDictionaryStorage(CachedPhysicalStorage storage) {
        this.storage = storage;
    }

    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByCode(Class<D> dictionaryClass, String code,
            Boolean deleted, PhysicalStorageSession session) throws Exception
    {
        // Any session that is not a CachedPhysicalStorageSession fails here with a
        // ClassCastException before any store is queried; the cache is not consulted for code
        // lookups.
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        return storage.getMainSubstorage().getDictionaryStorage().findDictionaryByCode(dictionaryClass, code, deleted,
                castedSession.getMainSession());
    }

    @Override
    public <D extends BaseDictionary> PhysicalDictionaryData<D> findDictionaryByUid(Class<D> dictionaryClass, String uid, 
            boolean ignoreDeleted, PhysicalStorageSession session) throws Exception {
        long startTime = java.lang.System.currentTimeMillis();
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        PhysicalDictionaryData<D> result = null;
        // When the cache only receives writes it cannot be trusted for reads, so the cache step is
        // skipped and the main substorage answers alone.
        if (!storage.isCacheWriteOnly()) {
            result = storage.getCacheSubstorage().getDictionaryStorage().findDictionaryByUid(dictionaryClass, uid,
                    ignoreDeleted, castedSession.getCacheSession());
            // Only a non-null cache result counts as a hit; a null result falls through to the
            // main substorage with no cache statistic recorded.
            if (result != null) {
                MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.DICTIONARY, "findDictionaryByUid",
                        dictionaryClass, MonitoringUtil.Substorage.CACHE, startTime);
                return result;
            }
        }
        // The clock is restarted so the main-store statistic measures only the main lookup; for
        // example, a 4 ms cache miss followed by a 10 ms main hit is recorded as 10 ms.
        startTime = java.lang.System.currentTimeMillis();
        result = storage.getMainSubstorage().getDictionaryStorage().findDictionaryByUid(dictionaryClass, uid,
                ignoreDeleted, castedSession.getMainSession());
        // A result that is not found in either store records no statistic and returns null.
        if (result != null)
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.DICTIONARY, "findDictionaryByUid",
                    dictionaryClass, MonitoringUtil.Substorage.MAIN, startTime);
        return result;
    }

    @Override
    public <D extends BaseDictionary> void deleteDictionary(PhysicalDictionaryData<D> data,
            PhysicalStorageSession session) throws Exception {
        // The operation object carries the data, and InvocationHelper receives the combined
        // session rather than an unwrapped sub-session.
        InvocationHelper.invoke(new DictionaryStorageDeleteDictionaryOperation<>(data), storage, session, log);
    }

    @Override
    public <D extends BaseDictionary> void saveDictionary(PhysicalDictionaryData<D> data,
            PhysicalDictionaryData<D> oldData,
            PhysicalStorageSession session) throws Exception {
        // The previous state travels with the new data in the operation, so InvocationHelper has
        // both values available.
        InvocationHelper.invoke(new DictionaryStorageSaveDictionaryOperation<>(data, oldData), storage, session, log);
    }

    @Override
    public List<PhysicalDictionaryData<?>> loadAll(Date modifiedSynce, Boolean deleted, Class<?> dictClass,
            Set<Class<?>> ignoredTypes,
            PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        // Bulk loads and uid listings below read only from the main substorage, whatever the cache
        // mode.
        return storage.getMainSubstorage().getDictionaryStorage().loadAll(modifiedSynce, deleted, dictClass,
                ignoredTypes, castedSession.getMainSession());
    }

    @Override
    public <D extends BaseDictionary> List<String> getDictionaryUids(Class<D> dictionaryClass, Date startDate,
            Date endDate, boolean useCreateDate,
            boolean ignoreDeleted, SortOrder sortOrder, Integer limit, PhysicalStorageSession session) throws Exception {
        CachedPhysicalStorageSession castedSession = (CachedPhysicalStorageSession) session;
        return storage.getMainSubstorage().getDictionaryStorage().getDictionaryUids(dictionaryClass, startDate, endDate,
                useCreateDate, ignoreDeleted, sortOrder, limit, castedSession.getMainSession());
    }

    @Override
    public <D extends BaseDictionary> void deleteAll(Class<D> dictClass, PhysicalStorageSession session)
            throws Exception {
        // Clearing a dictionary class goes through the same operation path as single writes.
        InvocationHelper.invoke(new DictionaryStorageDeleteAllOperation(dictClass), storage, session, log);
    }
}
