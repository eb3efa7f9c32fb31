/*
 * Builds one physical storage from two substorages created reflectively from configuration, and
 * divides work between them by class. A class assignable to any configured archived type goes to
 * the archive substorage; every other class goes to the main one. The constructor fills the
 * archived-type set, builds and registers both substorages, creates a cached thread pool, and then
 * creates the five archive view objects, each given this instance. Session creation, scheme setup,
 * maintenance and disposal run the same call on both substorages in parallel on that pool; setup,
 * maintenance and session creation report failure only after both tasks have finished.
 */
package com.evtavan.xtrip.server.db.storage.replication.archive;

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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Archive storage implementation.
 */
public class ArchivePhysicalStorage implements PhysicalStorage {
    /**
     * Filled once in the constructor from the configured class names; afterwards it is only read,
     * by isArchived.
     */
    private final Set<Class<?>> archivedTypes = new HashSet<>();
    private final PhysicalStorage mainSubstorage;
    private final PhysicalStorage archiveSubstorage;
    private final ExecutorServiceFacade executorService;
    private final ArchiveEntityStorage entityStorage;
    private final ArchiveDictionaryStorage dictionaryStorage;
    private final ArchiveBulkDictionaryStorage bulkDictionaryStorage;
    private final ArchiveAssetStorage assetStorage;
    private final ArchiveDBPropertiesStorage dbPropertiesStorage;
    private final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Identifier taken from the configuration and returned by getUid; it is distinct from the
     * substorages' own uids.
     */
    private final String uid;

    /**
     * Constructor.
     * @param configuration configuration
     * @throws Exception if fails
     */
    @SuppressWarnings({"unchecked"})
    public ArchivePhysicalStorage(ArchivePhysicalStorageConfiguration configuration) throws Exception {
        log.debug("initializing...");
        uid=configuration.getUid();
        log.debug("creating substorages...");
        // Each name is loaded with Class.forName before any substorage exists, so an unknown name
        // makes construction throw ClassNotFoundException before anything is registered.
        for (String archivedType : configuration.getArchivedTypes()) {
            archivedTypes.add(Class.forName(archivedType));
        }
        // getConstructor looks for a public constructor whose parameter type is exactly the
        // runtime class of the configuration object. The substorage class must therefore declare a
        // constructor that takes that concrete configuration class.
        mainSubstorage = (PhysicalStorage) Class.forName(configuration.getMainStorageClassName())
                .getConstructor(configuration.getMainStorageConfiguration().getClass())
                .newInstance(configuration.getMainStorageConfiguration());
        // The main substorage is registered before the archive one is built, so if building the
        // archive substorage throws, the main one is already registered.
        LogicalStorageRegistry.get().registerPhysicalStorage(mainSubstorage);
        log.debug(String.format("created main substorage %s", mainSubstorage.getUid()));
        archiveSubstorage = (PhysicalStorage) Class.forName(configuration.getArchiveStorageClassName())
                .getConstructor(configuration.getArchiveStorageConfiguration().getClass())
                .newInstance(configuration.getArchiveStorageConfiguration());
        LogicalStorageRegistry.get().registerPhysicalStorage(archiveSubstorage);
        log.debug(String.format("created archive substorage %s", archiveSubstorage.getUid()));
        log.debug("creating executor service...");
        // One pool is shared by createSession, setupScheme, maintain and dispose, and other
        // classes of this package reach it through getExecutorService.
        executorService = Environment.getPublished(ExecutorServiceFacade.class).newCachedThreadPool("archive-physical-storage");
        log.debug("creating entity storage...");
        // The view objects are created last, after every other field of this instance has been
        // set.
        entityStorage = new ArchiveEntityStorage(this);
        log.debug("creating dictionary storage...");
        dictionaryStorage = new ArchiveDictionaryStorage(this);
        log.debug("creating bulk dictionary storage...");
        bulkDictionaryStorage = new ArchiveBulkDictionaryStorage(this);
        log.debug("creating asset storage...");
        assetStorage = new ArchiveAssetStorage(this);
        log.debug("creating db properties storage...");
        dbPropertiesStorage = new ArchiveDBPropertiesStorage(this);
        log.debug("initialized");
    }

    /**
     * Indicates whether or not the class is eligible for archiving.
     * @param clazz clazz
     * @return true if the class is eligible for archiving.
     */
    public boolean isArchived(Class<?> clazz) {
        // A null class counts as not archived, so getSubstorage routes it to the main substorage.
        if (clazz == null)
            return false;
        // A linear scan using isAssignableFrom, so subclasses and implementers of an archived type
        // also count as archived. Example: if BaseX is archived and SubX extends BaseX,
        // isArchived(SubX) is true, while the superclass of BaseX gives false.
        for (Class<?> archivedType : archivedTypes) {
            if (archivedType.isAssignableFrom(clazz))
                return true;
        }
        return false;
    }

    /**
     * Returns the substorage according to the class specified.
     * @param clazz class
     * @return substorage
     */
    public PhysicalStorage getSubstorage(Class<?> clazz) {
        // Every per-class routing in the archive views passes through here; classes that are not
        // archived, and null, get the main substorage.
        return isArchived(clazz) ? archiveSubstorage : mainSubstorage;
    }

    /**
     * Returns main substorage.
     * @return main substorage
     */
    public PhysicalStorage getMainSubstorage() {
        return mainSubstorage;
    }

