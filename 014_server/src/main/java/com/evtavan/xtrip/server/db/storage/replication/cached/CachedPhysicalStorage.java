/*
 * Presents a main and a cache physical storage as one PhysicalStorage, running each lifecycle call
 * on both side by side. The constructor builds both substorages by reflection from the
 * configuration and registers them. It then creates the executor that runs every paired task, and
 * finally builds the Cached* part storages, which receive this object. createSession, setupScheme
 * and maintain share one pattern: submit a main task and a cache task, read both futures, and
 * throw a single exception if either side failed. The construction order matters because the part
 * storages are built only once the substorages and executor are assigned.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CachedPhysicalStorage  implements PhysicalStorage {

    /**
     * Copied from the configuration at construction and exposed through isCacheWriteOnly to the
     * parts built with this object; no method in this class branches on it.
     */
    private final boolean cacheWriteOnly;
    private final PhysicalStorage mainSubstorage;
    private final PhysicalStorage cacheSubstorage;
    private final ExecutorServiceFacade executorService;
    private final CachedEntityStorage entityStorage;
    private final CachedDictionaryStorage dictionaryStorage;
    private final CachedBulkDictionaryStorage bulkDictionaryStorage;
    private final CachedAssetStorage assetStorage;
    private final CachedDBPropertiesStorage dbPropertiesStorage;
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final String uid;

    public CachedPhysicalStorage(CachedPhysicalStorageConfiguration configuration) throws Exception{
        log.debug("initializing...");
        uid = configuration.getUid();
        cacheWriteOnly = configuration.isCacheWriteOnly();
        log.debug("creating substorages...");
        // Loads the named class and calls its public constructor whose single parameter type is
        // exactly the runtime class of the configuration object, so a configuration subclass does
        // not match a constructor declared for its parent. A missing class or constructor throws
        // out of this constructor before the cache substorage is built.
        mainSubstorage = (PhysicalStorage) Class.forName(configuration.getMainStorageClassName())
                .getConstructor(configuration.getMainStorageConfiguration().getClass())
                .newInstance(configuration.getMainStorageConfiguration());
        // The main substorage is registered before the cache one is built, so if building the
        // cache substorage throws, the main one stays registered.
        LogicalStorageRegistry.get().registerPhysicalStorage(mainSubstorage);
        log.debug(String.format("created main substorage %s", mainSubstorage.getUid()));
        cacheSubstorage = (PhysicalStorage) Class.forName(configuration.getCacheStorageClassName())
                .getConstructor(configuration.getCacheStorageConfiguration().getClass())
                .newInstance(configuration.getCacheStorageConfiguration());
        LogicalStorageRegistry.get().registerPhysicalStorage(cacheSubstorage);
        log.debug(String.format("created cache substorage %s", cacheSubstorage.getUid()));
        log.debug("creating executor service...");
        // This one pool, obtained from the published facade, also runs the paired tasks of
        // CachedPhysicalStorageSession and InvocationHelper, which reach it through
        // getExecutorService; dispose releases it last.
        executorService = Environment.getPublished(ExecutorServiceFacade.class).newCachedThreadPool("cached-physical-storage");
        log.debug("creating entity storage...");
        // Each part storage is given this object only after the substorages, executor and flag are
        // assigned.
        entityStorage = new CachedEntityStorage(this);
        log.debug("creating dictionary storage...");
        dictionaryStorage = new CachedDictionaryStorage(this);
        log.debug("creating bulk dictionary storage...");
        bulkDictionaryStorage = new CachedBulkDictionaryStorage(this);
        log.debug("creating asset storage...");
        assetStorage = new CachedAssetStorage(this);
        log.debug("creating db properties storage...");
        dbPropertiesStorage = new CachedDBPropertiesStorage(this);
        log.debug("initialized");
    }

    public boolean isCacheWriteOnly(){
        return cacheWriteOnly;
    }

    public PhysicalStorage getMainSubstorage(){
        return mainSubstorage;
    }

    public PhysicalStorage getCacheSubstorage(){
        return cacheSubstorage;
    }

    /**
     * Wraps one substorage's createSession so that both sessions open in parallel with the same
     * context map.
     */
    private static class CreateSessionCallable implements Callable<PhysicalStorageSession>{
        private final PhysicalStorage storage;
        private final Map<String, Object> context;
        CreateSessionCallable(PhysicalStorage storage, Map<String, Object> context){
            this.storage = storage;
            this.context = context;
        }
        @Override
        public PhysicalStorageSession call() throws Exception {
            return storage.createSession(context);
        }
    }

    @Override
    public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
        // The tasks are listed main first, so futures index 0 is main and index 1 is cache. Each
        // get sits in its own try so that both outcomes are known before the code decides what to
        // do.
        List<CreateSessionCallable> tasks = new ArrayList<CreateSessionCallable>(2);
        tasks.add(new CreateSessionCallable(mainSubstorage, context));
        tasks.add(new CreateSessionCallable(cacheSubstorage, context));
        List<Future<PhysicalStorageSession>> futures = executorService.invokeAll(tasks);
        PhysicalStorageSession mainSession = null;
        PhysicalStorageSession cacheSession = null;
        boolean success = true;
        try {
            mainSession = futures.get(0).get();
            log.debug("createSession succeeded for main storage");
        } catch (Throwable t){
            success = false;
            log.error("createSession failed for main storage", t);
        }
        try {
            cacheSession = futures.get(1).get();
            log.debug("createSession succeeded for cache storage");
        } catch (Throwable t){
            success = false;
            log.error("createSession failed for cache storage", t);
        }
        // If only one side opened, that session is closed so no half pair stays open. For example,
        // if main succeeds and cache throws, main is closed here. Close failures are only logged,
        // and the exception thrown carries no cause; the details are in the log.
        if (!success) {
            if (mainSession != null){
                try {
                    mainSession.close();
                    log.debug("closeSession succeeded for main storage");
                } catch (Throwable t){
                    log.error("closeSession failed for main storage", t);
                }
            }
            if (cacheSession != null){
                try {
                    cacheSession.close();
                    log.debug("closeSession succeeded for cache storage");
                } catch (Throwable t){
                    log.error("closeSession failed for cache storage", t);
                }
            }
            throw new Exception("createSession failed");
        }
        // On success both sessions are wrapped together with this storage, which gives the session
        // its executor and substorages, and with the original context.
        return new CachedPhysicalStorageSession(mainSession, cacheSession, this, context);
    }

    /**
     * Package-private so the session and InvocationHelper run their paired tasks on this storage's
     * pool.
     */
    ExecutorServiceFacade getExecutorService() {
        return executorService;
    }

    private static class SetupSchemeCallable implements Callable<Object>{
        private final PhysicalStorage substorage;
        private final boolean cleanupMode;
        SetupSchemeCallable(PhysicalStorage substorage, boolean cleanupMode){
            this.substorage = substorage;
            this.cleanupMode = cleanupMode;
        }
        @Override
        public Object call() throws Exception {
            substorage.setupScheme(cleanupMode);
            return null;
        }
    }
    @Override
    public void setupScheme(boolean cleanupMode) throws Exception {
        // Runs setupScheme with the same cleanupMode on both substorages in parallel. Nothing is
        // undone on failure; each side's error is logged and one exception is thrown after both
        // futures have been read.
        List<SetupSchemeCallable> tasks = new ArrayList<SetupSchemeCallable>(2);
        tasks.add(new SetupSchemeCallable(mainSubstorage, cleanupMode));
        tasks.add(new SetupSchemeCallable(cacheSubstorage, cleanupMode));
        List<Future<Object>> futures = executorService.invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("setupScheme succeeded for main substorage");
        } catch (Throwable t){
            success = false;
            log.error("setupScheme failed for main substorage", t);
        }
        try {
            futures.get(1).get();
            log.debug("setupScheme succeeded for cache substorage");
        } catch (Throwable t){
            success = false;
            log.error("setupScheme failed for cache substorage", t);
        }
        if (!success) {
            throw new Exception("setupScheme failed");
        }
    }

    @Override
    public boolean checkHealth() {
        // Runs on the calling thread, one side after the other. The cache is still checked when
        // main fails, so both failures get logged, and the result is true only if both report
        // healthy.
        boolean result = true;
        if (!mainSubstorage.checkHealth()){
            log.error("checkHealth failed for main substorage");
            result = false;
        }
        if (!cacheSubstorage.checkHealth()){
            log.error("checkHealth failed for cache substorage");
            result = false;
        }
        return result;
    }

    private static class DisposeCallable implements Callable<Object>{
        private final PhysicalStorage substorage;
        DisposeCallable(PhysicalStorage substorage){
            this.substorage = substorage;
        }
        @Override
        public Object call() throws Exception {
            substorage.dispose();
            return null;
        }
    }
    @Override
    public void dispose() {
        // Disposes both substorages in parallel. Only a failure of invokeAll itself is caught and
        // logged. The executor is disposed after that whatever the outcome, because the substorage
        // tasks need it until then.
        List<DisposeCallable> tasks = new ArrayList<DisposeCallable>(2);
        tasks.add(new DisposeCallable(mainSubstorage));
        tasks.add(new DisposeCallable(cacheSubstorage));
        try {
            executorService.invokeAll(tasks);
        }catch (Throwable t){
            log.error("failed disposing substorages", t);
        }
        executorService.dispose();
    }

    @Override
    public EntityPhysicalStorage getEntityStorage() {
        return entityStorage;
    }

    @Override
    public DictionaryPhysicalStorage getDictionaryStorage() {
        return dictionaryStorage;
    }

    @Override
    public BulkDictionaryPhysicalStorage getBulkDictionaryStorage() {
        return bulkDictionaryStorage;
    }

    @Override
    public AssetPhysicalStorage getAssetStorage() {
        return assetStorage;
    }

    @Override
    public DBPropertiesPhysicalStorage getDBPropertiesStorage() {
        return dbPropertiesStorage;
    }

    private static class MaintainCallable implements Callable<Object>{
        private final PhysicalStorage substorage;

        MaintainCallable(PhysicalStorage substorage){
            this.substorage = substorage;
        }
        @Override
        public Object call() throws Exception {
            substorage.maintain();
            return null;
        }
    }
    @Override
    public void maintain() throws Exception{
        // Runs maintain on both substorages in parallel. As in setupScheme, each side's failure is
        // logged and one exception follows once both futures have been read.
        List<MaintainCallable> tasks = new ArrayList<MaintainCallable>(2);
        tasks.add(new MaintainCallable(mainSubstorage));
        tasks.add(new MaintainCallable(cacheSubstorage));
        List<Future<Object>> futures = executorService.invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("maintain succeeded for main substorage");
        } catch (Throwable t){
            success = false;
            log.error("maintain failed for main substorage", t);
        }
        try {
            futures.get(1).get();
            log.debug("maintain succeeded for cache substorage");
        } catch (Throwable t){
            success = false;
            log.error("maintain failed for cache substorage", t);
        }
        if (!success) {
            throw new Exception("maintain failed");
        }
    }

    @Override
    public String getUid() {
        return uid;
    }
}
