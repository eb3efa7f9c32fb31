/*
 * Persists entity containers as versioned, gzipped XML on a physical storage and answers search,
 * load, availability, modification and version-history queries. Save, rollback, restore and delete
 * take the entity's named lock, open a unit of work, read the current physical data through the
 * session cache, rebuild versions and indexes, register an operation with the sessions helper, end
 * the unit of work and rethrow any error the operation left in its holder. A stored version holds
 * either full XML or a diff applied to the next higher version's XML. A static thread-local
 * context, created and removed by the outermost write on a thread, carries old and new containers
 * to interceptors and operations.
 */
package com.evtavan.xtrip.server.db.storage.entity;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.db.storage.entity.RevisionConflictException;
import com.evtavan.xtrip.common.incidents.IncidentsContext;
import com.evtavan.xtrip.common.incidents.IncidentsHelper;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.EntityStatus;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.cache.advanced.GroupsHandlerManager;
import com.evtavan.xtrip.common.model.cache.common.CacheDataModification;
import com.evtavan.xtrip.common.model.cache.common.ModificationData;
import com.evtavan.xtrip.common.model.cache.common.ReferenceActualizationResult;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.entity.parameters.BaseEntityStorageParameters;
import com.evtavan.xtrip.common.model.entity.parameters.BaseEntityStorageWriteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageIsAvailableParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageRollbackParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.profiling.Profiler;
import com.evtavan.xtrip.common.model.profiling.ProfilingUtils;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.DiffUtil;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.InvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.PollingConfiguration;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.common.PhysicalStorageCache;
import com.evtavan.xtrip.server.db.storage.common.SearchQueryHelper;
import com.evtavan.xtrip.server.db.storage.common.SessionsHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataFormat;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.EntityOperationContextData;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityStorageOperationCompletedInterceptor;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.LogicalEntityOperationContext;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityDataModification;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;
import com.evtavan.xtrip.server.metrics.Metrics;
import com.evtavan.xtrip.server.tracker.LongRunningOperationsTracker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * stores XML representation of a business object.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public class LogicalEntityStorage {

    // Context key honoured only when Environment.isTest() is true: a collection stored under it in
    // the write parameters' context replaces the registered interceptors in getEntityInterceptors,
    // so tests can inject their own onSave and onDelete hooks.
    public static final String ENTITY_INTERCEPTORS = LogicalEntityStorage.class.getName() + "_ENTITY_INTERCEPTORS";
    private static final Logger log = LoggerFactory.getLogger(LogicalEntityStorage.class);
    // Separate logger (class name plus ".UPDATE") for per-write traces of save and delete, which
    // include the current user, the thread and a full stack trace, and for the null-container
    // message in load; it can be switched on apart from the main logger.
    private static final Logger updateLog = LoggerFactory.getLogger(LogicalEntityStorage.class.getName() + ".UPDATE");

    private final PhysicalStorage ps;
    private final SessionsHelper sh;
    // Static, so it is shared by every instance on the same thread. The outermost save, rollback,
    // restore, delete or index update on a thread sets it and removes it in its finally block;
    // nested writes find it non-null, reuse the global context and only add or remove their own
    // per-reference local entry.
    private static final ThreadLocal<EntityOperationContextData> context = new ThreadLocal<>();
    // Optional hook chosen by a system property at construction; when null, loaded containers are
    // returned unchanged. It runs on the container returned by load and on the old container that
    // save reads before writing.
    private final OnLoadEntityUpdater onLoadUpdater;

    // Reflective handles to private fields, resolved once in the static block, so the storage can
    // write revision, data source and version notes straight into the fields and read the
    // dataSourceModified and versionNotesModified flags, leaving those flags as they were.
    private static final Field revisionField;
    private static final Field dataSourceField;
    private static final Field dataSourceModifiedField;
    private static final Field versionNotesField;
    private static final Field versionNotesModifiedField;

    static {
        // If any of these fields is missing or renamed in EntityContainer or VersionInfo, the
        // lookup fails and class initialisation ends with ExceptionInInitializerError, so the
        // class cannot be used at all instead of failing on its first save.
        try {
            revisionField = EntityContainer.class.getDeclaredField("revision");
            revisionField.setAccessible(true);
            dataSourceField = VersionInfo.class.getDeclaredField("dataSource");
            dataSourceField.setAccessible(true);
            dataSourceModifiedField = VersionInfo.class.getDeclaredField("dataSourceModified");
            dataSourceModifiedField.setAccessible(true);
            versionNotesField = VersionInfo.class.getDeclaredField("versionNotes");
            versionNotesField.setAccessible(true);
            versionNotesModifiedField = VersionInfo.class.getDeclaredField("versionNotesModified");
            versionNotesModifiedField.setAccessible(true);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * constructor
     * @param pds physical data storage
     * @param sh helper to used for nested operations
     */
    public LogicalEntityStorage(PhysicalStorage pds, SessionsHelper sh) {
        ps = pds;
        this.sh = sh;
        // The updater class is read from this system property once per instance. The object
        // XHelper.getInstance returns for that name is cast to OnLoadEntityUpdater, so a class
        // that does not implement it makes the constructor throw ClassCastException; with the
        // property unset no hook runs.
        String clsName = System.getProperty("com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage.OnLoadEntityUpdater.className");
        if (clsName != null) {
            onLoadUpdater = (OnLoadEntityUpdater) XHelper.getInstance(clsName);
        } else {
            onLoadUpdater = null;
        }
    }

    /**
     * searches entities by index object fields
     *
     * @param indexClass index class
     * @param query      holds search conditions and sorting information
     * @param <E>        entity class
     * @param <I>        index class
     * @return search result
     * @throws StorageException when fails
     */
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> search(Class<I> indexClass, SearchQuery query)
        throws StorageException {
        return search(indexClass, query, new EntityStorageSearchParameters());
    }

    /**
     * searches entities by index object fields
     *
     * @param indexClass index class
     * @param query      holds search conditions and sorting information
     * @param parameters storage parameters
     * @param <E>        entity class
     * @param <I>        index class
     * @return search result
     * @throws StorageException when fails
     */
    public <E extends BaseEntity, I extends EntityIndex<E>> SearchResult<I> search(Class<I> indexClass, SearchQuery query, EntityStorageSearchParameters parameters)
        throws StorageException {

        // When debugging is switched on for the current thread, the caller's stack is logged so
        // each storage access can be traced to where it came from; the same check opens most
        // public methods here.
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        if (IndexUsageHandler.get().isStatEnabled()) {
            SearchQueryHelper.statSortedAndFiltered(indexClass, query);
        }

        // The start time feeds the metrics, query monitoring and profiler calls in the finally
        // block, so they are recorded for failed searches too.
        long ts = System.currentTimeMillis();
        // The unit of work is opened with the caller's context map and is only cancelled in
        // finally, never ended, as this method registers no operation.
        LogicalSession sd = sh.beginUnitOfWork(parameters.getContext());
        try {
            SearchResult<I> res = ps.getEntityStorage().searchEntity(indexClass, query, sd.getSession());
            // Records the number of returned rows under a per-index-class metric name,
            // profiling.storage.entity.dataSize followed by the simple class name.
            Metrics.get().value("profiling.storage.entity.dataSize." + MiscUtil.getSimpleClassName(indexClass), res.getData().size());
            return res;
        } catch (Throwable e) {
            log.error(String.format("unable to search: cls = %s, query = %s", MiscUtil.getSimpleClassName(indexClass), query), e);
            throw new StorageException("unable to search", e);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.entity.search." + MiscUtil.getSimpleClassName(indexClass), ts);
            // The monitoring label and profiler key carry the suffix from getSlaveMasterSuffix, so
            // timings of queries flagged irrelevance-tolerant are kept apart from the others.
            ProfilingUtils.monitorQuery(ts, String.format("search.%s.%s", MiscUtil.getSimpleClassName(indexClass), getSlaveMasterSuffix(parameters)), query);
            String key = String.format("storage.search.%s.%s", MiscUtil.getSimpleClassName(indexClass), getSlaveMasterSuffix(parameters));
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, ts, null);
            }
        }
    }

    // Returns "slave" only when the context holds Boolean.TRUE under "irrelevance-tolerant-query";
    // a missing key, Boolean.FALSE or a non-Boolean value such as the string "true" all give
    // "master". The result only labels monitoring and profiling keys here.
    private String getSlaveMasterSuffix(BaseEntityStorageParameters parameters) {
        if (Boolean.TRUE.equals(parameters.getContext().get("irrelevance-tolerant-query"))) {
            return "slave";
        }
        return "master";
    }

    /**
     * searches entities by index object fields
     *
     * @param indexClass index class
     * @param query      holds search conditions and sorting information
     * @param parameters storage parameters
     * @param <E>        entity class
     * @param <I>        index class
     * @return search result
     * @throws StorageException when fails
     */
    public <E extends BaseEntity, I extends EntityIndex<E>> ProjectionResult search(Class<I> indexClass, ProjectionQuery query, EntityStorageSearchParameters parameters)
        throws StorageException {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        if (IndexUsageHandler.get().isStatEnabled()) {
            SearchQueryHelper.statSortedAndFiltered(indexClass, query);
        }

        // Same flow as the row search above, but the physical layer returns a projection and no
        // result-size metric is recorded.
        long ts = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork(parameters.getContext());
        try {
            return ps.getEntityStorage().searchEntity(indexClass, query, sd.getSession());
        } catch (Throwable e) {
            log.error(String.format("unable to perform projection search: cls = %s, query = %s", MiscUtil.getSimpleClassName(indexClass), query), e);
            throw new StorageException("unable to perform projection search", e);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.entity.projection." + MiscUtil.getSimpleClassName(indexClass), ts);
            ProfilingUtils.monitorQuery(ts, String.format("projection-search.%s.%s", MiscUtil.getSimpleClassName(indexClass), getSlaveMasterSuffix(parameters)), query);
            String key = String.format("projection-storage.search.%s.%s", MiscUtil.getSimpleClassName(indexClass), getSlaveMasterSuffix(parameters));
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, ts, null);
            }
        }
    }


    /**
     * checks if an entity is present in the storage
     *
     * @param type entity class
     * @param uid  entity uid
     * @param <E>  entity class
     * @return true if entity is present
     * @throws StorageException when fails
     */
    public <E extends BaseEntity> boolean isAvailable(Class<E> type, String uid, EntityStorageIsAvailableParameters parameters) throws StorageException {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        long ts = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork(parameters.getContext());
        try {
            // Unlike load, this asks the physical storage directly and does not consult the
            // session cache that loadEntity reads and fills.
            return ps.getEntityStorage().isEntityAvailable(type, uid, sd.getSession());
        } catch (Throwable e) {
            log.error(String.format("unable to check entity availability: cls = %s, uid = %s", MiscUtil.getSimpleClassName(type), uid), e);
            throw new StorageException("unable to check entity availability", e);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.entity.availability." + MiscUtil.getSimpleClassName(type), ts);
            ProfilingUtils.monitorStacktrace(ts, String.format("isAvailable.%s", MiscUtil.getSimpleClassName(type)));
            String key = "storage.isAvailable." + MiscUtil.getSimpleClassName(type);
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, ts, null);
            }
        }
    }

    /**
     * loads entity container by entity reference
     *
     * @param ref        entity reference
     * @param parameters storage parameters
     * @param <E>        entity class
     * @return entity container of the latest version or null if not found
     * @throws StorageException when fails
     */
    public <E extends BaseEntity> EntityContainer<E> load(EntityReference<E> ref, EntityStorageLoadParameters parameters) throws StorageException {
        // A null reference gives null without opening a unit of work; otherwise the latest version
        // is loaded because the version number passed on is null.
        return ref == null ? null : load(ref.getType(), ref.getUid(), null, parameters);
    }

    /**
     * loads entity container by entity reference
     *
     * @param ref           entity reference
     * @param versionNumber version number of the entity container's version to load
     * @param <E>           entity class
     * @return entity container or null if not found
     * @throws StorageException when fails
     */
    public <E extends BaseEntity> EntityContainer<E> load(EntityReference<E> ref, Integer versionNumber) throws StorageException {
        return ref == null ? null : load(ref.getType(), ref.getUid(), versionNumber, new EntityStorageLoadParameters());
    }

    /**
     * loads the latest version of entity container
     *
     * @param cls        entity class
     * @param uid        entity container uid
     * @param parameters storage parameters
     * @param <E>        entity class
     * @return entity container of the latest version or null if not found
     * @throws StorageException when fails
     */
    public <E extends BaseEntity> EntityContainer<E> load(Class<E> cls, String uid, EntityStorageLoadParameters parameters) throws StorageException {
        return load(cls, uid, null, parameters);
    }

    /**
     * loads specified version of entity container
     *
     * @param type          entity class
     * @param uid           entity container uid
     * @param versionNumber version number of the entity container's version to load
     * @param <E>           entity class
     * @return entity container or null if not found
     * @throws StorageException when fails
     */
    public <E extends BaseEntity> EntityContainer<E> load(Class<E> type, String uid, Integer versionNumber, EntityStorageLoadParameters parameters) throws StorageException {
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        // A null type or blank uid returns null before a unit of work is opened. This check and
        // the abstract-class check below sit outside the try, so the IllegalArgumentException for
        // an abstract class reaches the caller unwrapped and unlogged.
        if (type == null || TextUtil.isBlank(uid)) {
            return null;
        }
        if (Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalArgumentException("can't load entity of an abstract class " + type.getName());
        }
        long ts = System.currentTimeMillis();
        LogicalSession sessionData = sh.beginUnitOfWork(parameters.getContext());
        PhysicalStorageSession session = sessionData.getSession();
        try {
            // Setting EntityStorage.NO_PHYSICAL_STORAGE_CACHE to Boolean.TRUE in the context makes
            // loadEntity reread from physical storage and refresh the cache entry; any other value
            // lets a cached entry answer.
            PhysicalEntityData<E> data = loadEntity(type, uid, versionNumber, Boolean.TRUE.equals(parameters.getContext().get(EntityStorage.NO_PHYSICAL_STORAGE_CACHE)), session);
            // A missing row and a row marked VOID are both reported as not found.
            if (data == null || data.getStatus() == EntityStatus.VOID) {
                return null;
            }
            // With no version requested the latest is built, index versionsCount - 1; e.g. five
            // stored versions give version 4. An explicit number at or above versionsCount makes
            // getVersion throw IllegalArgumentException, which is logged and wrapped below.
            EntityContainer<E> result = toEntityContainer(data, versionNumber == null ? data.getVersionsCount() - 1 : versionNumber, ps, session);
            // The optional updater may change the container after it has been rebuilt from XML, so
            // callers see the updated form while the stored XML stays as it was until the next
            // save.
            if(!Objects.isNull(result) && !Objects.isNull(onLoadUpdater)){
                onLoadUpdater.update(result);
            }
            if(Objects.isNull(result) && updateLog.isDebugEnabled()) {
                updateLog.debug("container null for " + type.getName() + ":" + uid + ":" + versionNumber);
            }
            return result;
        } catch (Throwable e) {
            log.error(String.format("unable to load entity: cls = %s, uid = %s", MiscUtil.getSimpleClassName(type), uid), e);
            throw new StorageException("unable to load entity", e);
        } finally {
            sh.cancelUnitOfWork(sessionData);
            Metrics.get().timingAndEvent("profiling.storage.entity.load." + MiscUtil.getSimpleClassName(type), ts);
            ProfilingUtils.monitorStacktrace(ts, String.format("load.%s", MiscUtil.getSimpleClassName(type)));
            String key = "storage.load." + MiscUtil.getSimpleClassName(type);
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, ts, null);
            }
        }
    }

    /**
     * saves entity container
     *
     * @param etc            entity container
     * @param withCheckPoint true if new version must be created
     * @param <E>    entity class
     * @throws Exception when fails
     */
    public <E extends BaseEntity> void save(EntityContainer<E> etc, boolean withCheckPoint) throws Exception {
        save(etc, withCheckPoint, new EntityStorageSaveParameters());
    }

    // Shrinks the history to the newest maxVersionsCount versions and renumbers them from 0, under
    // the entity's lock and in one unit of work. A missing entity, or one already within the
    // limit, is left alone.
    public <E extends BaseEntity> void reduceVersionsCount(EntityReference<E> ref, int maxVersionsCount) {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        // Checked before the lock is taken, so zero or a negative limit fails at once with
        // IllegalArgumentException.
        if (maxVersionsCount <= 0) {
            throw new IllegalArgumentException("maxVersionsCount must be greater than 0");
        }

        // The named lock on the entity key is the same one save, rollback, restore and delete
        // take; the outer finally either hands it to a still-open session or releases it.
        NamedLock lock = SessionsHelper.lock(getLockKey(ref));
        try {
            LogicalSession ms = sh.beginUnitOfWork();
            try {

                log.debug("reduceVersionsCount() BEGIN ref=" + ref);
                PhysicalStorageSession session = ms.getSession();

                // Cache use is allowed here (false); the resulting data is the basis for both the
                // new and the previous state registered below.
                PhysicalEntityData<E> data = loadEntity(ref.getType(), ref.getUid(), null, false, session);
                if (data == null) {
                    log.warn("entity container is absent id db for ref = " + ref);
                    return;
                }

                // A container is built only to read the versions count and for the log line at the
                // end.
                EntityContainer<E> ctr = toEntityContainer(data, data.getVersionsCount() - 1, ps, session);
                // E.g. three stored versions with a limit of five: nothing is written, and the
                // finally blocks still cancel the unit of work and release the lock.
                if (ctr.getVersionsCount() <= maxVersionsCount) {
                    log.debug("versions count is less than maximum value for " + ref);
                    return;
                }

                long ts = System.currentTimeMillis();

                // loads every version that is not yet present in the entity data
                for (int n = data.getVersionsCount() - 1; n >= 0; n--) {
                    boolean loaded = false;
                    for (PhysicalVersionData vd : data.getVersions()) {
                        if (n == vd.getVersionNumber()) {
                            loaded = true;
                            break;
                        }
                    }
                    // getVersion appends each fetched version to data's list, so after the loop
                    // the list holds every number from 0 to versionsCount - 1.
                    if (!loaded) {
                        getVersion(data, n, ps, session);
                    }
                }

                // Descending order puts the newest version at index 0, so the loop below can take
                // the first maxVersionsCount entries.
                data.getVersions().sort((o1, o2) -> o2.getVersionNumber() - o1.getVersionNumber());

                PhysicalEntityData<E> newData = new PhysicalEntityData<>();
                newData.setModifiedBy(UserData.get().getCurrentUser());
                newData.setModified(Environment.getPublished(TimeService.class).currentDate());
                data.copy(newData);

                // The new data keeps the entity fields but starts with an empty version list and a
                // count equal to the limit.
                newData.getVersions().clear();
                newData.setVersionsCount(maxVersionsCount);

                // Renumbers the kept versions: with versions 0..6 and a limit of 3, old 6, 5 and 4
                // become 2, 1 and 0. Each gets a fresh uid and the new modified date. Stored data
                // and format are copied unchanged; a diff still patches onto the next higher
                // number, which remains the same neighbour after the shift.
                for (int n = 0; n < maxVersionsCount; n++) {
                    PhysicalVersionData vd = data.getVersions().get(n);
                    PhysicalVersionData newVd = new PhysicalVersionData();
                    vd.copy(newVd);
                    newVd.setUid(UUID.randomUUID().toString());
                    newVd.setVersionNumber(maxVersionsCount - n - 1);
                    newVd.setModified(newData.getModified());
                    newData.getVersions().add(newVd);
                }

                // Both the new and the previous physical data go to the operation; the cache is
                // updated right after registration and before the unit of work ends.
                sh.registerOperation(new ReduceVersionsCountOperation<>(newData, data));
                updatePhysicalStorageCache(newData);
                sh.endUnitOfWork(ms, true);

                MiscUtil.logTiming(ts, "versions count reduced " + ctr);
            } catch (Throwable t) {
                log.error("unable to reduce versions count for " + ref, t);
                throw new StorageException("unable to reduce versions count for " + ref, t);
            } finally {
                log.debug("reduceVersionsCount() END ref=" + ref);
                sh.cancelUnitOfWork(ms);
            }
        } finally {
            // When an enclosing session is still open the lock is handed to it through
            // addSessionLock instead of being released here; otherwise it is released now. The
            // other writes end the same way.
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }
        }
    }


    /**
     * saves entity container
     *
     * @param etc            entity container
     * @param withCheckPoint true if new version must be created
     * @param <E>    entity class
     */
    public <E extends BaseEntity> void save(EntityContainer<E> etc, boolean withCheckPoint, EntityStorageSaveParameters parameters) {

        if (log.isDebugEnabled()) {
            log.debug("save() BEGIN etc=" + etc);
        }

        // The trace includes the full stack and is built only when this logger's debug level is
        // on, since assembling it is costly.
        if (updateLog.isDebugEnabled()) {
            updateLog.debug("saving " + MiscUtil.getSimpleClassName(etc.getEntityType()) + " " + etc.getUid() + ", login = " + UserData.get().getCurrentUser()
                + ", checkpoint = " + withCheckPoint + ", version = " + etc.getVersionInfo().getVersionNumber()
                + ", revision = " + etc.getRevision() + ", thread = " + Thread.currentThread().getName()
                + ", dataSource = " + etc.getVersionInfo().getDataSource() + ", stacktrace =\n "
                + DebugUtil.getStackTrace());
        }

        // Re-entrance guard keyed by the container: if enter reports the container is already
        // inside a save on this invocation context, the call returns silently without locking or
        // writing.
        InvocationContext ctx = InvocationContext.get("EntityContainerSave");
        if (!ctx.enter(etc)) {
            if (log.isDebugEnabled()) {
                log.debug("save() END, re-entrance detected for " + etc);
            }
            return;
        }

        // Remembered so the finally block can undo the count and number changes
        // fromEntityContainer makes when a new version is created, if the save later fails.
        boolean hasError = false;
        int originalVersionsCount = etc.getVersionsCount();
        int originalVersionNumber = etc.getVersionInfo().getVersionNumber();

        // Taken before the load and the revision check; the long-running-operations session opened
        // next is ended in the innermost finally whatever happens.
        NamedLock lock = SessionsHelper.lock(getLockKey(etc));
        String lrtSessionUid = LongRunningOperationsTracker.get().startSession("save-" + etc.getEntityType().getSimpleName());
        try {

            LongRunningOperationsTracker.get().startOperation("load-data", lrtSessionUid);

            // A nested save of another container with no data source inherits the data source of
            // the container the outermost operation is saving; a save of that same container is
            // not affected.
            if (TextUtil.isBlank(etc.getVersionInfo().getDataSource())
                && context.get() != null && !context.get().globalOperationContext.getNewCtr().equals(etc)) {
                etc.getVersionInfo().setDataSource(context.get().globalOperationContext.getNewCtr().getVersionInfo().getDataSource());
            }


            if (DebugUtil.isThreadDebugEnabled()) {
                DebugUtil.logStackTrace();
            }
            long ts = System.currentTimeMillis();
            // A checkpoint, or a container that has never had a version uid, gets a new random
            // version uid.
            updateVersionInfoUid(etc, withCheckPoint);
            // The container is round-tripped through XML before any unit of work is opened; the
            // IllegalArgumentException for content that cannot be parsed back is thrown outside
            // the inner try, so it reaches the caller unwrapped and unlogged, while the outer
            // finally still releases the lock.
            checkSerialization(etc);

            LogicalSession ms = sh.beginUnitOfWork(parameters.getContext());
            PhysicalStorageSession session = ms.getSession();

            EntityReference<E> ref = etc.toReference();
            // Only the outermost write on this thread creates the context and fills its global
            // part with this container, the checkpoint flag and the caller's parameters; a nested
            // save leaves the global part alone.
            boolean updateGlobalContext = (context.get() == null);
            if (updateGlobalContext) {
                context.set(new EntityOperationContextData());
                context.get().globalOperationContext.setCreateNewVersion(withCheckPoint);
                context.get().globalOperationContext.setNewCtr(etc);
                context.get().globalOperationContext.getParameters().putAll(parameters.getContext());
            }
            // The per-reference local context is cleared and refilled for this save, so leftovers
            // from an earlier operation on the same reference are not seen by interceptors.
            getLocalOperationContext(ref).reset();
            getLocalOperationContext(ref).setCreateNewVersion(withCheckPoint);
            try {

                // The stored state is read here, under the lock, with the session cache allowed.
                PhysicalEntityData<E> data = loadEntity(etc.getEntityType(), etc.getUid(), null, false, session);
                // restoreData is a copy of the stored state taken before any change;
                // fromEntityContainer later adds copies of each version it rewrites, so the
                // operation receives the pre-save form of every touched version. It stays null for
                // a new entity.
                PhysicalEntityData<E> restoreData = null;
                if (data != null) {
                    restoreData = new PhysicalEntityData<>();
                    data.copy(restoreData);
                }
                EntityContainer<E> oldCtr = null;
                // A VOID row counts as no previous state: there is no old container, so no old
                // indexes are read and the contexts carry no old container.
                if (data != null && data.getStatus() != EntityStatus.VOID) {
                    oldCtr = toEntityContainer(data, data.getVersionsCount() - 1, ps, session);
                    if(!Objects.isNull(onLoadUpdater)) {
                        onLoadUpdater.update(oldCtr);
                    }
                    getLocalOperationContext(ref).setOldCtr(oldCtr);
                    if (updateGlobalContext) {
                        context.get().globalOperationContext.setOldCtr(oldCtr);
                    }
                }

                // The expected revision is the stored one; for a new entity it falls back to the
                // container's own value, else 0. E.g. stored revision 4 with a container holding 4
                // passes and is saved as 5; a new entity whose container holds 7 passes and is
                // saved as 8.
                long revision = (data != null) ? data.getRevision() : (etc.getRevision() != null) ? etc.getRevision() : 0;
                Long etcRevision = etc.getRevision();
                // The check runs unless the system property named here is set to false, and is
                // skipped when the container has no revision (see clearRevision). A container
                // holding 3 against a stored 4 raises RevisionConflictException, which the catch
                // below wraps in StorageException.
                if (Boolean.parseBoolean(System.getProperty("midoffice.revision.check", "true")) && etcRevision != null && revision != etcRevision) {
                    throw new RevisionConflictException(etc.getUid() + ", " + etc.getEntityType().getName() + " (" + etc.getEntity().toString() + ")", revision, etcRevision);
                }

                // Stamps users and dates before interceptors run, and throws when the thread has
                // no current user.
                updateContainer(etc, withCheckPoint);

                getLocalOperationContext(ref).setNewCtr(etc);

                SessionCallback sessionCallback = sh.createSessionCallback();
                // Interceptors run before serialization, so changes they make to the container are
                // what gets written. Each receives the same session callback, and its time is
                // recorded per entity and interceptor class.
                for (EntityInterceptor interceptor : getEntityInterceptors(parameters)) {
                    LongRunningOperationsTracker.get().startOperation("interceptor-" + interceptor.getClass().getSimpleName(), lrtSessionUid);
                    long ts2 = System.currentTimeMillis();
                    if (log.isDebugEnabled()) {
                        log.debug("invoking onSave(), interceptor=" + interceptor + ", etc=" + etc);
                    }
                    interceptor.onSave(sessionCallback, etc);
                    Profiler.get().updateTiming("storage.save." + MiscUtil.getSimpleClassName(etc.getEntityType()) + ".interceptor." + MiscUtil.getSimpleClassName(interceptor.getClass()), ts2, null);
                }

                LongRunningOperationsTracker.get().startOperation("after-interceptors", lrtSessionUid);

                // The thread's default data source fills a still-blank one after the interceptors
                // have run; if it is blank even then, an incident is reported but the save
                // continues.
                if (TextUtil.isBlank(etc.getVersionInfo().getDataSource())) {
                    etc.getVersionInfo().setDataSource(EntityStorageThreadContext.getDefaultDataSource());
                }
                if (TextUtil.isBlank(etc.getVersionInfo().getDataSource())) {
                    IncidentsLog.reportStackTrace("no dataSource when saving " + etc.getEntityType().getName() + " " + etc.toString());
                }

                // A brand-new entity starts from empty physical data; when its versions count is
                // 0, fromEntityContainer creates the first version regardless of the checkpoint
                // flag.
                if (data == null) {
                    data = new PhysicalEntityData<>();
                }

                // A VOID row is revived: it is logged and marked EDIT, and fromEntityContainer
                // then takes the status from the container.
                if (data.getStatus() == EntityStatus.VOID) {
                    if (log.isWarnEnabled()) {
                        log.warn("database contains VOID object of type " + data.getEntityType() + " with uid " + data.getUid() + ", it will be restored");
                    }
                    data.setStatus(EntityStatus.EDIT);
                }

                fromEntityContainer(etc, data, ps, session, withCheckPoint, restoreData);

                // The revision grows by exactly one per save that reaches this point.
                data.setRevision(revision + 1);

                // The operation reports a failure by filling this holder; it is checked only after
                // endUnitOfWork and then thrown, so the catch blocks below log and wrap it.
                ValueHolder<Throwable> errorHolder = new ValueHolder<>();

                LongRunningOperationsTracker.get().startOperation("register-operation", lrtSessionUid);

                // The operation receives old and new physical data, the new and old containers,
                // freshly built indexes (null when isDontTouchTheIndexes is set), the stored
                // indexes of the old container, the completion interceptors, a new callback, the
                // error holder, the entity's index classes and a context object built from the
                // thread's global and local contexts, since the thread-local itself is removed in
                // finally.
                sh.registerOperation(new SaveEntityContainerOperation<>(
                    data, restoreData,
                    etc, oldCtr,
                    !parameters.isDontTouchTheIndexes() ? getNewIndexes(etc) : null,
                    getOldIndexes(oldCtr, session),
                    getOperationCompletedInterceptors(parameters.isIgnoreInterceptors()),
                    sh.createSessionCallback(),
                    errorHolder,
                    withCheckPoint,
                    getIndexClasses(etc.getEntityType()),
                    new EntityOperationContextData(context.get().globalOperationContext, context.get().localOperationContext)
                ));
                // The cache gets the new physical state and the container the new revision before
                // the unit of work ends, so a later save of this same container object passes the
                // revision check.
                updatePhysicalStorageCache(data);
                setRevision(etc, data.getRevision());

                LongRunningOperationsTracker.get().startOperation("end-unit-of-work", lrtSessionUid);

                sh.endUnitOfWork(ms, true);

                if (errorHolder.getValue() != null) {
                    throw errorHolder.getValue();
                }

                if (log.isDebugEnabled()) {
                    log.debug("save() END etc=" + etc);
                }
            } catch (StorageException se) {
                if (log.isErrorEnabled()) {
                    log.error("unable to save entity : cls = " + MiscUtil.getSimpleClassName(etc.getEntityType()) + ", uid = " + etc.getUid(), se);
                }
                hasError = true;
                throw se;
            } catch (Throwable t) {
                String mes = "unable to save entity : cls = " + MiscUtil.getSimpleClassName(etc.getEntityType()) + ", uid = " + etc.getUid();
                if (log.isErrorEnabled()) {
                    log.error(mes, t);
                }
                hasError = true;
                throw new StorageException(mes, t);
            } finally {
                if (hasError) {
                    etc.setVersionsCount(originalVersionsCount);
                    etc.getVersionInfo().setVersionNumber(originalVersionNumber);
                }
                // This save's local entry is always removed, but the whole thread-local only by
                // the call that created it, so an enclosing operation keeps its context.
                context.get().localOperationContext.remove(ref);
                if (updateGlobalContext) {
                    context.remove();
                }
                LongRunningOperationsTracker.get().startOperation("cancel-unit-of-work", lrtSessionUid);
                sh.cancelUnitOfWork(ms);
                Metrics.get().timingAndEvent("profiling.storage.entity.save." + MiscUtil.getSimpleClassName(etc.getEntityType()), ts);
                ProfilingUtils.monitorStacktrace(ts, "save." + MiscUtil.getSimpleClassName(etc.getEntityType()));
                Profiler.get().updateTiming("storage.save.entity." + MiscUtil.getSimpleClassName(etc.getEntityType()), ts, null);
            }
            MiscUtil.logTiming(ts, "entity container saved " + etc);
        } finally {
            // The nested finally ends the long-running-operations session even if releasing the
            // lock or leaving the re-entrance guard throws.
            try {
                if (sh.isSessionOpen()) {
                    sh.addSessionLock(lock);
                } else {
                    LongRunningOperationsTracker.get().startOperation("unlock", lrtSessionUid);
                    SessionsHelper.unlock(lock);
                }
                ctx.exit();
            } finally {
                LongRunningOperationsTracker.get().endSession(lrtSessionUid);
            }
        }
    }

    // When interceptors are ignored, no completion interceptors are passed at all; contrast
    // getEntityInterceptors, which still keeps system interceptors.
    private List<EntityStorageOperationCompletedInterceptor> getOperationCompletedInterceptors(boolean ignoreInterceptors) {
        if(ignoreInterceptors) {
            return Collections.emptyList();
        }
        return LogicalStorageRegistry.get().getEntityOperationCompletedInterceptors();
    }

    // A checkpoint always gets a new version uid; an in-place update keeps the current one unless
    // none was set.
    private <E extends BaseEntity, C extends EntityContainer<E>> void updateVersionInfoUid(C etc, boolean withCheckPoint) {
        if (etc.getVersionInfo().getUid() == null || withCheckPoint) {
            etc.getVersionInfo().setUid(UUID.randomUUID().toString());
        }
    }

    // Requires a current user and throws otherwise. Creator, status EDIT and the entity's modified
    // date are set only when missing; modifiedBy and the version's modified date and user are set
    // on every save; the version's creation date and user are reset on a checkpoint or when
    // missing.
    private <E extends BaseEntity, C extends EntityContainer<E>> void updateContainer(C etc, boolean withCheckPoint) {
        String user = UserData.get().getCurrentUser();
        if (user == null) {
            throw Xeption.forDeveloper("thread local user is null");
        }
        if (etc.getCreatedBy() == null) {
            etc.setCreatedBy(user);
        }
        if (etc.getStatus() == null) {
            etc.setStatus(EntityStatus.EDIT);
        }
        if (etc.getModified() == null) {
            etc.setModified(new Date());
        }
        etc.setModifiedBy(user);

        etc.getVersionInfo().setModified(new Date());
        etc.getVersionInfo().setModifiedBy(user);
        if (etc.getVersionInfo().getCreated() == null || withCheckPoint) {
            etc.getVersionInfo().setCreated(etc.getVersionInfo().getModified());
        }
        if (etc.getVersionInfo().getCreatedBy() == null || withCheckPoint) {
            etc.getVersionInfo().setCreatedBy(user);
        }
    }

    /**
     * updates entity contents from a specified version of version history stored in DB.
     *
     * @param etc           entity container
     * @param versionNumber version number
     * @param <E>   entity class
     * @param <C>   entity container class
     */
    public <E extends BaseEntity, C extends EntityContainer<E>> void rollback(C etc, int versionNumber) {
        rollback(etc, versionNumber, new EntityStorageRollbackParameters());
    }

    // Makes versionNumber the newest stored version by discarding every higher one, and fills etc
    // with that version's content. It follows the same lock, context and operation pattern as
    // save, but the stored revision is neither checked nor increased.
    public <E extends BaseEntity, C extends EntityContainer<E>> void rollback(C etc, int versionNumber, EntityStorageRollbackParameters parameters) {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        NamedLock lock = SessionsHelper.lock(getLockKey(etc));
        try {
            long ts = System.currentTimeMillis();
            LogicalSession ms = sh.beginUnitOfWork(parameters.getContext());
            PhysicalStorageSession session = ms.getSession();

            boolean updateGlobalContext = (context.get() == null);
            if (updateGlobalContext) {
                context.set(new EntityOperationContextData());
                context.get().globalOperationContext.getParameters().putAll(parameters.getContext());
            }

            EntityReference<E> ref = etc.toReference();
            getLocalOperationContext(ref).reset();
            try {

                log.debug("rollback() BEGIN etc=" + etc);
                PhysicalEntityData<E> data = loadEntity(etc.getEntityType(), etc.getUid(), null, false, session);
                // A missing entity raises IllegalArgumentException, which the catch below logs and
                // wraps in StorageException.
                if (data == null) {
                    throw new IllegalArgumentException("entity is absent id DB");
                }
                PhysicalEntityData<E> restoreData = new PhysicalEntityData<>();
                data.copy(restoreData);

                // The old container is built from the latest version before anything changes; it
                // supplies the old indexes and the old side of the contexts.
                EntityContainer<E> oldCtr = toEntityContainer(data, data.getVersionsCount() - 1, ps, session);
                // etc is filled from the target version before rollbackTo rewrites the version
                // data; this also sets etc's versions count to the old count, which is corrected
                // right after.
                toEntityContainer(etc, data, versionNumber, ps, session);
                rollbackTo(data, restoreData, versionNumber, ps, session);
                // E.g. rolling back to version 2 of six leaves three versions, 0 to 2.
                etc.setVersionsCount(versionNumber + 1);

                Collection<Class<?>> classes = getIndexClasses(etc.getEntityType());
                // Old indexes come from storage for the latest state; new ones are built from the
                // rolled-back container.
                Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIndexes = getOldIndexes(oldCtr, session);
                Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> newIndexes = getNewIndexes(etc);

                if (updateGlobalContext) {
                    context.get().globalOperationContext.setNewCtr(etc);
                    context.get().globalOperationContext.setOldCtr(oldCtr);
                }
                getLocalOperationContext(ref).setNewCtr(etc);
                getLocalOperationContext(ref).setOldCtr(oldCtr);


                ValueHolder<Throwable> errorHolder = new ValueHolder<>();
                sh.registerOperation(new RollbackEntityContainerOperation<>(
                    data,
                    restoreData,
                    etc, oldCtr,
                    newIndexes,
                    oldIndexes,
                    getOperationCompletedInterceptors(parameters.isIgnoreInterceptors()),
                    sh.createSessionCallback(),
                    errorHolder,
                    classes,
                    new EntityOperationContextData(context.get().globalOperationContext, context.get().localOperationContext)
                ));
                updatePhysicalStorageCache(data);
                sh.endUnitOfWork(ms, true);

                if (errorHolder.getValue() != null) {
                    throw errorHolder.getValue();
                }

                log.debug("rollback() END etc=" + etc);
            } catch (Throwable e) {
                log.error(String.format("unable to rollback entity %s: cls = %s, uid = %s", etc.getEntity().toString(), etc.getEntityType(), etc.getUid()), e);
                throw new StorageException("unable to rollback entity", e);
            } finally {
                context.get().localOperationContext.remove(ref);
                if (updateGlobalContext) {
                    context.remove();
                }
                sh.cancelUnitOfWork(ms);
            }
            MiscUtil.logTiming(ts, "entity container rollback done " + etc);
        } finally {
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }

        }
    }

    /**
     * restores the entity container.
     *
     * @param ref entity reference
     * @param <E> entity class
     * @return restored entity container
     */
    @Deprecated
    public <E extends BaseEntity> EntityContainer<E> restore(EntityReference<E> ref) {
        return restore(ref, false);
    }


    /**
     * restores the entity container.
     *
     * @param ref                entity reference
     * @param ignoreInterceptors true if interceptors are to be ignored
     * @param <E>                entity class
     * @return restored entity container
     */
    @Deprecated
    public <E extends BaseEntity> EntityContainer<E> restore(EntityReference<E> ref, boolean ignoreInterceptors) {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        NamedLock lock = SessionsHelper.lock(getLockKey(ref));
        try {
            long ts = System.currentTimeMillis();
            LogicalSession ms = sh.beginUnitOfWork();
            PhysicalStorageSession session = ms.getSession();
            boolean updateGlobalContext = (context.get() == null);
            if (updateGlobalContext) {
                context.set(new EntityOperationContextData());
            }
            try {

                log.debug("restore() BEGIN ref=" + ref);

                PhysicalEntityData<E> data = loadEntity(ref.getType(), ref.getUid(), null, false, session);
                if (data == null) {
                    throw new IllegalArgumentException("entity is absent id DB");
                }
                PhysicalEntityData<E> oldData = new PhysicalEntityData<>();
                data.copy(oldData);

                // Only the status changes here; oldData keeps the previous status for the
                // operation, the container is rebuilt from the latest version with the new status,
                // and no old indexes or local context entry are set.
                data.setStatus(EntityStatus.EDIT);

                EntityContainer<E> result = toEntityContainer(data, data.getVersionsCount() - 1, ps, session);

                ValueHolder<Throwable> errorHolder = new ValueHolder<>();
                sh.registerOperation(new RestoreEntityContainerOperation<>(
                    data,
                    oldData,
                    result,
                    getNewIndexes(result),
                    getOperationCompletedInterceptors(ignoreInterceptors),
                    sh.createSessionCallback(),
                    errorHolder,
                    getIndexClasses(ref.getType()),
                    new EntityOperationContextData(context.get().globalOperationContext, context.get().localOperationContext)
                ));
                updatePhysicalStorageCache(data);
                sh.endUnitOfWork(ms, true);

                if (errorHolder.getValue() != null) {
                    throw errorHolder.getValue();
                }

                log.debug("restore() END etc=" + ref);
                MiscUtil.logTiming(ts, "entity container restore done " + ref);
                return result;
            } catch (Throwable e) {
                log.error(String.format("unable to restore entity %s: cls = %s, uid = %s", ref.toString(), ref.getType(), ref.getUid()), e);
                throw new StorageException("unable to restore entity", e);
            } finally {
                if (updateGlobalContext) {
                    context.remove();
                }
                sh.cancelUnitOfWork(ms);
            }
        } finally {
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }
        }
    }

    /**
     * deletes the entity container from the storage
     *
     * @param etc entity container
     * @param <E> entity class
     * @param <C> entity container class
     */
    public <E extends BaseEntity, C extends EntityContainer<E>> void delete(C etc) {
        delete(etc, new EntityStorageDeleteParameters());
    }

    public <E extends BaseEntity, C extends EntityContainer<E>> void delete(C etc, EntityStorageDeleteParameters parameters) {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        // A null container is a no-op, before the re-entrance guard or the lock.
        if (etc == null) {
            return;
        }

        if (updateLog.isDebugEnabled()) {
            updateLog.debug(String.format("deleting %s %s, login = %s, thread = %s,stacktrace =\n %s", MiscUtil.getSimpleClassName(etc.getEntityType()), etc.getUid(), UserData.get().getCurrentUser(), Thread.currentThread().getName(), DebugUtil.getStackTrace()));
        }

        log.debug("delete() BEGIN etc=" + etc);

        // Same re-entrance guard as save under its own key, so a delete of a container already
        // being deleted on this context returns silently.
        InvocationContext ctx = InvocationContext.get("EntityContainerDelete");
        if (!ctx.enter(etc)) {
            log.debug("delete() END, re-entrance detected for " + etc);
            return;
        }

        NamedLock lock = SessionsHelper.lock(getLockKey(etc));
        try {
            long ts = System.currentTimeMillis();
            LogicalSession logicalSession = sh.beginUnitOfWork(parameters.getContext());
            SessionCallback sessionCallback = sh.createSessionCallback();
            PhysicalStorageSession session = logicalSession.getSession();

            EntityReference<E> ref = etc.toReference();
            boolean updateGlobalContext = (context.get() == null);
            if (updateGlobalContext) {
                context.set(new EntityOperationContextData());
                context.get().globalOperationContext.setNewCtr(etc);
                context.get().globalOperationContext.getParameters().putAll(parameters.getContext());
            }
            try {
                getLocalOperationContext(ref).reset();

                // Nothing stored means nothing to delete: the method logs and returns, and the
                // finally blocks still cancel the unit of work and release the lock.
                PhysicalEntityData<E> data = loadEntity(etc.getEntityType(), etc.getUid(), null, false, session);
                if (data == null) {
                    log.warn("no data found for entity container " + etc);
                    return;
                }
                // The old container is the latest stored version; it and etc fill the local
                // context that onDelete interceptors can read.
                EntityContainer<E> oldCtr = toEntityContainer(data, data.getVersionsCount() - 1, ps, session);
                PhysicalEntityData<E> oldData = new PhysicalEntityData<>();
                data.copy(oldData);
                getLocalOperationContext(ref).setNewCtr(etc);
                getLocalOperationContext(ref).setOldCtr(oldCtr);

                // Interceptors run before any physical data changes, all with the callback created
                // at the start of this unit of work.
                for (EntityInterceptor interceptor : getEntityInterceptors(parameters)) {
                    log.debug("invoking onDelete(), interceptor=" + interceptor + ", etc=" + etc);
                    interceptor.onDelete(sessionCallback, etc);
                }

                data.setModified(etc.getModified());

                // Every version from the newest down is pulled into oldData so the operation
                // receives the whole history. A version whose load raises IllegalArgumentException
                // is logged and skipped while its number stays in versionsToRetain;
                // filterAndSortVersions then removes duplicates and orders the list by number.
                Set<Integer> versionsToRetain = new HashSet<>();
                for (int n = oldData.getVersionsCount() - 1; n >= 0; n--) {
                    versionsToRetain.add(n);
                    try {
                        PhysicalVersionData versionData = getVersion(oldData, n, ps, session);
                        updateVersion(oldData, versionData);
                    } catch (IllegalArgumentException e) {
                        log.error("unable to load version " + n + " of entity container " + etc, e);
                    }
                }

                filterAndSortVersions(oldData, versionsToRetain);
                // Null new data is passed to the operation, alongside the full old data.
                data = null;

                ValueHolder<Throwable> errorHolder = new ValueHolder<>();

                sh.registerOperation(new DeleteEntityContainerOperation<>(
                    data, oldData,
                    etc,
                    getOldIndexes(etc, session),
                    getOperationCompletedInterceptors(parameters.isIgnoreInterceptors()),
                    sh.createSessionCallback(),
                    errorHolder,
                    getIndexClasses(etc.getEntityType()),
                    new EntityOperationContextData(context.get().globalOperationContext, context.get().localOperationContext)));


                // The cache entry becomes the null marker before the unit of work ends, so later
                // loads through loadEntity in this session return null without a storage read,
                // unless the cache is bypassed.
                registerDeletedEntity(etc.getUid());

                sh.endUnitOfWork(logicalSession, true);

                if (errorHolder.getValue() != null) {
                    throw errorHolder.getValue();
                }

                log.debug("delete() END etc=" + etc);
            } catch (Throwable e) {
                log.error(String.format("unable to delete entity %s: cls = %s, uid = %s", etc.getEntity().toString(), etc.getEntityType(), etc.getUid()), e);
                throw new StorageException("unable to rollback entity", e);
            } finally {
                context.get().localOperationContext.remove(ref);
                if (updateGlobalContext) {
                    context.remove();
                }
                sh.cancelUnitOfWork(logicalSession);
                Metrics.get().timingAndEvent("profiling.storage.entity.delete." + MiscUtil.getSimpleClassName(etc.getEntityType()), ts);
                ProfilingUtils.monitorStacktrace(ts, String.format("delete.%s", MiscUtil.getSimpleClassName(etc.getEntityType())));
                Profiler.get().updateTiming("storage.delete." + MiscUtil.getSimpleClassName(etc.getEntityType()), ts, null);
            }
            MiscUtil.logTiming(ts, "entity container deleted " + etc);
        } finally {
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }
            ctx.exit();
        }
    }

    // Without a session cache there is nothing to mark; otherwise the uid maps to the shared null
    // marker, which loadEntity treats as absent and getVersion as holding no data.
    private void registerDeletedEntity(String uid) {
        if (SessionsHelper.getCache() == null) {
            return;
        }
        SessionsHelper.getCache().put(uid, PhysicalStorageCache.nullObject);
    }

    /**
     * updates entity reference captions
     *
     * @param ref reference to be actualized
     * @param <E> entity class
     * @return captions and timestamp
     * @throws Exception when fails
     */
    public <E extends BaseEntity> ReferenceActualizationResult<E> actualizeReference(EntityReference<E> ref, EntityStorageActualizeParameters parameters) throws Exception {

        long ts = System.currentTimeMillis();
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        // The timestamp is taken before the load; when the entity is missing or VOID the result
        // carries the timestamp and no reference.
        ReferenceActualizationResult<E> result = new ReferenceActualizationResult<>();
        result.setTimestamp(new Date());

        EntityContainer<E> ctr = load(ref, parameters);

        if (ctr != null) {
            // The reference comes from toReference on the freshly loaded container.
            result.setReference(ctr.toReference());
        }

        ProfilingUtils.monitorStacktrace(ts, String.format("actualize.%s", MiscUtil.getSimpleClassName(ref.getType())));

        return result;
    }

    /**
     * updates nested entity reference captions
     *
     * @param ref nested reference to be actualized
     * @param <E> entity class
     * @return captions and timestamp
     * @throws Exception when fails
     */
    public <E extends BaseEntity, T extends BaseEntity> ReferenceActualizationResult<T> actualizeNestedReference(NestedEntityReference<E, T> ref,  EntityStorageActualizeParameters parameters) throws Exception {

        long ts = System.currentTimeMillis();
        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        ReferenceActualizationResult<T> result = new ReferenceActualizationResult<>();
        result.setTimestamp(new Date());

        // The enclosing entity is loaded through the nested reference's own type and uid.
        EntityContainer<E> ctr = load(ref, parameters);

        if (ctr != null) {
            // The nested entity is searched by uid and type with a fresh visited set; when found,
            // the result holds a new reference whose only field set here is the caption, taken
            // from the nested entity's toString.
            T nestedEntity = EntityStorageHelper.findNestedEntity(ctr.getEntity(),
                ref.getNestedEntityUid(), ref.getNestedEntityType(), new HashSet<>());
            if (nestedEntity != null) {
                result.setReference(new EntityReference<>());
                result.getReference().setCaption(nestedEntity.toString());
            }
        }

        ProfilingUtils.monitorStacktrace(ts, String.format("actualize.%s", MiscUtil.getSimpleClassName(ref.getType())));

        return result;
    }

    /**
     * finds advanced entity containers that have been modified since specified timestamp
     *
     * @param timeStamp timestamp
     * @return modifications
     */
    public CacheDataModification<EntityReference<?>> getEntityDataModifications(Date timeStamp, Collection<String> classes) {
        // No upper bound is passed, so the physical query receives null as its end.
        return getEntityDataModifications(timeStamp, null, classes);
    }

    public CacheDataModification<EntityReference<?>> getEntityDataModifications(Date timeStampFrom, Date timeStampTo, Collection<String> classes) {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }
        // A missing start fails with a developer error before any unit of work is opened.
        if (timeStampFrom == null) {
            throw Xeption.forDeveloper("timestamp is null");
        }

        // The substituted current time is used only in log and error messages; the physical query
        // still receives the original, possibly null, end.
        Date timeStampCopy = (timeStampTo == null) ? new Date() : timeStampTo;
        log.debug(String.format("START getEntityDataModifications from %s to %s", timeStampFrom, timeStampCopy));
        long ts = System.currentTimeMillis();

        LogicalSession sd = sh.beginUnitOfWork();
        try {

            CacheDataModification<EntityReference<?>> result = new CacheDataModification<>();
            // The result timestamp is taken before the query runs.
            result.setTimeStamp(new Date());

            // An empty class list gives an empty result without querying storage.
            if (!classes.isEmpty()) {

                List<Class<?>> types = new ArrayList<>();
                for (String cls : classes) {
                    // Class names are resolved with XSHelper; each modification below becomes a
                    // reference with uid and type but no caption.
                    types.add(XSHelper.getClass(cls));
                }
                List<PhysicalEntityDataModification> modifications = ps.getEntityStorage().getEntityModifications(types, timeStampFrom, timeStampTo, sd.getSession());
                for (PhysicalEntityDataModification item : modifications) {
                    EntityReference<BaseEntity> ref = new EntityReference<>(item.getUid(), (Class) item.getEntityType(), null);
                    String[] groups = item.getGroups();
                    // Under the old polling scheme, types cached by groups get their groups
                    // recomputed from the loaded container instead of the stored ones; a missing
                    // container, or no groups from the handler, leaves groups null.
                    if (!PollingConfiguration.isNewPolling() && GroupsHandlerManager.isCachedByGroups(item.getEntityType())) {
                        EntityContainer<?> etc = load(ref, new EntityStorageLoadParameters());
                        Collection<String> groups2 = (etc != null) ? GroupsHandlerManager.getGroups(etc.getEntity()) : null;
                        groups = (groups2 != null) ? groups2.toArray(new String[0]) : null;
                    }
                    // Keys pair the reference with its groups, and values hold the modification
                    // date.
                    result.getUpdatedReferences().put(new ModificationData<>(ref, groups), item.getModified());
                }
            }
            MiscUtil.logTiming(ts, String.format("END getEntityDataModifications from %s to %s", timeStampFrom, timeStampCopy));
            return result;
        } catch (Throwable e) {
            log.error(String.format("unable to get entity modifications: classes = %s, timestampFrom = %s, timestampTo = %s", classes, timeStampFrom, timeStampCopy), e);
            throw new StorageException("unable to rollback entity", e);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.entity.modifications", ts);
            ProfilingUtils.monitorStacktrace(ts, "getAECModifications");
            Profiler.get().updateTiming("storage.getAdvancedEntityModifications", ts, null);
        }
    }

    /**
     * returns advanced entity container metadata without physical data, sorted by version numbers
     *
     * @param ref entity reference
     * @param <E> entity class
     * @return metadata
     */
    public <E extends BaseEntity> List<VersionInfo> getVersionInfos(EntityReference<E> ref) {

        if (DebugUtil.isThreadDebugEnabled()) {
            DebugUtil.logStackTrace();
        }

        long ts = System.currentTimeMillis();
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            log.debug("getVersionInfos() BEGIN ref=" + ref);
            // Only confirms the entity exists; a missing one raises IllegalStateException, which
            // is logged and wrapped.
            PhysicalEntityData<E> ctr = loadEntity(ref.getType(), ref.getUid(), null, false, sd.getSession());
            if (ctr == null) {
                throw new IllegalStateException("entity is absent in db");
            }
            // Metadata is read without version data, so no XML is decompressed or patched here.
            List<PhysicalVersionMetadataData> versionsMetadata = ps.getEntityStorage().getVersionsMetadata(ref, sd.getSession());
            List<VersionInfo> result = new ArrayList<>();
            for (PhysicalVersionMetadataData item : versionsMetadata) {
                VersionInfo info = new VersionInfo(item.getUid());
                // updateInfo writes data source and notes straight into the fields, leaving their
                // modified flags as they are.
                updateInfo(info, item.getDataSource(), item.getVersionNotes());
                info.setCreated(item.getCreated());
                info.setModified(item.getModified());
                info.setCreatedBy(item.getCreatedBy());
                info.setModifiedBy(item.getModifiedBy());
                info.setVersionNumber(item.getVersionNumber());
                result.add(info);
            }
            // Sorted ascending by version number, whatever order the storage returned.
            result.sort(Comparator.comparingInt(VersionInfo::getVersionNumber));
            log.debug("getVersionInfos() END ref=" + ref);
            MiscUtil.logTiming(ts, "version infos received " + ref);
            return result;
        } catch (Throwable e) {
            log.error(String.format("unable to get versions metadata for entity %s: cls = %s, uid = %s", ref, ref.getType(), ref.getUid()), e);
            throw new StorageException("unable to rollback entity", e);
        } finally {
            sh.cancelUnitOfWork(sd);
            Metrics.get().timingAndEvent("profiling.storage.entity.versions." + MiscUtil.getSimpleClassName(ref.getType()), ts);
            ProfilingUtils.monitorStacktrace(ts, "getVersions");
            Profiler.get().updateTiming("storage.getVersionInfos", ts, null);
        }
    }

    // Fills etc from one version of the physical data: entity-level fields first, then the entity
    // parsed from the reconstructed XML, then the version metadata.
    private static <E extends BaseEntity> void toEntityContainer(EntityContainer<E> etc, PhysicalEntityData<E> data, int versionNumber, PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        // getVersion throws IllegalArgumentException for a number at or above versionsCount and
        // adds a fetched version to data's list, so the XML reconstruction below can reuse it.
        PhysicalVersionData version = getVersion(data, versionNumber, ps, session);
        etc.setUid(data.getUid());
        etc.setCreated(data.getCreated());
        etc.setModified(data.getModified());
        etc.setCreatedBy(data.getCreatedBy());
        etc.setModifiedBy(data.getModifiedBy());
        etc.setStatus(data.getStatus());
        etc.setUpdatePolicy(data.getUpdatePolicy());
        // The revision is written reflectively; save compares it with the stored value on the next
        // write.
        setRevision(etc, data.getRevision());

        // For a diff version this patches up the chain of higher versions until it reaches a full
        // XML one, see getVersionDataAsUncompressedXml.
        byte[] uncompressedXml = getVersionDataAsUncompressedXml(data, versionNumber, -1, null, ps, session);

        // Entity type and uid are put in the incidents context while parsing so a failure reported
        // there can be tied to the entity; the finally clears the context again.
        IncidentsContext.setContextValue("EntityType", etc.getEntityType().getName());
        IncidentsContext.setContextValue("ContainerUid", etc.getUid());
        try {
            etc.getEntity().fromXML(DocumentBuilderHelper.parse(
                XUtil.createSource(new ByteArrayInputStream(uncompressedXml))).getDocumentElement());
        } catch (Throwable t) {
            // The whole XML, read as UTF-8 text, is placed in both the log line and the exception
            // message.
            String xmlData = uncompressedXml == null ? null : new String(uncompressedXml, StandardCharsets.UTF_8);
            log.error("unable to deserialize xml:\r\n " + xmlData, t);
            throw new StorageException("unable to deserialize xml: " + xmlData, t);
        } finally {
            IncidentsContext.clearContext();
        }
        etc.setVersionsCount(data.getVersionsCount());
        etc.getVersionInfo().setUid(version.getUid());
        etc.getVersionInfo().setCreated(MiscUtil.cloneDate(version.getCreated()));
        etc.getVersionInfo().setModified(MiscUtil.cloneDate(version.getModified()));
        etc.getVersionInfo().setCreatedBy(version.getCreatedBy());
        etc.getVersionInfo().setModifiedBy(version.getModifiedBy());
        etc.getVersionInfo().setVersionNumber(version.getVersionNumber());

        updateInfo(etc.getVersionInfo(), version.getDataSource(), version.getVersionNotes());

        // The size is the length of the stored bytes, gzipped and possibly a diff, not the length
        // of the XML.
        etc.getVersionInfo().setDataSize(version.getData().length);
    }

    // A container without a revision skips the revision check in save, so its next save accepts
    // whatever revision is stored and increments it.
    static public void clearRevision(EntityContainer<?> etc) {
        setRevision(etc, null);
    }

    // Writes the private field through reflection; an access failure becomes
    // IllegalStateException.
    static protected void setRevision(EntityContainer<?> etc, Long revision) {
        try {
            revisionField.set(etc, revision);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Direct field writes leave dataSourceModified and versionNotesModified unchanged. Since
    // fromEntityContainer stores a data source or notes only when its modified flag is set, values
    // merely loaded from storage are not written into a new version.
    private static void updateInfo(VersionInfo versionInfo, String dataSource, String versionNotes) throws IllegalArgumentException, IllegalAccessException {
        dataSourceField.set(versionInfo, dataSource);
        versionNotesField.set(versionInfo, versionNotes);

    }

    // Reads the private flag; fromEntityContainer uses it to decide whether the container's data
    // source or null goes into the stored version.
    static public boolean isDataSourceModified(VersionInfo versionInfo) throws IllegalArgumentException, IllegalAccessException {
        return dataSourceModifiedField.getBoolean(versionInfo);
    }

    private static boolean isVersionNotesModified(VersionInfo versionInfo) throws IllegalArgumentException, IllegalAccessException {
        return versionNotesModifiedField.getBoolean(versionInfo);
    }

    // Creates an empty container of the stored type and uid and fills it from the given version;
    // it never returns null.
    public static <E extends BaseEntity> EntityContainer<E> toEntityContainer(PhysicalEntityData<E> data, int versionNumber, PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        EntityContainer<E> etc = new EntityContainer<>(data.getEntityType(), data.getUid());
        toEntityContainer(etc, data, versionNumber, ps, session);
        return etc;
    }

    // Writes the container into the physical data along one of three paths: a new version
    // (checkpoint or first save), an in-place update of the newest version, or an in-place update
    // of an older version. In the first two paths, versions not in versionsToRetain are then
    // dropped from entityData's list, so it holds just the versions the save rewrote.
    private static <E extends BaseEntity> void fromEntityContainer(EntityContainer<E> ctr, PhysicalEntityData<E> entityData, PhysicalStorage ps, PhysicalStorageSession session, boolean createNewVersion, PhysicalEntityData<E> restoreData) throws Throwable {

        Set<Integer> versionsToRetain = new HashSet<>();
        // A first save creates version 0 even without a checkpoint, as there is no version to
        // update in place.
        boolean createVersion = createNewVersion || (entityData.getVersionsCount() == 0);
        entityData.setUid(ctr.getUid());

        // Creation data is taken from the container only while the stored data lacks it; modified
        // data, type, status and update policy always follow the container.
        if (entityData.getCreated() == null) {
            entityData.setCreated(ctr.getCreated());
        }
        if (entityData.getCreatedBy() == null) {
            entityData.setCreatedBy(ctr.getCreatedBy());
        }
        entityData.setModified(ctr.getModified());
        entityData.setModifiedBy(ctr.getModifiedBy());
        entityData.setEntityType(ctr.getEntityType());
        entityData.setStatus(ctr.getStatus());
        entityData.setUpdatePolicy(ctr.getUpdatePolicy());

        ByteArrayOutputStream strm = new ByteArrayOutputStream();
        // The entity is serialised once; these bytes are gzipped for a full version and used as
        // one side of every diff below.
        XSUtil.serialize(ctr.getEntity(), strm);
        byte[] data = strm.toByteArray();

        if (createVersion) {

            // E.g. four stored versions 0..3 and a checkpoint: the count becomes 5, new version 4
            // holds full XML, and versions 3 and 4 are retained. Since 5 > 2, version 2 is
            // rewritten as a gzipped diff against version 3 and retained too, leaving versions 2,
            // 3 and 4 in the list.
            int versionsCount = entityData.getVersionsCount() + 1;
            versionsToRetain.add(versionsCount - 2);
            versionsToRetain.add(versionsCount - 1);

            entityData.setVersionsCount(versionsCount);
            // Both counts grow here; save restores the container's count and number if a later
            // step fails.
            ctr.setVersionsCount(versionsCount);

            PhysicalVersionData versionData = new PhysicalVersionData();

            versionData.setCreated(ctr.getVersionInfo().getCreated());
            versionData.setCreatedBy(ctr.getVersionInfo().getCreatedBy());
            versionData.setData(GZIPUtil.gzip(data));
            versionData.setDataFormat(DataFormat.XML_GZIPPED);
            versionData.setModified(ctr.getVersionInfo().getModified());
            versionData.setModifiedBy(ctr.getVersionInfo().getModifiedBy());
            versionData.setUid(ctr.getVersionInfo().getUid());
            // The data source and notes are stored only when their modified flags are set,
            // otherwise null.
            versionData.setDataSource(isDataSourceModified(ctr.getVersionInfo()) ? ctr.getVersionInfo().getDataSource() : null);
            versionData.setVersionNotes(isVersionNotesModified(ctr.getVersionInfo()) ? ctr.getVersionInfo().getVersionNotes() : null);
            versionData.setVersionNumber(versionsCount - 1);
            updateVersion(entityData, versionData);
            if (versionsCount > 2) {
                // Version versionsCount - 3 is fetched, and a pre-change copy goes into
                // restoreData before its data is replaced.
                PhysicalVersionData prePrevVersionData = getVersion(entityData, versionsCount - 3, ps, session);
                updateVersion(entityData, prePrevVersionData);

                if (restoreData != null) {
                    PhysicalVersionData restoreVersion = new PhysicalVersionData();
                    prePrevVersionData.copy(restoreVersion);
                    updateVersion(restoreData, restoreVersion);
                }

                // Version versionsCount - 2, the former newest, is reconstructed once and then
                // passed as anotherVersionData, so rebuilding version versionsCount - 3 patches
                // straight onto it instead of reading it again.
                byte[] vMinus2Data = getVersionDataAsUncompressedXml(entityData, versionsCount - 2, -1, null, ps, session);
                prePrevVersionData.setData(GZIPUtil.gzip(DiffUtil.diff(vMinus2Data, getVersionDataAsUncompressedXml(entityData, versionsCount - 3, versionsCount - 2, vMinus2Data, ps, session))));
                prePrevVersionData.setDataFormat(DataFormat.DIFF_GZIPPED);
                versionsToRetain.add(versionsCount - 3);
            }
            filterAndSortVersions(entityData, versionsToRetain);
            // The container's dates, version uid, number and size are synced with what was stored.
            updateVersionInfo(ctr, entityData, versionData);
            return;
        }
        // In-place update of the newest version, e.g. versions 0..4 with the container at 4.
        // Version 4 is replaced by full XML; version 3, if stored as a diff, is rediffed against
        // the new XML because its base changed, and kept. A full-XML version 3 needs no change and
        // is dropped from the list by the filter.
        if (ctr.getVersionInfo().getVersionNumber() == ctr.getVersionsCount() - 1) {
            versionsToRetain.add(ctr.getVersionInfo().getVersionNumber());
            PhysicalVersionData version = getVersion(entityData, ctr.getVersionInfo().getVersionNumber(), ps, session);

            if (restoreData != null) {
                PhysicalVersionData restoreVersion = new PhysicalVersionData();
                version.copy(restoreVersion);
                updateVersion(restoreData, restoreVersion);
            }

            if (ctr.getVersionInfo().getVersionNumber() > 0) {
                int version2Number = ctr.getVersionInfo().getVersionNumber() - 1;
                PhysicalVersionData version2 = getVersion(entityData, version2Number, ps, session);
                if ((version2.getDataFormat() == DataFormat.DIFF) || (version2.getDataFormat() == DataFormat.DIFF_GZIPPED)) {
                    if (restoreData != null) {
                        PhysicalVersionData restoreVersion2 = new PhysicalVersionData();
                        version2.copy(restoreVersion2);
                        updateVersion(restoreData, restoreVersion2);
                    }
                    // The old XML of version2 is rebuilt before version's data is replaced below,
                    // since its stored diff still patches onto the old newest version.
                    version2.setData(GZIPUtil.gzip(DiffUtil.diff(data, getVersionDataAsUncompressedXml(entityData, version2Number, -1, null, ps, session))));
                    version2.setDataFormat(DataFormat.DIFF_GZIPPED);
                    versionsToRetain.add(version2Number);
                }
            }
            version.setCreated(ctr.getVersionInfo().getCreated());
            version.setCreatedBy(ctr.getVersionInfo().getCreatedBy());
            version.setData(GZIPUtil.gzip(data));
            version.setDataFormat(DataFormat.XML_GZIPPED);
            version.setModified(ctr.getVersionInfo().getModified());
            version.setModifiedBy(ctr.getVersionInfo().getModifiedBy());
            version.setUid(ctr.getVersionInfo().getUid());
            version.setDataSource(isDataSourceModified(ctr.getVersionInfo()) ? ctr.getVersionInfo().getDataSource() : null);
            version.setVersionNotes(isVersionNotesModified(ctr.getVersionInfo()) ? ctr.getVersionInfo().getVersionNotes() : null);
            filterAndSortVersions(entityData, versionsToRetain);
            updateVersionInfo(ctr, entityData, version);

            return;
        }
        // In-place update of an older version, e.g. versions 0..4 with the container at 2: version
        // 3's XML is rebuilt, version 1 becomes a diff against the new XML of 2, and version 2
        // becomes a diff against version 3. A container at version 3 (versionsCount - 2) is stored
        // as full XML instead.
        versionsToRetain.add(ctr.getVersionInfo().getVersionNumber());
        PhysicalVersionData version = getVersion(entityData, ctr.getVersionInfo().getVersionNumber(), ps, session);

        if (restoreData != null) {
            PhysicalVersionData restoreVersion = new PhysicalVersionData();
            version.copy(restoreVersion);
            updateVersion(restoreData, restoreVersion);
        }

        // Version vn + 1 is read before anything is rewritten and then serves both as the base of
        // the new diff and as anotherVersionData when rebuilding vn - 1.
        byte[] vPlus1Data = getVersionDataAsUncompressedXml(entityData, ctr.getVersionInfo().getVersionNumber() + 1, -1, null, ps, session);

        if (ctr.getVersionInfo().getVersionNumber() > 0) {
            PhysicalVersionData prevVersionData = getVersion(entityData, ctr.getVersionInfo().getVersionNumber() - 1, ps, session);
            if (restoreData != null) {
                PhysicalVersionData restoreVersion = new PhysicalVersionData();
                prevVersionData.copy(restoreVersion);
                updateVersion(restoreData, restoreVersion);
            }
            // Version vn - 1 is rebuilt from the still unchanged stored chain, using vPlus1Data
            // for version vn + 1, and is then stored as a diff against the new XML of vn.
            prevVersionData.setData(GZIPUtil.gzip(DiffUtil.diff(data, getVersionDataAsUncompressedXml(entityData, ctr.getVersionInfo().getVersionNumber() - 1, ctr.getVersionInfo().getVersionNumber() + 1, vPlus1Data, ps, session))));
            prevVersionData.setDataFormat(DataFormat.DIFF_GZIPPED);
            versionsToRetain.add(ctr.getVersionInfo().getVersionNumber() - 1);
        }
        if (ctr.getVersionInfo().getVersionNumber() == ctr.getVersionsCount() - 2) {
            version.setData(GZIPUtil.gzip(data));
            version.setDataFormat(DataFormat.XML_GZIPPED);
        } else {
            version.setData(GZIPUtil.gzip(DiffUtil.diff(vPlus1Data, data)));
            version.setDataFormat(DataFormat.DIFF_GZIPPED);
        }
        version.setCreatedBy(ctr.getVersionInfo().getCreatedBy());
        version.setModifiedBy(ctr.getVersionInfo().getModifiedBy());
        version.setDataSource(isDataSourceModified(ctr.getVersionInfo()) ? ctr.getVersionInfo().getDataSource() : null);
        version.setVersionNotes(isVersionNotesModified(ctr.getVersionInfo()) ? ctr.getVersionInfo().getVersionNotes() : null);
        updateVersion(entityData, version);
        updateVersionInfo(ctr, entityData, version);
    }

    // Syncs the container with what was stored: entity creation and modified dates, then the
    // version's uid, dates, users, number and stored byte length.
    private static <E extends BaseEntity> void updateVersionInfo(EntityContainer<E> ctr, PhysicalEntityData<E> data, PhysicalVersionData versionData) {
        ctr.setCreated(data.getCreated());
        ctr.setModified(data.getModified());
        ctr.getVersionInfo().setUid(versionData.getUid());
        ctr.getVersionInfo().setCreated(versionData.getCreated());
        ctr.getVersionInfo().setModified(versionData.getModified());
        ctr.getVersionInfo().setCreatedBy(versionData.getCreatedBy());
        ctr.getVersionInfo().setModifiedBy(versionData.getModifiedBy());
        ctr.getVersionInfo().setVersionNumber(versionData.getVersionNumber());
        ctr.getVersionInfo().setDataSize(versionData.getData().length);
    }

    // Keeps the first entry for each retained number, drops duplicates and unretained numbers,
    // then sorts ascending. E.g. numbers [3, 1, 3, 2] with {1, 3} retained become [1, 3].
    private static <E extends BaseEntity> void filterAndSortVersions(PhysicalEntityData<E> data, Set<Integer> versionsToRetain) {
        Set<Integer> existingVersions = new HashSet<>();
        Iterator<PhysicalVersionData> it = data.getVersions().iterator();
        while (it.hasNext()) {
            PhysicalVersionData versionData = it.next();
            Integer versionNumber = versionData.getVersionNumber();
            if (existingVersions.contains(versionNumber) || !versionsToRetain.contains(versionNumber)) {
                it.remove();
            }
            existingVersions.add(versionNumber);
        }
        data.getVersions().sort(Comparator.comparingInt(PhysicalVersionMetadataData::getVersionNumber));
    }


    // Looks for the version in the loaded list, then in the session cache entry for the uid, then
    // in physical storage, taking the first element of the returned list. Whatever is found is
    // added to entityData, so the next call finds it locally. Only the upper bound is checked
    // here.
    private static <E extends BaseEntity> PhysicalVersionData getVersion(PhysicalEntityData<E> entityData, int versionNumber, PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        if (versionNumber >= entityData.getVersionsCount()) {
            throw new IllegalArgumentException(String.format("entity %s:%s, versionsCount = %s, requested version = %s", MiscUtil.getSimpleClassName(entityData.getEntityType()), entityData.getUid(), entityData.getVersionsCount(), versionNumber));
        }
        for (PhysicalVersionData item : entityData.getVersions()) {
            if (item.getVersionNumber() == versionNumber) {
                return item;
            }
        }
        PhysicalVersionData vd = null;
        if (SessionsHelper.getCache() != null) {
            Object object = SessionsHelper.getCache().get(entityData.getUid());
            if (object != null && object != PhysicalStorageCache.nullObject) {
                PhysicalEntityData<E> cachedEntityData = (PhysicalEntityData<E>) object;
                vd = findVersionData(cachedEntityData, versionNumber);
            }
        }
        if (vd == null) {
            vd = ps.getEntityStorage().getVersions(entityData, session, versionNumber).get(0);
        }
        updateVersion(entityData, vd);
        return vd;
    }

    // Returns the plain XML of a version. A full version is returned directly or gunzipped; a diff
    // is applied to the XML of version + 1, fetched recursively unless version + 1 equals
    // anotherVersion, in which case anotherVersionData is used; -1 means no such shortcut. E.g.
    // versions 2 and 3 as diffs and 4 full: reading 2 patches 3, which patches 4.
    public static <E extends BaseEntity> byte[] getVersionDataAsUncompressedXml(PhysicalEntityData<E> data, int version, int anotherVersion, byte[] anotherVersionData, PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        try {
            PhysicalVersionData versionData = getVersion(data, version, ps, session);
            // A missing format is treated as plain XML and written back into the version data.
            if (versionData.getDataFormat() == null) {
                versionData.setDataFormat(DataFormat.XML);
            }
            byte[] bs;
            switch (versionData.getDataFormat()) {
                case XML:
                    return versionData.getData();
                case XML_GZIPPED:
                    return GZIPUtil.gunzip(versionData.getData());
                case DIFF_GZIPPED:
                case DIFF:
                    byte[] patch;
                    if (versionData.getDataFormat() == DataFormat.DIFF_GZIPPED) {
                        patch = GZIPUtil.gunzip(versionData.getData());
                    } else {
                        patch = versionData.getData();
                    }
                    bs = DiffUtil.patch(((version + 1) == anotherVersion) ? anotherVersionData : getVersionDataAsUncompressedXml(data, version + 1, anotherVersion, anotherVersionData, ps, session), patch);
                    break;
                default: {
                    // An unknown format gives null instead of throwing.
                    return null;
                }
            }
            return bs;
        } catch (Throwable t) {
            // The failing version number is attached as an extra stack trace element; as each
            // recursion level does this, a failure shows every version it passed through.
            IncidentsHelper.addStackTraceElement(t, new StackTraceElement[]{
                    IncidentsHelper.getContextStackTraceElement("version", Integer.toString(version))
            });
            throw t;
        }
    }

    // Truncates the history at versionNumber: every version from the top down to it is loaded and
    // a copy kept in restoreData, the target and the version below it are turned into full XML,
    // and both lists are filtered.
    private static <E extends BaseEntity> void rollbackTo(PhysicalEntityData<E> entityData, PhysicalEntityData<E> restoreData, int versionNumber, PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        int versionsCount = entityData.getVersionsCount();
        if (versionsCount == 0) {
            throw new IllegalArgumentException("entity data has no content");
        }
        // A single version rolled back to 0 changes nothing, so this returns before the range
        // check.
        if ((versionNumber == 0) && (versionsCount == 1)) {
            return;
        }
        // Negative numbers are rejected here; getVersion checks only the upper bound.
        if (versionNumber < 0 || versionNumber >= versionsCount) {
            throw new IllegalArgumentException("invalid version number " + versionNumber);
        }
        Set<Integer> versionsToRetain = new HashSet<>();
        versionsToRetain.add(versionNumber);
        Set<Integer> restoreVersions = new HashSet<>();
        PhysicalVersionData lastVersionData = null;
        // E.g. six versions and a rollback to 2: versions 5, 4, 3 and 2 are loaded and
        // snapshotted, and lastVersionData ends up as version 2, the last one visited.
        for (int n = versionsCount - 1; n >= versionNumber; n--) {

            PhysicalVersionData versionData = getVersion(entityData, n, ps, session);
            PhysicalVersionData versionRestoreData = new PhysicalVersionData();
            versionData.copy(versionRestoreData);
            updateVersion(entityData, versionData);
            restoreVersions.add(n);
            updateVersion(restoreData, versionRestoreData);
            lastVersionData = versionData;
        }
        // The target's XML is rebuilt while the higher versions are still present, because a diff
        // target needs them.
        byte[] versionDataAsUncompressedXml = getVersionDataAsUncompressedXml(entityData, versionNumber, -1, null, ps, session);
        // Shrinking versionsCount after reading the target makes getVersion reject the now
        // discarded higher versions from here on.
        entityData.setVersionsCount(versionNumber + 1);
        byte[] data = GZIPUtil.gzip(versionDataAsUncompressedXml);
        // The target becomes the newest version and is stored as full gzipped XML.
        lastVersionData.setDataFormat(DataFormat.XML_GZIPPED);
        lastVersionData.setData(data);
        versionsToRetain.add(versionNumber);
        // Version versionNumber - 1 is snapshotted, rebuilt with the target's XML as shortcut and
        // stored as full XML too. Continuing the example, versions 1 and 2 stay in entityData and
        // 1 to 5 in restoreData.
        if (versionNumber > 0) {
            PhysicalVersionData prevVersion = getVersion(entityData, versionNumber - 1, ps, session);
            PhysicalVersionData prevVersionRestoreData = new PhysicalVersionData();
            prevVersion.copy(prevVersionRestoreData);
            updateVersion(restoreData, prevVersionRestoreData);
            prevVersion.setData(GZIPUtil.gzip(getVersionDataAsUncompressedXml(entityData, versionNumber - 1, versionNumber, versionDataAsUncompressedXml, ps, session)));
            prevVersion.setDataFormat(DataFormat.XML_GZIPPED);
            updateVersion(entityData, prevVersion);
            versionsToRetain.add(versionNumber - 1);
            restoreVersions.add(versionNumber - 1);
        }
        filterAndSortVersions(entityData, versionsToRetain);
        filterAndSortVersions(restoreData, restoreVersions);
    }

    // Removes every entry with the same number before adding, so afterwards exactly one entry
    // carries that number.
    private static <E extends BaseEntity> void updateVersion(PhysicalEntityData<E> entityData, PhysicalVersionData versionData) {
        entityData.getVersions().removeIf(physicalVersionData -> physicalVersionData.getVersionNumber() == versionData.getVersionNumber());
        entityData.getVersions().add(versionData);
    }

    // In tests a caller can inject interceptors through the context; otherwise ignoring
    // interceptors still keeps those marked system, and the full registry list is used in all
    // other cases.
    Collection<EntityInterceptor> getEntityInterceptors(BaseEntityStorageWriteParameters parameters) {
        if (Environment.isTest()) {
            Map<String, Object> context = parameters.getContext();
            if (context.containsKey(ENTITY_INTERCEPTORS)) {
                return (Collection<EntityInterceptor>) context.get(ENTITY_INTERCEPTORS);
            }
        }
        if (parameters.isIgnoreInterceptors()) {
            return LogicalStorageRegistry.get().getEntityInterceptors().stream().filter(EntityInterceptor::isSystem).collect(Collectors.toList());
        }
        return LogicalStorageRegistry.get().getEntityInterceptors();
    }

    /**
     * returns operation context of the given entity within the current operation, creating it if absent
     *
     * @param ref reference
     * @return context
     */
    public LogicalEntityOperationContext getLocalOperationContext(EntityReference<?> ref) {
        // Outside a write no context exists and this throws IllegalStateException; inside one, the
        // entry for ref is created on first access.
        if (context.get() == null) {
            throw new IllegalStateException("context is available only inside save or delete operation");
        }
        LogicalEntityOperationContext res = context.get().localOperationContext.get(ref);
        if (res == null) {
            res = new LogicalEntityOperationContext();
            context.get().localOperationContext.put(ref, res);
        }
        return res;
    }

    /**
     * returns operation contexts of all entities within the current operation
     *
     * @return map
     */
    public Map<EntityReference<?>, LogicalEntityOperationContext> getAllLocalOperationContextEntries() {
        // Returns the live map, so entries added or removed by nested writes are visible to the
        // caller.
        if (context.get() == null) {
            throw new IllegalStateException("context is available only inside save or delete operation");
        }
        return context.get().localOperationContext;
    }

    /**
     * returns operation context of the current top-level operation
     *
     * @return context
     */
    public LogicalEntityOperationContext getGlobalOperationContext() {
        if (context.get() == null) {
            throw new IllegalStateException("context is available only inside save or delete operation");
        }
        return context.get().globalOperationContext;
    }

    /**
     * @return true if context is available
     */
    public boolean isGlobalOperationContextAvailable() {
        // True only between the start and end of the outermost write on this thread.
        return context.get() != null;
    }

    /**
     * updates entity indexes, the session callback is not used
     *
     * @param ss           session
     * @param etc          entity container
     * @param oldContainer old container
     * @param <E>          entity class
     * @throws Exception when fails
     */
    public <E extends BaseEntity> void updateIndexes(SessionCallback ss, EntityContainer<E> etc, EntityContainer<E> oldContainer) throws Exception {
        // The callback argument is ignored; indexes are rebuilt with completion interceptors
        // included.
        updateIndexes(etc, oldContainer, false);
    }

    // A LinkedHashSet removes duplicate index classes from several handlers while keeping registry
    // order; a null class yields an empty list.
    private <E extends BaseEntity> Collection<Class<?>> getIndexClasses(Class<E> cls) {
        if (cls == null) {
            return Collections.emptyList();
        }
        Set<Class<?>> result = new LinkedHashSet<>();
        for (IndexHandler<E, EntityIndex<E>> handler : LogicalStorageRegistry.get().getIndexHandlers(cls)) {
            result.add(handler.getIndexClass());
        }
        return result;
    }

    // Reads the currently stored indexes of the container once per distinct index class and merges
    // them by physical storage; a null container, as for a new entity, gives an empty map.
    private <E extends BaseEntity> Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> getOldIndexes(
            EntityContainer<E> ctr, PhysicalStorageSession session)
            throws Throwable {
        if (ctr == null) {
            return Collections.emptyMap();
        }
        Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> result = new LinkedHashMap<>();
        for (Class<EntityIndex<E>> indexClass : LogicalStorageRegistry.get().getIndexHandlers(ctr.getEntityType()).stream().map(IndexHandler::getIndexClass).distinct().collect(Collectors.toList())) {
            long ts = System.currentTimeMillis();
            update((Map) result, indexClass, (Map) ps.getEntityStorage().getIndexes(indexClass, ctr.getUid(), session));
            Profiler.get().updateTiming("storage.old-indexes." + MiscUtil.getSimpleClassName(indexClass), ts, null);
        }
        return result;
    }

    private <E extends BaseEntity> Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> getOldIndexes(
            EntityContainer<E> ctr, PhysicalStorageSession session, Collection<Class<? extends EntityIndex<E>>> indexClasses)
            throws Throwable {
        if (ctr == null) {
            return Collections.emptyMap();
        }
        Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> result = new LinkedHashMap<>();
        for (Class<EntityIndex<E>> indexClass : LogicalStorageRegistry.get().getIndexHandlers(ctr.getEntityType()).stream()
                .map(IndexHandler::getIndexClass)
                .distinct()
                .collect(Collectors.toList())) {
            // Index classes the caller did not request are skipped.
            if (!indexClasses.contains(indexClass)) {
                continue;
            }
            long ts = System.currentTimeMillis();
            update((Map) result, indexClass, (Map) ps.getEntityStorage().getIndexes(indexClass, ctr.getUid(), session));
            Profiler.get().updateTiming("storage.old-indexes." + MiscUtil.getSimpleClassName(indexClass), ts, null);
        }
        return result;
    }


    // Merges lst into map under cls, appending to the list for each physical storage key, so two
    // handlers with the same index class end up in one list. New indexes use the key null, which
    // HashMap accepts.
    private void update(Map<Class<?>, Map<EntityPhysicalStorage, List<?>>> map, Class<?> cls, Map<EntityPhysicalStorage, List<?>> lst) {
        Map<EntityPhysicalStorage, List<?>> result = map.computeIfAbsent(cls, k -> new HashMap<>());
        for (Map.Entry<EntityPhysicalStorage, List<?>> entry : lst.entrySet()) {
            List dest = result.computeIfAbsent(entry.getKey(), k -> new ArrayList<>());
            dest.addAll(entry.getValue());
        }
    }

    private <E extends BaseEntity> Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> getNewIndexes(EntityContainer<E> ctr) throws Exception {
        if (ctr == null) {
            return Collections.emptyMap();
        }
        Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> result = new LinkedHashMap<>();
        // One date from the time service stamps all indexes built in this call.
        Date date = Environment.getPublished(TimeService.class).currentDate();
        for (IndexHandler<E, EntityIndex<E>> handler : LogicalStorageRegistry.get().getIndexHandlers(ctr.getEntityType())) {
            long ts = System.currentTimeMillis();
            List<BaseIndexData<E, EntityIndex<E>>> idxs = new ArrayList<>();
            handler.create(ctr, idxs);
            for (BaseIndexData<E, EntityIndex<E>> indexData : idxs) {
                indexData.setModified(date);
                indexData.setUid(UUID.randomUUID().toString());
                indexData.setContainerUid(ctr.getUid());
                indexData.setEntityType(ctr.getEntityType().getName());
                String rc = ctr.getEntity().toString();
                // Captions over 255 characters are cut to 252 plus "...", e.g. 300 characters
                // become 255.
                indexData.setReferenceCaption(rc != null && rc.length() > 255 ? rc.substring(0, 252) + "..." : rc);
            }
            update((Map) result, handler.getIndexClass(), Collections.singletonMap(null, idxs));
            Profiler.get().updateTiming("storage.index-builder." + MiscUtil.getSimpleClassName(handler.getIndexClass()), ts, null);
        }
        return result;
    }

    private <E extends BaseEntity> Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> getNewIndexes(EntityContainer<E> ctr, Collection<Class<? extends EntityIndex<E>>> indexClasses) throws Exception {
        if (ctr == null) {
            return Collections.emptyMap();
        }
        Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> result = new LinkedHashMap<>();
        Date date = Environment.getPublished(TimeService.class).currentDate();
        for (IndexHandler<E, EntityIndex<E>> handler : LogicalStorageRegistry.get().getIndexHandlers(ctr.getEntityType())) {
            Class<EntityIndex<E>> indexClass = handler.getIndexClass();
            // Same as the full build above, but only for handlers whose index class is among
            // indexClasses.
            if (!indexClasses.contains(indexClass)) {
                continue;
            }
            long ts = System.currentTimeMillis();
            List<BaseIndexData<E, EntityIndex<E>>> idxs = new ArrayList<>();
            handler.create(ctr, idxs);
            for (BaseIndexData<E, EntityIndex<E>> indexData : idxs) {
                indexData.setModified(date);
                indexData.setUid(UUID.randomUUID().toString());
                indexData.setContainerUid(ctr.getUid());
                indexData.setEntityType(ctr.getEntityType().getName());
                String rc = ctr.getEntity().toString();
                indexData.setReferenceCaption(rc != null && rc.length() > 255 ? rc.substring(0, 252) + "..." : rc);
            }
            update((Map) result, indexClass, Collections.singletonMap(null, idxs));
            Profiler.get().updateTiming("storage.index-builder." + MiscUtil.getSimpleClassName(indexClass), ts, null);
        }
        return result;
    }


    /**
     * updates entity indexes
     *
     * @param newContainer   container
     * @param oldContainer   old container
     * @param skipInterceptors flag for skipping interceptors
     * @param <E>            entity class
     */
    public <E extends BaseEntity> void updateIndexes(EntityContainer<E> newContainer, EntityContainer<E> oldContainer, boolean skipInterceptors) {

        // Rebuilds all index classes of the entity from newContainer and registers an update
        // against the stored indexes of oldContainer, without writing versions. A context marked
        // as not creating a version is created only if no write is running on the thread.
        boolean updateGlobalContext = false;
        if (context.get() == null) {
            updateGlobalContext = true;
            context.set(new EntityOperationContextData());
            context.get().globalOperationContext.setCreateNewVersion(false);
            context.get().globalOperationContext.setNewCtr(newContainer);
            context.get().globalOperationContext.setOldCtr(oldContainer);


        }

        // Unlike the other writes, the context is set before the lock is taken and removed after
        // the lock is handed over or released.
        NamedLock lock = SessionsHelper.lock(getLockKey(newContainer));
        try {
            LogicalSession logicalSession = sh.beginUnitOfWork();
            try {
                Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> result = getNewIndexes(newContainer);
                Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIndexes = getOldIndexes(oldContainer, logicalSession.getSession());
                Collection<Class<?>> indexClasses = getIndexClasses(newContainer.getEntityType());
                List<EntityStorageOperationCompletedInterceptor> completedInterceptors = getOperationCompletedInterceptors(skipInterceptors);
                sh.registerOperation(new UpdateIndexesOperation<>(newContainer, oldContainer, result, oldIndexes,
                        indexClasses, completedInterceptors, sh.createSessionCallback(), new ValueHolder<>()));


            } catch (Throwable e) {
                log.error(String.format("unable to update indexes for %s", newContainer.getEntity().toString()), e);
                throw new StorageException("unable to update indexes", e);
            } finally {
                // The unit of work is ended in finally on every path, even after a failure, with
                // the second argument taken from isOwn instead of the fixed true that save passes.
                sh.endUnitOfWork(logicalSession, logicalSession.isOwn());
            }
        } finally {
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }
            if (updateGlobalContext) {
                context.remove();
            }
        }
    }

    public <E extends BaseEntity> void updateIndexes(EntityContainer<E> newContainer, EntityContainer<E> oldContainer,
                                                     Collection<Class<? extends EntityIndex<E>>> indexClasses, boolean skipInterceptors) {

        Collection<Class<?>> allIndexClasses = getIndexClasses(newContainer.getEntityType());
        // If none of the requested classes is registered for the entity type, returns before any
        // context, lock or unit of work; e.g. requesting only an index class of another entity
        // type does nothing.
        if(indexClasses.stream().noneMatch(allIndexClasses::contains)) {
            return;
        }

        boolean updateGlobalContext = false;
        if (context.get() == null) {
            updateGlobalContext = true;
            context.set(new EntityOperationContextData());
            context.get().globalOperationContext.setCreateNewVersion(false);
            context.get().globalOperationContext.setNewCtr(newContainer);
            context.get().globalOperationContext.setOldCtr(oldContainer);


        }

        NamedLock lock = SessionsHelper.lock(getLockKey(newContainer));
        try {
            LogicalSession logicalSession = sh.beginUnitOfWork();
            try {
                Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> result = getNewIndexes(newContainer, indexClasses);
                Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> oldIndexes = getOldIndexes(oldContainer, logicalSession.getSession(), indexClasses);
                List<EntityStorageOperationCompletedInterceptor> completedInterceptors = getOperationCompletedInterceptors(skipInterceptors);
                sh.registerOperation(new UpdateIndexesOperation<>(newContainer, oldContainer, result, oldIndexes,
                        (Collection) indexClasses, completedInterceptors, sh.createSessionCallback(), new ValueHolder<>()));


            } catch (Throwable e) {
                log.error(String.format("unable to update indexes for %s", newContainer.getEntity().toString()), e);
                throw new StorageException("unable to update indexes", e);
            } finally {
                sh.endUnitOfWork(logicalSession, logicalSession.isOwn());
            }
        } finally {
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }
            if (updateGlobalContext) {
                context.remove();
            }
        }
    }

    // Single-handler form of getOldIndexes, reading the stored indexes of one index class.
    private <E extends BaseEntity, I extends EntityIndex<E>> Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> getOldIndex(EntityContainer<E> ctr, IndexHandler<E, I> handler, PhysicalStorageSession session)
            throws Throwable {
        if (ctr == null) {
            return Collections.emptyMap();
        }
        Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> result = new LinkedHashMap<>();
        long ts = System.currentTimeMillis();
        update((Map) result, handler.getIndexClass(), (Map) ps.getEntityStorage().getIndexes(handler.getIndexClass(), ctr.getUid(), session));
        Profiler.get().updateTiming("storage.old-indexes." + MiscUtil.getSimpleClassName(handler.getIndexClass()), ts, null);

        return result;
    }

    private <E extends BaseEntity, I extends EntityIndex<E>> Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, I>>>> getNewIndex(EntityContainer<E> ctr, IndexHandler<E, I> handler) throws Exception {
        if (ctr == null) {
            return Collections.emptyMap();
        }
        Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, I>>>> result = new LinkedHashMap<>();
        Date date = Environment.getPublished(TimeService.class).currentDate();
        long ts = System.currentTimeMillis();
        List<BaseIndexData<E, I>> idxs = new ArrayList<>();
        handler.create(ctr, idxs);
        for (BaseIndexData<E, I> indexData : idxs) {
            indexData.setModified(date);
            indexData.setUid(UUID.randomUUID().toString());
            indexData.setContainerUid(ctr.getUid());
            indexData.setEntityType(ctr.getEntityType().getName());
            String rc = ctr.getEntity().toString();
            indexData.setReferenceCaption(rc != null && rc.length() > 255 ? rc.substring(0, 252) + "..." : rc);
        }
        update((Map) result, handler.getIndexClass(), Collections.singletonMap(null, idxs));
        Profiler.get().updateTiming("storage.index-builder." + MiscUtil.getSimpleClassName(handler.getIndexClass()), ts, null);

        return result;
    }

    // Same flow as updateIndexes, limited to one handler's index class.
    public <E extends BaseEntity> void updateIndex(EntityContainer<E> newContainer, EntityContainer<E> oldContainer, IndexHandler<E, EntityIndex<E>> handler, boolean skipInterceptors) {

        boolean updateGlobalContext = false;
        if (context.get() == null) {
            updateGlobalContext = true;
            context.set(new EntityOperationContextData());
            context.get().globalOperationContext.setCreateNewVersion(false);
            context.get().globalOperationContext.setNewCtr(newContainer);
            context.get().globalOperationContext.setOldCtr(oldContainer);


        }

        NamedLock lock = SessionsHelper.lock(getLockKey(newContainer));
        try {
            LogicalSession logicalSession = sh.beginUnitOfWork();
            try {

                Map<Class<?>, Map<EntityPhysicalStorage, List<BaseIndexData<E, EntityIndex<E>>>>> result = getNewIndex(newContainer, handler);


                sh.registerOperation(new UpdateIndexesOperation<>(
                        newContainer, oldContainer,
                        result,
                        getOldIndex(oldContainer, handler, logicalSession.getSession()),
                        Collections.singleton(handler.getIndexClass()),
                        getOperationCompletedInterceptors(skipInterceptors),
                        sh.createSessionCallback(), new ValueHolder<>()));


            } catch (Throwable e) {
                log.error(String.format("unable to update indexes for %s", newContainer.getEntity().toString()), e);
                throw new StorageException("unable to update indexes", e);
            } finally {

                sh.endUnitOfWork(logicalSession, logicalSession.isOwn());
            }
        } finally {
            if (sh.isSessionOpen()) {
                sh.addSessionLock(lock);
            } else {
                SessionsHelper.unlock(lock);
            }
            if (updateGlobalContext) {
                context.remove();
            }
        }
    }

    /**
     * executes DB maintenance (e.g. updating statistics)
     */
    public void maintain() {
        // Delegates to the physical storage and wraps any failure in StorageException.
        try {
            ps.maintain();
        } catch (Throwable e) {
            log.error("unable to maintain storage", e);
            throw new StorageException("unable to maintain storage", e);
        }
    }

    public <E extends BaseEntity> List<String> getEntityUids(Class<E> cls, Date startDate, Date endDate, boolean useCreateDate, boolean ignoreVoid, SortOrder sortOrder, Integer limit) throws Exception {
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            try {
                if (log.isDebugEnabled()) {
                    // The formatter is built only when debug logging is on.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
                    log.debug(String.format("getting entity uids: cls = %s, startDate = %s, endDate = %s, useCreateDate = %s, ignoreVoid = %s, sortOrder = %s, limit = %s", cls, (startDate == null) ? null : sdf.format(startDate), (endDate == null) ? null : sdf.format(endDate), useCreateDate, ignoreVoid, sortOrder, limit));
                }
                // Filtering, ordering and limiting are all done by the physical storage.
                List<String> result = ps.getEntityStorage().getEntityUids(cls, startDate, endDate, useCreateDate, ignoreVoid, sortOrder, limit, sd.getSession());
                if (log.isDebugEnabled()) {
                    log.debug(String.format("got %s uids: %s", result.size(), result));
                }
                return result;
            } catch (Throwable e) {
                log.error(String.format("unable to get uids: cls = %s", MiscUtil.getSimpleClassName(cls)), e);
                throw new StorageException("unable to get uids", e);
            }
        } finally {
            sh.cancelUnitOfWork(sd);
        }
    }

    public <E extends BaseEntity> void deleteAllEntities(Class<E> cls) {
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            // Deletes rows of one type in physical storage directly, without interceptors,
            // versions or locks; the unit of work is ended with true, then cancelled in finally on
            // every path.
            ps.getEntityStorage().deleteAllEntities(cls, sd.getSession());
            sh.endUnitOfWork(sd, true);
        } catch (Throwable e) {
            log.error(String.format("unable to delete all entities: cls = %s", MiscUtil.getSimpleClassName(cls)), e);
            throw new StorageException("unable delete all entities", e);
        } finally {
            sh.cancelUnitOfWork(sd);
        }
    }

    public <E extends BaseEntity, I extends EntityIndex<E>> void deleteAllIndexes(Class<I> cls) {
        LogicalSession sd = sh.beginUnitOfWork();
        try {
            ps.getEntityStorage().deleteAllIndexes(cls, sd.getSession());
            sh.endUnitOfWork(sd, true);
        } catch (Throwable e) {
            log.error(String.format("unable to delete all indexes: cls = %s", MiscUtil.getSimpleClassName(cls)), e);
            throw new StorageException("unable delete all indexes", e);
        } finally {
            sh.cancelUnitOfWork(sd);
        }
    }

    public static <E extends BaseEntity> String getLockKey(EntityContainer<E> etc) {
        // A null container gives a null key instead of calling LockUtil.
        return (etc != null) ? LockUtil.getLockKey(etc) : null;
    }

    public static <E extends BaseEntity> String getLockKey(EntityReference<E> ref) {
        return (ref != null) ? LockUtil.getLockKey(ref) : null;
    }

    private void checkSerialization(EntityContainer<?> ctr) {
        try {
            // Serialises the whole container and parses it into a fresh one; any failure means the
            // XML would not load back and is reported as IllegalArgumentException naming the
            // entity.
            XUtil.fromBytes(XSUtil.toByteArray(ctr), new EntityContainer<>());
        } catch (Throwable e) {
            throw new IllegalArgumentException(String.format("entity ctr %s contains invalid symbols", ctr.getEntity()), e);
        }
    }

    // Without a cache nothing happens; an absent entry or the null marker is simply replaced by
    // data.
    private <E extends BaseEntity> void updatePhysicalStorageCache(PhysicalEntityData<E> data) throws Exception {
        if (SessionsHelper.getCache() == null) {
            return;
        }
        Object object = SessionsHelper.getCache().get(data.getUid());
        if (object == PhysicalStorageCache.nullObject || object == null) {
            SessionsHelper.getCache().put(data.getUid(), data);
            return;
        }
        PhysicalEntityData<E> entityData = (PhysicalEntityData<E>) object;
        // Otherwise the new entry starts as a copy of data and takes cached versions only for
        // numbers the copy lacks, so freshly written versions win. E.g. cached versions 0, 1, 2
        // and written versions 2, 3: the entry holds the new 2 and 3 plus cached 0 and 1.
        PhysicalEntityData<E> result = new PhysicalEntityData<>();
        data.copy(result);
        for (PhysicalVersionData cachedVersion : entityData.getVersions()) {
            PhysicalVersionData updatedVersion = findVersionData(result, cachedVersion.getVersionNumber());
            if (updatedVersion == null) {
                result.getVersions().add(cachedVersion);
            }
        }
        SessionsHelper.getCache().put(data.getUid(), result);
    }

    // Without a cache, reads physical storage directly.
    private <E extends BaseEntity> PhysicalEntityData<E> loadEntity(Class<E> entityType, String containerUid, Integer versionNumber, boolean noPhysicalStorageCache, PhysicalStorageSession session) throws Exception {
        if (SessionsHelper.getCache() == null) {
            return ps.getEntityStorage().loadEntity(entityType, containerUid, versionNumber, session);
        }
        Object object = SessionsHelper.getCache().get(containerUid);
        // On a miss, or when the cache is bypassed, the stored state is read and cached, with the
        // null marker standing for an absent entity.
        if (noPhysicalStorageCache || object == null) {
            PhysicalEntityData<E> actualEntity = ps.getEntityStorage().loadEntity(entityType, containerUid, versionNumber, session);
            SessionsHelper.getCache().put(containerUid, actualEntity != null ? actualEntity : PhysicalStorageCache.nullObject);
            return actualEntity;
        }
        // The null marker, set on a miss or by delete, means absent.
        if (object == PhysicalStorageCache.nullObject) {
            return null;
        }
        PhysicalEntityData<E> cachedEntityData = (PhysicalEntityData<E>) object;
        // A null versionNumber means the newest version, versionsCount - 1.
        PhysicalVersionData versionData = findVersionData(cachedEntityData, versionNumber);
        if (versionData != null) {
            // The cached version list is emptied while copying so the result gets the entity
            // fields but only the requested version; the list is put back right after, and the
            // cached entry itself is never returned.
            PhysicalEntityData<E> result = new PhysicalEntityData<>();
            List<PhysicalVersionData> versions = new ArrayList<>(cachedEntityData.getVersions());
            cachedEntityData.getVersions().clear();
            cachedEntityData.copy(result);
            result.getVersions().add(versionData);
            cachedEntityData.getVersions().addAll(versions);
            return result;
        }
        // When the cache lacks the version, storage is read and any versions new to the cache are
        // added to the cached entry before the same single-version copy is built.
        PhysicalEntityData<E> actualEntity = ps.getEntityStorage().loadEntity(entityType, containerUid, versionNumber, session);
        for (PhysicalVersionData actualVersion : actualEntity.getVersions()) {
            PhysicalVersionData cachedVersion = findVersionData(cachedEntityData, actualVersion.getVersionNumber());
            if (cachedVersion == null) {
                cachedEntityData.getVersions().add(actualVersion);
            }
        }
        versionData = findVersionData(cachedEntityData, versionNumber);
        PhysicalEntityData<E> result = new PhysicalEntityData<>();
        List<PhysicalVersionData> versions = new ArrayList<>(cachedEntityData.getVersions());
        cachedEntityData.getVersions().clear();
        cachedEntityData.copy(result);
        result.getVersions().add(versionData);
        cachedEntityData.getVersions().addAll(versions);
        return result;
    }

    // With null, returns the version numbered versionsCount - 1; otherwise the exact number.
    // Returns null when the list lacks it.
    private static <E extends BaseEntity> PhysicalVersionData findVersionData(PhysicalEntityData<E> object, Integer versionNumber) {
        for (PhysicalVersionData versionData : object.getVersions()) {
            if (versionNumber == null && versionData.getVersionNumber() == object.getVersionsCount() - 1) {
                return versionData;
            }
            if (versionNumber != null && versionNumber == versionData.getVersionNumber()) {
                return versionData;
            }
        }
        return null;
    }

    // Hook named by a system property and created in the constructor; it receives each container
    // load returns and the old container save reads.
    public  interface OnLoadEntityUpdater {
        <E extends BaseEntity> void update(EntityContainer<E> container);
    }
}
