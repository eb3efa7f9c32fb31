/*
 * Builds one composite storage from several substorages described in configuration, and gives each
 * new session to exactly one of them, chosen by the policy from the session context. Entity calls
 * follow that binding through StickyEntityStorage, while the DB-properties storage is fixed to a
 * single substorage named by the policy. Scheme setup, maintenance and disposal fan out to every
 * substorage in parallel on one shared cached thread pool. Health checks visit each substorage in
 * turn. The list keeps creation order for these fan-out steps, and the uid-keyed map serves
 * lookups.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StickyPhysicalStorage implements PhysicalStorage {
    protected final StickyPhysicalStoragePolicy policy;

    /**
     * List and map are filled together; if two substorages report the same uid, the map keeps only
     * the later one while the list keeps both, so the earlier one still takes part in setup,
     * maintenance, health checks and disposal but is never chosen for a session.
     */
    private final List<PhysicalStorage> substorageList = new ArrayList<>();
    protected final Map<String, PhysicalStorage> substorageMap = new HashMap<>();

    private final ExecutorServiceFacade executorService;
    private final StickyEntityStorage entityStorage;
    private final StickyDictionaryStorage dictionaryStorage;
    private final StickyBulkDictionaryStorage bulkDictionaryStorage;
    private final StickyAssetStorage assetStorage;
    private final StickyDBPropertiesStorage dbPropertiesStorage;
    private final Logger log = LoggerFactory.getLogger(getClass());

    public StickyPhysicalStorage(StickyPhysicalStorageConfiguration configuration) throws Exception {
        log.debug("initializing...");
        uid = configuration.getUid();
        policy = configuration.getPolicy();

        log.debug("creating substorages...");
        for (Map.Entry<String, StickyPhysicalStorageConfiguration.SubstorageConfiguration> entry :
                configuration.getSubstorageConfigurations().entrySet()) {
            // The substorage class needs a public constructor whose parameter type is exactly the
            // runtime class of its configuration; getConstructor will not match a constructor
            // declared with a supertype, so that case throws NoSuchMethodException and aborts
            // construction.
            PhysicalStorage substorage = (PhysicalStorage) Class
                    .forName(entry.getValue().className)
                    .getConstructor(entry.getValue().configuration.getClass())
                    .newInstance(entry.getValue().configuration);
            LogicalStorageRegistry.get().registerPhysicalStorage(substorage);
            log.debug(String.format("created substorage %s", substorage.getUid()));
            substorageMap.put(substorage.getUid(), substorage);
            substorageList.add(substorage);
        }

        log.debug("creating executor service...");
        // This one pool is shared by setupScheme, maintain and dispose, and is itself disposed
        // last in dispose.
        executorService = Environment.getPublished(ExecutorServiceFacade.class).newCachedThreadPool("sticky-physical-storage");

        log.debug("creating entity storage...");
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers and must not depend on them.
        entityStorage = createEntityStorage();

        log.debug("creating dictionary storage...");
        dictionaryStorage = new StickyDictionaryStorage();

        log.debug("creating bulk dictionary storage...");
        bulkDictionaryStorage = new StickyBulkDictionaryStorage();

        log.debug("creating asset storage...");
        assetStorage = new StickyAssetStorage();

        log.debug("creating db properties storage...");
        // The policy's uid is resolved once here; if it names no configured substorage, the map
        // returns null and the DB-properties storage receives that null.
        dbPropertiesStorage = new StickyDBPropertiesStorage(substorageMap.get(policy.getDBPropertiesSubstorageUid()));

        log.debug("initialized");
    }

    protected StickyEntityStorage createEntityStorage(){
        return new StickyEntityStorage();
    }

    @Override
    public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
        // Stickiness: the substorage is picked once per session from the context and stays fixed
        // for every call made with it; an unknown uid yields null here, and the next line then
        // fails with NullPointerException.
        PhysicalStorage boundSubstorage = substorageMap.get(policy.getSubstorageUid(context));
        PhysicalStorageSession boundSubsession = boundSubstorage.createSession(context);
        return new StickyPhysicalStorageSession(boundSubsession, boundSubstorage);
    }

    private static class SetupSchemeCallable implements Callable<Object> {
        private final PhysicalStorage substorage;
        private final boolean cleanupMode;

        SetupSchemeCallable(PhysicalStorage substorage, boolean cleanupMode) {
            this.substorage = substorage;
            this.cleanupMode = cleanupMode;
        }

        @Override
        public Object call() throws Exception {
            substorage.setupScheme(cleanupMode);
            return substorage.getUid();
        }
    }

    @Override
    public void setupScheme(boolean cleanupMode) throws Exception {
        List<SetupSchemeCallable> tasks = new ArrayList<>(substorageList.size());
        for (int i = 0; i < substorageList.size(); i++) {
            tasks.add(new SetupSchemeCallable(substorageList.get(i), cleanupMode));
        }
        // The futures are read by index against substorageList, so they must come back in task
        // order; each get below blocks until that substorage is done.
        List<Future<Object>> futures = executorService.invokeAll(tasks);

        boolean success = true;
        for (int i = 0; i < substorageList.size(); i++) {
            try {
                // A task failure surfaces from get, and catching Throwable lets the loop report
                // every substorage before throwing one combined exception. For example, with three
                // substorages where the second fails, the first and third are logged as succeeded,
                // the second as failed, and setupScheme then throws.
                futures.get(i).get();
                log.debug(String.format("setupScheme succeeded for substorage %s", substorageList.get(i).getUid()));
            } catch (Throwable t) {
                success = false;
                log.error(String.format("setupScheme failed for substorage %s", substorageList.get(i).getUid()), t);
            }
        }
        if (!success)
            throw new Exception("setupScheme failed");
    }

    @Override
    public boolean checkHealth() {
        boolean result = true;
        // Every substorage is checked even after a failure, so each unhealthy one gets logged;
        // with none configured, the result is true.
        for (int i = 0; i < substorageList.size(); i++) {
            if (!substorageList.get(i).checkHealth()) {
                log.error("checkHealth failed for substorage " + substorageList.get(i).getUid());
                result = false;
            }
        }
        return result;
    }

    private static class DisposeCallable implements Callable<Object> {
        private final PhysicalStorage substorage;

        DisposeCallable(PhysicalStorage substorage) {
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
        List<DisposeCallable> tasks = new ArrayList<>(substorageList.size());
        for (int i = 0; i < substorageList.size(); i++) {
            tasks.add(new DisposeCallable(substorageList.get(i)));
        }
        try {
            // Failures from the individual dispose calls stay in the unread futures; the catch
            // covers exceptions thrown by invokeAll itself, and the pool is disposed afterwards
            // either way.
            executorService.invokeAll(tasks);
        } catch (Throwable t) {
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

    private static class MaintainCallable implements Callable<Object> {
        private final PhysicalStorage substorage;

        MaintainCallable(PhysicalStorage substorage) {
            this.substorage = substorage;
        }

        @Override
        public Object call() throws Exception {
            substorage.maintain();
            return null;
        }
    }

    @Override
    public void maintain() throws Exception {
        List<MaintainCallable> tasks = new ArrayList<>(substorageList.size());
        for (int i = 0; i < substorageList.size(); i++) {
            tasks.add(new MaintainCallable(substorageList.get(i)));
        }
        // Same pattern as setupScheme: all substorages are maintained in parallel, every result is
        // collected, and one exception is thrown if any failed.
        List<Future<Object>> futures = executorService.invokeAll(tasks);

        boolean success = true;
        for (int i = 0; i < substorageList.size(); i++) {
            try {
                futures.get(i).get();
                log.debug(String.format("maintain succeeded for substorage %s", substorageList.get(i).getUid()));
            } catch (Throwable t) {
                success = false;
                log.error(String.format("maintain failed for substorage %s", substorageList.get(i).getUid()), t);
            }
        }
        if (!success)
            throw new Exception("maintain failed");
    }

    private final String uid;

    @Override
    public String getUid() {
        return uid;
    }
}