    /**
     * Returns archive substorage.
     * @return archive substorage
     */
    public PhysicalStorage getArchiveSubstorage() {
        return archiveSubstorage;
    }

    /**
     * Wraps one substorage's createSession so that the two sessions can open on pool threads; both
     * tasks receive the same context map.
     */
    private static class CreateSessionCallable implements Callable<PhysicalStorageSession> {
        private final Map<String, Object> context;
        private final PhysicalStorage storage;

        CreateSessionCallable(PhysicalStorage storage, Map<String, Object> context) {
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
        // Index 0 is always the main task and index 1 the archive task, and the futures below are
        // read by those positions.
        List<CreateSessionCallable> tasks = new ArrayList<>(2);
        tasks.add(new CreateSessionCallable(mainSubstorage, context));
        tasks.add(new CreateSessionCallable(archiveSubstorage, context));
        // invokeAll blocks until both tasks have completed, so the get calls below do not wait. An
        // InterruptedException here propagates before any session is read.
        List<Future<PhysicalStorageSession>> futures = executorService.invokeAll(tasks);
        PhysicalStorageSession mainSession = null;
        PhysicalStorageSession archiveSession = null;
        boolean success = true;
        try {
            // Each future is read in its own try, so a failure of one does not stop the other from
            // being examined, and any session that did open can still be found and closed.
            mainSession = futures.get(0).get();
            log.debug("createSession succeeded for main storage");
        } catch (Throwable t) {
            success = false;
            log.error("createSession failed for main storage", t);
        }
        try {
            archiveSession = futures.get(1).get();
            log.debug("createSession succeeded for archive storage");
        } catch (Throwable t) {
            success = false;
            log.error("createSession failed for archive storage", t);
        }
        // On any failure, whichever session did open is closed, with close errors only logged, and
        // a generic exception is thrown; the original causes appear only in the log.
        if (!success) {
            if (mainSession != null) {
                try {
                    mainSession.close();
                    log.debug("closeSession succeeded for main storage");
                } catch (Throwable t) {
                    log.error("closeSession failed for main storage", t);
                }
            }
            if (archiveSession != null) {
                try {
                    archiveSession.close();
                    log.debug("closeSession succeeded for archive storage");
                } catch (Throwable t) {
                    log.error("closeSession failed for archive storage", t);
                }
            }
            throw new Exception("createSession failed");
        }
        // On success, returns a composite session holding both substorage sessions, this storage
        // and the context.
        return new ArchivePhysicalStorageSession(mainSession, archiveSession, this, context);
    }

    ExecutorServiceFacade getExecutorService() {
        return executorService;
    }

    /**
     * Passes cleanupMode unchanged to one substorage; call returns null because only completion
     * matters.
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
        List<SetupSchemeCallable> tasks = new ArrayList<>(2);
        tasks.add(new SetupSchemeCallable(mainSubstorage, cleanupMode));
        tasks.add(new SetupSchemeCallable(archiveSubstorage, cleanupMode));
        // Both setups run concurrently. As in createSession, both outcomes are inspected and
        // logged before one generic exception is raised.
        List<Future<Object>> futures = executorService.invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("setupScheme succeeded for main substorage");
        } catch (Throwable t) {
            success = false;
            log.error("setupScheme failed for main substorage", t);
        }
        try {
            futures.get(1).get();
            log.debug("setupScheme succeeded for archive substorage");
        } catch (Throwable t) {
            success = false;
            log.error("setupScheme failed for archive substorage", t);
        }
        if (!success) {
            throw new Exception("setupScheme failed");
        }
    }

    @Override
    public boolean checkHealth() {
        // Runs sequentially rather than on the pool, and checks the archive substorage even after
        // the main one fails, so both failures are logged.
        boolean result = true;
        if (!mainSubstorage.checkHealth()) {
            log.error("checkHealth failed for main substorage");
            result = false;
        }
        if (!archiveSubstorage.checkHealth()) {
            log.error("checkHealth failed for archive substorage");
            result = false;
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
        List<DisposeCallable> tasks = new ArrayList<>(2);
        tasks.add(new DisposeCallable(mainSubstorage));
        tasks.add(new DisposeCallable(archiveSubstorage));
        try {
            // invokeAll waits for both disposals. Exceptions thrown inside a task stay in its
            // future, which is not read, so this catch sees only failures of invokeAll itself.
            executorService.invokeAll(tasks);
        } catch (Throwable t) {
            log.error("failed disposing substorages", t);
        }
        // The pool is disposed only after invokeAll has returned, so both disposal tasks have
        // finished by this point.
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
        List<MaintainCallable> tasks = new ArrayList<>(2);
        tasks.add(new MaintainCallable(mainSubstorage));
        tasks.add(new MaintainCallable(archiveSubstorage));
        // Follows the same pattern as setupScheme: both maintenance runs finish and both outcomes
        // are logged, then a single exception is thrown if either failed.
        List<Future<Object>> futures = executorService.invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("maintain succeeded for main substorage");
        } catch (Throwable t) {
            success = false;
            log.error("maintain failed for main substorage", t);
        }
        try {
            futures.get(1).get();
            log.debug("maintain succeeded for archive substorage");
        } catch (Throwable t) {
            success = false;
            log.error("maintain failed for archive substorage", t);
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
