/*
 * Combines several physical storages, built from configuration at startup, into one
 * PhysicalStorage. Each session is bound to one substorage picked at random among those currently
 * marked readable, and the entity storage sends that session's reads and writes there. Scheme
 * setup, maintenance, disposal and index lookup run on every substorage in parallel on a shared
 * cached thread pool, with invokeAll waiting for all tasks before results are checked. The
 * readable flag of each substorage can be changed while running and affects only sessions created
 * afterwards.
 */
package com.evtavan.xtrip.server.db.storage.replication;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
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
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Физическое хранилище, которое размазывает изменения и чтение на несколько физических хранилищ
 */
public class ReplicationPhysicalStorage implements PhysicalStorage {

    /**
     * substorages, substorageUids and substorageRead are parallel lists: position i of each
     * describes the same substorage, and that index is what getBoundSubstorageIndex returns.
     */
    private final List<PhysicalStorage> substorages;
    private final List<String> substorageUids;
    private final List<Boolean> substorageRead;
    /**
     * Fixed at construction; none of the three lists grows or shrinks afterwards, so every loop
     * bounded by this value stays in range.
     */
    private final int substorageCount;
    /**
     * One cached pool serves setupScheme, maintain, getIndexes and dispose; after dispose shuts it
     * down, none of these can run.
     */
    private final ExecutorServiceFacade executorService;
    private final ReplicationEntityStorage entityStorage;
    private final ReplicationDictionaryStorage dictionaryStorage;
    private final ReplicationBulkDictionaryStorage bulkDictionaryStorage;
    private final ReplicationAssetStorage assetStorage;
    private final ReplicationDBPropertiesStorage dbPropertiesStorage;
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final String uid;

    public ReplicationPhysicalStorage(ReplicationPhysicalStorageConfiguration configuration) throws Exception {
        log.debug("initializing...");
        uid = configuration.getUid();
        log.debug("creating substorages...");
        substorageCount = configuration.getStorageConfigs().size();
        substorages = new ArrayList<>(substorageCount);
        substorageUids = new ArrayList<>(substorageCount);
        substorageRead = new ArrayList<>(substorageCount);
        // The map is a HashMap keyed by random UUIDs, so the order in which substorages get their
        // indexes is not tied to the XML order and may differ between runs.
        for (ReplicationPhysicalStorageConfiguration.SubstorageConfiguration config : configuration.getStorageConfigs().values()) {
            // getConstructor looks for a public constructor whose parameter is exactly the runtime
            // class of the configuration object; a constructor declared with a supertype parameter
            // is not found and construction fails.
            PhysicalStorage storage = (PhysicalStorage)
                    Class.forName(config.className).getConstructor(config.configuration.getClass()).newInstance(config.configuration);
            substorages.add(storage);
            substorageUids.add(storage.getUid());
            substorageRead.add(config.read);
            // Each substorage is also registered on its own in the global registry, besides being
            // wrapped here.
            LogicalStorageRegistry.get().registerPhysicalStorage(storage);
            log.debug(String.format("created substorage %s", storage.getUid()));
        }
        log.debug("creating executor service...");
        // The thread pool comes from the published ExecutorServiceFacade, not from a pool created
        // directly here.
        executorService = Environment.getPublished(ExecutorServiceFacade.class)
                .newCachedThreadPool("replication-physical-storage");
        log.debug("creating entity storage...");
        entityStorage = new ReplicationEntityStorage();
        log.debug("creating dictionary storage...");
        dictionaryStorage = new ReplicationDictionaryStorage();
        log.debug("creating bulk dictionary storage...");
        bulkDictionaryStorage = new ReplicationBulkDictionaryStorage();
        log.debug("creating asset storage...");
        assetStorage = new ReplicationAssetStorage();
        log.debug("creating db properties storage...");
        // Only the DB properties storage gets a reference back to this object; the other four
        // part-storages take their substorage from the session they are given.
        dbPropertiesStorage = new ReplicationDBPropertiesStorage(this);
        log.debug("initialized");
    }

