/*
 * Keeps database properties in both the main and cache substorages. Writes go to both in parallel
 * on the storage's ExecutorService, reads try the cache first unless it is write-only, and key
 * listing uses main only. When one write fails and the other succeeds, the successful side is set
 * back to the old value and the call still throws.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DBProperties substorage implementation for Cached storage
 */
class CachedDBPropertiesStorage implements DBPropertiesPhysicalStorage {
    private final Logger log = LoggerFactory.getLogger(getClass());
    final CachedPhysicalStorage storage;

    public CachedDBPropertiesStorage(CachedPhysicalStorage storage) {
        this.storage = storage;
    }

    /**
     * Callable for main/cache substorages DBPropertiesStorage "put property" task in ExecutorService
     */
    private class PutDBPropertyCallable implements Callable<Object> {
        /**
         * The DBProperties storage of one substorage; call runs putDbProperty on it with the given
         * key and values.
         */
        private final DBPropertiesPhysicalStorage substorage;
        private final String key;
        private final String value;
        private final String oldValue;

        PutDBPropertyCallable(DBPropertiesPhysicalStorage substorage, String key, String value, String oldValue) {
            this.substorage = substorage;
            this.key = key;
            this.value = value;
            this.oldValue = oldValue;
        }

        @Override
        public Object call() throws Exception {
            substorage.putDbProperty(key, value, oldValue);
            return null;
        }

    }

    @Override
    public void putDbProperty(String key, String value, String oldValue) throws Exception {
        List<PutDBPropertyCallable> tasks = new ArrayList<PutDBPropertyCallable>(2);
        tasks.add(new PutDBPropertyCallable(storage.getMainSubstorage().getDBPropertiesStorage(), key, value, oldValue));
        tasks.add(new PutDBPropertyCallable(storage.getCacheSubstorage().getDBPropertiesStorage(), key, value, oldValue));
        // invokeAll waits for both writes and returns futures in task order: index 0 is main,
        // index 1 is cache.
        List<Future<Object>> futures = storage.getExecutorService().invokeAll(tasks);
        boolean mainSuccess = true;
        boolean cacheSuccess = true;
        try {
            futures.get(0).get();
            log.debug("putDbProperty succeeded for main substorage");
        } catch (Throwable t) {
            log.error("putDbProperty failed for main substorage", t);
            mainSuccess = false;
        }
        try {
            futures.get(1).get();
            log.debug("putDbProperty succeeded for cache substorage");
        } catch (Throwable t) {
            log.error("putDbProperty failed for cache substorage", t);
            cacheSuccess = false;
        }
        // Both writes succeeded, so nothing needs undoing.
        if (mainSuccess && cacheSuccess)
            return;
        // The restore targets main if main succeeded and cache otherwise, calling putDbProperty
        // with value and oldValue swapped. Example: put(k, 2, 1) succeeds on main and fails on
        // cache, so main receives put(k, 1, 2).
        log.error("putDbProperty failed, restoring values");
        try {
            (mainSuccess ? storage.getMainSubstorage() : storage.getCacheSubstorage()).getDBPropertiesStorage().putDbProperty(key, oldValue, value);
        } catch (Throwable t) {
            // A failed restore is only logged, so the failure reported below is still the original
            // write failure.
            log.error(String.format("failed to restore value in %s substorage", mainSuccess ? "main" : "cache"), t);
        }
        throw new Exception("putDbProperty failed");
    }

    @Override
    public String getDbProperty(String key) throws Exception {
        long startTime = System.currentTimeMillis();
        String result = null;
        // Cache first unless write-only; a null cache value falls through to main, and the clock
        // restarts so the MAIN stat excludes the cache lookup.
        if (!storage.isCacheWriteOnly()) {
            result = storage.getCacheSubstorage().getDBPropertiesStorage().getDbProperty(key);
            if (result != null) {
                MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.DB_PROPERTIES, "getDbProperty", NamedValue.class, MonitoringUtil.Substorage.CACHE, startTime);
                return result;
            }
        }
        startTime = System.currentTimeMillis();
        result = storage.getMainSubstorage().getDBPropertiesStorage().getDbProperty(key);
        // A key missing from both substorages returns null with no stat.
        if (result != null) {
            MonitoringUtil.statForMonitoringData(MonitoringUtil.StorageType.DB_PROPERTIES, "getDbProperty", NamedValue.class, MonitoringUtil.Substorage.MAIN, startTime);
        }
        return result;
    }

    @Override
    public Map<String, String> getAllKeys() throws Exception {
        // Keys are listed from main only, never from the cache.
        return  storage.getMainSubstorage().getDBPropertiesStorage().getAllKeys();
    }

}