    /**
     * Turns a substorage on or off as a candidate for binding new sessions, looked up by uid; an
     * unknown uid throws. If two substorages share a uid, indexOf picks the first.
     */
    public void setSubstorageRead(String substorageUid, boolean value) throws Exception {
        int idx = substorageUids.indexOf(substorageUid);
        if (idx<0) {
            throw new Exception(String.format("substorage %s not found", substorageUid));
        }
        // Sessions already bound keep their substorage even if it is turned off here; only later
        // calls to getBoundSubstorageIndex see the new flag.
        substorageRead.set(idx, value);
    }

    @Override
    public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
        int idx = getBoundSubstorageIndex();
        PhysicalStorage boundSubstorage = substorages.get(idx);
        // The subsession is opened on the chosen substorage alone; the others get sessions only
        // when getIndexes needs them.
        PhysicalStorageSession boundSubsession = boundSubstorage.createSession(context);
        log.debug("session created");
        return new ReplicationPhysicalStorageSession(boundSubstorage, boundSubsession, this, context);
    }

    int getSubstorageCount() {
        return substorageCount;
    }

    ExecutorServiceFacade getExecutorService() {
        return executorService;
    }

    public List<PhysicalStorage> getSubstorages() {
        return substorages;
    }

    private final Random rnd = new Random();
    /**
     * Collects the indexes whose read flag is set and returns one of them uniformly at random. For
     * example, flags [true, false, true] give candidates [0, 2]; if nextInt(2) yields 1, index 2
     * is returned.
     */
    int getBoundSubstorageIndex() throws Exception {
        List<Integer> boundSubstorages = new ArrayList<>();
        for (int i=0; i<substorageCount; i++) {
            if (substorageRead.get(i)) {
                boundSubstorages.add(i);
            }
        }
        if (boundSubstorages.size()==0) {
            // With every read flag off, no session can be created.
            throw new Exception("no read substorage available");
        }
        /**
         * selecting substorange:
         * - at first step randomly
         */
        int idx = 0;
        // A single candidate is returned without drawing a random number.
        if (boundSubstorages.size()>1) {
            idx = rnd.nextInt(boundSubstorages.size());
        }

        //todo more smart strategy to select substorange

        log.debug(String.format("selected bound substorage %s",substorageUids.get(boundSubstorages.get(idx))));
        return boundSubstorages.get(idx);
    }

    /**
     * Wraps one substorage's setupScheme so invokeAll can run it on the pool.
     */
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
            return null;
        }
    }
    @Override
    public void setupScheme(boolean cleanupMode) throws Exception {
        List<SetupSchemeCallable> tasks = new ArrayList<>(substorageCount);
        for (int i=0; i<substorageCount; i++) {
            tasks.add(new SetupSchemeCallable(substorages.get(i), cleanupMode));
        }
        // invokeAll returns only after every task has finished, and its futures are in the same
        // order as tasks, so futures.get(i) belongs to substorageUids.get(i).
        List<Future<Object>> futures = executorService.invokeAll(tasks);
        boolean success = true;
        // Every future is checked, even after a failure, so each failing substorage is logged with
        // its own cause before the single combined exception is thrown.
        for (int i=0; i<substorageCount; i++) {
            try {
                futures.get(i).get();
                log.debug(String.format("setupScheme succeeded for substorage %s",substorageUids.get(i)));
            } catch (Throwable t) {
                success = false;
                log.error(String.format("setupScheme failed for substorage %s",substorageUids.get(i)), t);
            }
        }
        if (!success) {
            throw new Exception("setupScheme failed");
        }
    }
    @Override
    public boolean checkHealth() {
        boolean health = true;
        // Runs sequentially and does not stop at the first unhealthy substorage, so each failure
        // gets its own log line.
        for (int i=0; i<substorageCount; i++) {
            if (!substorages.get(i).checkHealth()) {
                log.error("checkHealth failed for substorage " + substorageUids.get(i));
                health = false;
            }
        }
        return health;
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
        List<DisposeCallable> tasks = new ArrayList<>(substorageCount);
        for (int i=0; i<substorageCount; i++) {
            tasks.add(new DisposeCallable(substorages.get(i)));
        }
        try {
            // invokeAll waits for every dispose task; the catch handles failures of the call
            // itself, while an exception thrown inside a task is held in its future, which is not
            // read here.
            executorService.invokeAll(tasks);
        } catch (Throwable t) {
            log.error("failed disposing substorages",t);
        }
        // Runs only after invokeAll returns, so the pool is shut down after all substorage
        // disposal tasks have finished.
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
        List<MaintainCallable> tasks = new ArrayList<>(substorageCount);
        for (int i=0; i<substorageCount; i++) {
            tasks.add(new MaintainCallable(substorages.get(i)));
        }
        // Same pattern as setupScheme: run maintain on all substorages in parallel, check every
        // future, then throw one exception if any failed.
        List<Future<Object>> futures = executorService.invokeAll(tasks);
        boolean success = true;
        for (int i=0; i<substorageCount; i++) {
            try {
                futures.get(i).get();
                log.debug(String.format("maintain succeeded for substorage %s",substorageUids.get(i)));
            } catch (Throwable t) {
                success = false;
                log.error(String.format("maintain failed for substorage %s",substorageUids.get(i)), t);
            }
        }
        if (!success) {
            throw new Exception("maintain failed");
        }
    }

    @Override
    public String getUid() {
        return uid;
    }

    <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E,I>>
    Map<EntityPhysicalStorage, List<D>>
        getIndexes(Class<I> indexClass, String uid, PhysicalStorageSession session) 
                throws Exception {
        // Called by ReplicationEntityStorage.getIndexes. Builds one task per substorage and merges
        // the maps they return.
        ReplicationPhysicalStorageSession castedSession = (ReplicationPhysicalStorageSession) session;
        List<Callable<Map<EntityPhysicalStorage, List<D>>>> ops = new ArrayList<>(substorageCount);
        for (int i=0; i<substorageCount; i++) {
            final int idx = i;
            ops.add(() -> { //todo это надо в отдельный класс выделить
                        PhysicalStorage boundSubstorage = castedSession.getBoundSubstorage();
                        PhysicalStorage substorage = substorages.get(idx);
                        // Compared by reference: the bound substorage is queried through the
                        // session's existing subsession, which this task must not close because
                        // the session owns it.
                        if (substorage==boundSubstorage) {
                            return castedSession.getBoundSubstorage().getEntityStorage()
                                .getIndexes(indexClass, uid, castedSession.getBoundSubsession());
                        }
                        // Every other substorage gets a short-lived subsession built from the same
                        // context, closed in finally whether the lookup succeeds or throws.
                        PhysicalStorageSession subsession = substorage.createSession(castedSession.getContext());
                        try {
                            log.debug(String.format("|substorage=%s| subsession created", substorage.getUid()));
                            return substorage.getEntityStorage().getIndexes(indexClass, uid, subsession);
                        } catch (Throwable t) {
                            log.error(String.format("|substorage=%s| get indexes failed", substorage.getUid()), t);
                            throw t;
                        } finally {
                            subsession.close();
                            log.debug(String.format("|substorage=%s| subsession closed", substorage.getUid()));
                        }
                    });
        }
        List<Future<Map<EntityPhysicalStorage, List<D>>>> futures = getExecutorService().invokeAll(ops);
        Map<EntityPhysicalStorage, List<D>> result = new HashMap<>();
        for (int i=0; i<futures.size(); i++) {
            // A failed task makes get throw ExecutionException, so one failing substorage aborts
            // the whole lookup instead of returning partial results.
            Map<EntityPhysicalStorage, List<D>> data = futures.get(i).get();
            if (data!=null) {
                // A null result from a substorage is skipped. putAll lets a later substorage's
                // entry replace an earlier one when both return the same physical storage key.
                result.putAll(data);
            }
        }
        return result;
    }
}
