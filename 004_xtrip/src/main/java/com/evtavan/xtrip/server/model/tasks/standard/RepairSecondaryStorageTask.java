/*
 * Reconciles a secondary physical storage with a primary one in a resumable long-running task,
 * covering entities, dictionaries, assets, bulk dictionaries, DB properties and index rows. doJob
 * fixes a date range, cuts it into newest-first Part windows, and runs one pool job per window and
 * class, plus one job each for DB properties and bulk dictionaries. A first pass writes primary
 * records that differ into the secondary, and a second pass deletes secondary records the primary
 * lacks. Workers share the error count, progress counters and per-window countdowns, and toXML
 * saves how far the run got so a later run can skip finished windows.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.RepairSecondaryStorageTaskConfiguration;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.hibernate.HibernatePhysicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.AssetPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.DictionaryPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.PhysicalAssetData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.lang.reflect.Array;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.hibernate.exception.ConstraintViolationException;
import org.w3c.dom.Element;

/**
 * config must be set by configure or fromXML before doJob runs, because nearly every step reads
 * it. Pool threads run the process methods concurrently and share the fields below, which are
 * volatile or atomic. Per-window completion is tracked in Part rather than here.
 */
public class RepairSecondaryStorageTask extends BaseLongRunningTask<RepairSecondaryStorageTaskConfiguration> {
    protected volatile RepairSecondaryStorageTaskConfiguration config;
    /**
     * Windows of the current run, newest first. The field stays null until doJob builds it, and
     * toXML walks it from the front to find how far the run got.
     */
    private volatile List<Part> partList = null;
    /**
     * -1 means no total has been fixed yet. doJob only raises it, so a resumed run with fewer
     * windows keeps the larger earlier total, and the difference becomes the offset of work
     * already done.
     */
    private volatile int totalCount = -1;
    /**
     * doJob overwrites this with totalCount minus the current run's maxCount. toXML then adds one
     * for each leading finished window before writing it out.
     */
    private volatile AtomicInteger doneCount = new AtomicInteger(0);
    /**
     * Set once the single DB-properties or bulk-dictionary job returns true. Both flags are saved
     * and restored, so a resumed run does not schedule that job again.
     */
    protected volatile boolean isDBPropertiesStorageProcessed = false;
    protected volatile boolean isBulkDictionaryStorageProcessed = false;
    /**
     * Incremented for every failure swallowed while stopOnError is off, and for every failure that
     * reaches a pool job's catch. No code in this class resets it.
     */
    protected AtomicInteger errorCount = new AtomicInteger();
    /**
     * Lower edge of the newest run of fully finished windows, restored by fromXML. When it is set,
     * doJob ends its range here instead of at the current time, so finished newer windows are not
     * repeated.
     */
    protected Date doneTo;

    /**
     * Only stores the configuration. Storages are resolved by uid each time they are needed, so an
     * unknown uid surfaces only once doJob runs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void configure(RepairSecondaryStorageTaskConfiguration configuration) throws Exception {
        this.config = configuration;
    }

    /**
     * Looks up the primary storage in the logical registry by the configured uid on every call. It
     * fails fast with IllegalStateException when the uid is unset or unknown, instead of returning
     * null.
     */
    protected PhysicalStorage getPrimaryStorage() {
        final LogicalStorageRegistry registry = LogicalStorageRegistry.get();
        String uid = config.getPrimaryStorageUid();
        if (uid == null)
            throw new IllegalStateException("Primary storage isn't defined");
        PhysicalStorage storage = registry.getStorage(uid);
        if (storage == null)
            throw new IllegalStateException("Primary storage isn't found: " + uid);
        return storage;
    }

    /**
     * Mirror of getPrimaryStorage for the secondary uid. doJob resolves both storages before
     * scheduling anything, so a bad uid stops the task before any data is touched.
     */
    protected PhysicalStorage getSecondaryStorage() {
        final LogicalStorageRegistry registry = LogicalStorageRegistry.get();
        String uid = config.getSecondaryStorageUid();
        if (uid == null)
            throw new IllegalStateException("Secondary storage isn't defined");
        PhysicalStorage storage = registry.getStorage(uid);
        if (storage == null)
            throw new IllegalStateException("Secondary storage isn't found: " + uid);
        return storage;
    }

    /**
     * Supplies the localized task description from the Messages bundle.
     */
    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.RepairSecondaryStorageTask_description);
    }

    /**
     * Splits the span from configDate up to date (or up to now when date is null) into windows of
     * config.getHours() hours. It walks backwards, so the list comes out newest first. A positive
     * setting is used as is, -1 means one window covering everything, and zero or any other
     * negative value falls back to 24. A null configDate, or a date not later than configDate,
     * yields an empty list. Example with 24-hour windows, configDate at hour 0 and date at hour
     * 36: the parts are [12, 36] and [0, 12], after which current is at hour -12 and the loop
     * ends.
     */
    protected List<Part> getPartList(final Date configDate, final Date date) throws Exception {
        List<Part> result = new ArrayList<>();
        if (configDate == null) return result;
        final int ch = config.getHours();
        final int hours = ch > 0 ? ch : ch != -1 ? 24 : Integer.MAX_VALUE;
        final Calendar current = Calendar.getInstance();
        if (date != null) {
            current.setTime(date);
        }
        final Calendar next = Calendar.getInstance();
        while (current.getTimeInMillis() > configDate.getTime()) {
            next.setTimeInMillis(current.getTimeInMillis());
            next.add(Calendar.HOUR, -hours);
            // Clamps the oldest window so it never reaches back past configDate. With the -1
            // setting this clamp is what produces the single window starting exactly at
            // configDate.
            if (next.getTimeInMillis() < configDate.getTime()) {
                next.setTimeInMillis(configDate.getTime());
            }
            result.add(new Part(next.getTime(), current.getTime()));
            // Moves the end back by the full step rather than to next. After the clamped window,
            // current therefore lands at or below configDate and the loop stops.
            current.add(Calendar.HOUR, -hours);
        }
        return result;
    }

    /**
     * Computes a start date when the configuration gives none. For every entity, dictionary and
     * asset class in parallel, it takes the newest record on each storage, keeps the earlier of
     * the two, and returns the earliest over all classes. The two marker classes are removed first
     * because the date helpers accept none of them. The result is null when no class has any
     * record. A failing class is logged and counted and then simply does not contribute a date.
     */
    protected Date getDate(final boolean isUsedCreateDate, final LongRunningTask.EventsCallback callback) throws Exception {
        final Collection<Class<?>> entityTypeList = getEntityTypeList();
        entityTypeList.remove(PhysicalBulkDictionaryData.class);
        entityTypeList.remove(RepairSecondaryStorageTaskConfiguration.DBPropertiesType.class);
        final PhysicalStorage primaryPhysicalStorage = getPrimaryStorage();
        final PhysicalStorage secondaryPhysicalStorage = getSecondaryStorage();
        Date result = null;
        // A thread-safe collection, because pool threads add to it concurrently. This thread reads
        // it only after the latch has been released.
        final Collection<Date> dateList = new LinkedBlockingDeque<>();
        // Pool size is threadCount, or 1 when the setting is zero or negative. The pool is
        // disposed in the finally below, even when await is interrupted.
        @SuppressWarnings("resource")
        final ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(getClass().getName(), config.getThreadCount() > 0 ? config.getThreadCount() : 1);
        // One count per class. Every job counts down in its finally, including jobs that return
        // early because a stop was requested, so await cannot wait on skipped work.
        final CountDownLatch countDown = new CountDownLatch(entityTypeList.size());
        try {
            for (final Class<?> entityType : entityTypeList) {
                service.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Jobs still queued when the task is stopped exit here without opening
                            // any session.
                            if (isToBeStopped()) return;
                            // Each job opens its own pair of sessions. The nested finally blocks
                            // release the primary session even when opening the secondary one
                            // fails.
                            PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                            try {
                                PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                                try {
                                    Date entityDate = getEntityTypeDate(primaryPhysicalStorage, primarySession, secondaryPhysicalStorage, secondarySession, entityType, isUsedCreateDate);
                                    if (entityDate != null) {
                                        dateList.add(entityDate);
                                    }
                                } finally {
                                    secondarySession.close();
                                }
                            } finally {
                                primarySession.close();
                            }
                        } catch (Throwable t) {
                            errorCount.incrementAndGet();
                            log.error("error in task", t);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", entityType.getName(), ExceptionUtil.getExceptionStackTrace(t)));
                            //noinspection ConstantConditions
                            if (config.isStopOnError() && !isToBeStopped()) {
                                log.debug("stop task");
                                try {
                                    stop();
                                } catch (Exception e) {
                                    log.error("unable to stop task", e);
                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
                                }
                            }
                        } finally {
                            countDown.countDown();
                        }
                    }
                });
            }
            countDown.await();
        } finally {
            service.dispose();
        }
        // Keeps the minimum date. For example, newest dates of hour 10 for one class and hour 4
        // for another give hour 4, so every class's newest records on both storages fall inside
        // the range.
        for (final Date time : dateList) {
            if (time != null && (result == null || result.after(time))) result = time;
        }
        return result;
    }

    /**
     * Dispatches on the class hierarchy to the matching date helper. BaseDictionary is tested
     * before BaseEntity, so a class that is both takes the dictionary path. Any other class, such
     * as a marker class, raises IllegalArgumentException.
     */
    protected Date getEntityTypeDate(PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession primarySession, PhysicalStorage secondaryPhysicalStorage, PhysicalStorageSession secondarySession, Class<?> clazz, boolean isUsedCreateDate) throws Exception {
        if (BaseDictionary.class.isAssignableFrom(clazz))
            //noinspection unchecked,rawtypes
            return getDictionaryStorageDate(primaryPhysicalStorage, primarySession, secondaryPhysicalStorage, secondarySession, (Class<? extends BaseDictionary>) clazz, isUsedCreateDate);
        else if (BaseEntity.class.isAssignableFrom(clazz))
            //noinspection unchecked,rawtypes
            return getEntityStorageDate(primaryPhysicalStorage, primarySession, secondaryPhysicalStorage, secondarySession, (Class<? extends BaseEntity>) clazz, isUsedCreateDate);
        else if (BaseAsset.class.isAssignableFrom(clazz))
            //noinspection unchecked,rawtypes
            return getAssetStorageDate(primaryPhysicalStorage, primarySession, secondaryPhysicalStorage, secondarySession, (Class<? extends BaseAsset>) clazz);
        else
            throw new IllegalArgumentException("Wrong class for repair task: " + clazz);
    }

    /**
     * Asks each storage for one uid in descending date order, loads that entity, and reads its
     * creation or modification date. It returns the earlier of the two dates, or whichever one
     * exists when only one storage has a record. doJob passes config.isUsedCreateDate() as the
     * flag, so the ordering of the uid query and the date that is read agree.
     */
    @SuppressWarnings({"unchecked"})
    protected <T extends BaseEntity> Date getEntityStorageDate(PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession primarySession, PhysicalStorage secondaryPhysicalStorage, PhysicalStorageSession secondarySession, Class<T> clazz, boolean isUsedCreateDate) throws Exception {
        EntityPhysicalStorage primaryPhisicalEntityStorage = primaryPhysicalStorage.getEntityStorage();
        List<String> primaryUidList = getEntityUids(primaryPhisicalEntityStorage, clazz, null, null, config.isUsedCreateDate(), false, SortOrder.DESC, 1, primarySession);
        Date primaryDate = null;
        if (primaryUidList.size() >= 1) {
            PhysicalEntityData<T> data = primaryPhisicalEntityStorage.loadEntity(clazz, primaryUidList.get(0), null, primarySession);
            primaryDate = data != null ? isUsedCreateDate ? data.getCreated() : data.getModified() : null;
        }
        EntityPhysicalStorage secondaryPhisicalEntityStorage = secondaryPhysicalStorage.getEntityStorage();
        List<String> secondaryUidList = getEntityUids(secondaryPhisicalEntityStorage, clazz, null, null, config.isUsedCreateDate(), false, SortOrder.DESC, 1, secondarySession);
        Date secondaryDate = null;
        if (secondaryUidList.size() >= 1) {
            PhysicalEntityData<T> data = secondaryPhisicalEntityStorage.loadEntity(clazz, secondaryUidList.get(0), null, secondarySession);
            secondaryDate = data != null ? isUsedCreateDate ? data.getCreated() : data.getModified() : null;
        }
        // Example: primary newest at hour 8 and secondary newest at hour 5 give hour 5. Primary
        // null with secondary at hour 5 also gives hour 5, and both null give null.
        return primaryDate == null ? secondaryDate : secondaryDate == null ? primaryDate : primaryDate.before(secondaryDate) ? primaryDate : secondaryDate;
    }

    /**
     * Same scheme as getEntityStorageDate, applied to dictionaries through findDictionaryByUid. A
     * listed uid whose record cannot be found contributes null instead of a date.
     */
    @SuppressWarnings("unchecked")
    protected <D extends BaseDictionary> Date getDictionaryStorageDate(PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession primarySession, PhysicalStorage secondaryPhysicalStorage, PhysicalStorageSession secondarySession, Class<D> clazz, boolean isUsedCreateDate) throws Exception {
        DictionaryPhysicalStorage primaryDictionaryPhysicalStorage = primaryPhysicalStorage.getDictionaryStorage();
        List<String> primaryUidList = primaryDictionaryPhysicalStorage.getDictionaryUids(clazz, null, null, config.isUsedCreateDate(), false, SortOrder.DESC, 1, primarySession);
        Date primaryDate = null;
        if (primaryUidList.size() >= 1) {
            PhysicalDictionaryData<D> data = primaryDictionaryPhysicalStorage.findDictionaryByUid(clazz, primaryUidList.get(0), false, primarySession);
            primaryDate = data != null ? isUsedCreateDate ? data.getCreated() : data.getModified() : null;
        }
        DictionaryPhysicalStorage secondaryDictionaryPhysicalStorage = secondaryPhysicalStorage.getDictionaryStorage();
        List<String> secondaryUidList = secondaryDictionaryPhysicalStorage.getDictionaryUids(clazz, null, null, config.isUsedCreateDate(), false, SortOrder.DESC, 1, secondarySession);
        Date secondaryDate = null;
        if (secondaryUidList.size() >= 1) {
            PhysicalDictionaryData<D> data = secondaryDictionaryPhysicalStorage.findDictionaryByUid(clazz, secondaryUidList.get(0), false, secondarySession);
            secondaryDate = data != null ? isUsedCreateDate ? data.getCreated() : data.getModified() : null;
        }
        return primaryDate == null ? secondaryDate : secondaryDate == null ? primaryDate : primaryDate.before(secondaryDate) ? primaryDate : secondaryDate;
    }

    /**
     * Asset variant of the same scheme. The uid listing takes no date-kind flag, so only the
     * asset's modification date is used. The listed uid must load, because getAsset is called on
     * the result directly.
     */
    @SuppressWarnings("unchecked")
    protected <A extends BaseAsset> Date getAssetStorageDate(PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession primarySession, PhysicalStorage secondaryPhysicalStorage, PhysicalStorageSession secondarySession, Class<A> clazz) throws Exception {
        AssetPhysicalStorage primaryAssetPhysicalStorage = primaryPhysicalStorage.getAssetStorage();
        List<String> primaryUidList = primaryAssetPhysicalStorage.getAssetUids(clazz, null, null, SortOrder.DESC, 1, primarySession);
        Date primaryDate = null;
        if (primaryUidList.size() >= 1) {
            PhysicalAssetData<A> data = primaryAssetPhysicalStorage.loadAsset(clazz, primaryUidList.get(0), primarySession);
            primaryDate = data.getAsset().getModified();
        }
        AssetPhysicalStorage secondaryAssetPhysicalStorage = secondaryPhysicalStorage.getAssetStorage();
        List<String> secondaryUidList = secondaryAssetPhysicalStorage.getAssetUids(clazz, null, null, SortOrder.DESC, 1, secondarySession);
        Date secondaryDate = null;
        if (secondaryUidList.size() >= 1) {
            PhysicalAssetData<A> data = secondaryAssetPhysicalStorage.loadAsset(clazz, secondaryUidList.get(0), secondarySession);
            secondaryDate = data.getAsset().getModified();
        }
        return primaryDate == null ? secondaryDate : secondaryDate == null ? primaryDate : primaryDate.before(secondaryDate) ? primaryDate : secondaryDate;
    }

    /**
     * Builds the set of classes to repair. It contains the two marker classes, every concrete root
     * entity, every concrete entity assignable to the entity class of some index, every concrete
     * dictionary, and the asset data classes of the Hibernate registry when one is published. A
     * non-empty configured type list then keeps only the classes whose fully qualified names it
     * contains, marker classes included. Each call returns a fresh mutable set, which getDate and
     * doJob trim for their own use.
     */
    protected Collection<Class<?>> getEntityTypeList() throws Exception {
        final Collection<Class<?>> result = new HashSet<>();
        //noinspection unchecked
        result.add(PhysicalBulkDictionaryData.class);//добавляется без проверки
        result.add(RepairSecondaryStorageTaskConfiguration.DBPropertiesType.class);//добавляется без проверки
        MetaRegistry metaRegistry = MetaRegistry.get();
        for (final EntityType value : metaRegistry.getEntities().values()) {
            if (MetaRegistryHelper.isRoot(value) && !value.isAbstract()) {
                // Class.forName throws ClassNotFoundException for a registered id without a
                // loadable class, which aborts the whole listing and with it doJob or getDate.
                Class<?> clazz = Class.forName(value.getId());
                result.add(clazz);
            }
        }
        // For each index, scans every concrete entity so that subclasses of an indexed entity are
        // repaired even when they are not roots. The cost is one class lookup per index and entity
        // pair.
        for (final IndexType value : metaRegistry.getIndexes().values()) {
            Class<?> entityClazz = Class.forName(value.getEntityId());
            for (final EntityType value0 : metaRegistry.getEntities().values()) {
                if (!value0.isAbstract()) {
                    Class<?> clazz = Class.forName(value0.getId());
                    if (!result.contains(clazz) && entityClazz.isAssignableFrom(clazz)) {
                        result.add(clazz);
                    }
                }
            }
        }
        for (final DictionaryType value : metaRegistry.getDictionaries().values()) {
            if (!value.isAbstract()) {
                Class<?> clazz = Class.forName(value.getId());
                result.add(clazz);
            }
        }
        HibernatePhysicalStorageRegistry hpsr = null;
        // An IllegalArgumentException from the lookup is treated as "no Hibernate registry", which
        // leaves asset classes out of the list.
        try {
            hpsr = Environment.getPublished(HibernatePhysicalStorageRegistry.class);
        } catch (IllegalArgumentException e) {
            //ignore
        }
        if (hpsr != null) {
            for (Class<?> assetClass : hpsr.getAssetDataClasses().keySet())
                result.add(assetClass);
        }
        final Set<String> typeList = config.getTypeList();
        if (typeList != null && typeList.size() > 0) {
            // Iterates over a copy so classes can be removed from the set during the loop without
            // a ConcurrentModificationException.
            for (final Class<?> type : new ArrayList<>(result)) {
                if (!typeList.contains(type.getName()))
                    result.remove(type);
            }
        }
        //noinspection unchecked
        result.remove(ModifiedObjectReference.class);
        //noinspection unchecked
        result.remove(DeletedObjectReference.class);
        return result;
    }

    /**
     * Overridable hook that forwards straight to the storage. Every entity uid listing in this
     * class goes through it, including the one-record lookups in getEntityStorageDate.
     */
    protected <E extends BaseEntity> List<String> getEntityUids(final EntityPhysicalStorage entityPhysicalStorage, final Class<E> cls, final Date startDate,
                                                                final Date endDate, final boolean useCreateDate, final boolean ignoreVoid,
                                                                final SortOrder sortOrder, final Integer limit,
                                                                final PhysicalStorageSession session) throws Exception {
        return entityPhysicalStorage.getEntityUids(cls, startDate, endDate, useCreateDate, ignoreVoid, sortOrder, limit, session);
    }

    /**
     * Repairs one entity class within one window. The first pass walks the primary uids in the
     * window while holding the named lock for uid and class, and rewrites the secondary copy
     * whenever the entity or any version differs. The second pass removes secondary entities the
     * primary no longer has. A per-uid failure is logged, counted and reported and the loop
     * continues; with stopOnError set, the Throwable instead propagates and ends this class-window
     * job. Returns false only when a stop request cuts a loop short.
     */
    @SuppressWarnings("unchecked")
    protected <T extends BaseEntity> boolean processEntityStorage(final PhysicalStorage primaryPhysicalStorage, final PhysicalStorage secondaryPhysicalStorage,
                                                                  final Part part, final Class<T> entityClass, final LongRunningTask.EventsCallback callback) throws Throwable {
        if (log.isDebugEnabled())
            log.debug(String.format("starting first pass for entity %s, startDate = %s, endDate = %s", MiscUtil.getSimpleClassName(entityClass), part.getFrom(), part.getTo()));
        EntityPhysicalStorage primaryEntityPhysicalStorage = primaryPhysicalStorage.getEntityStorage();
        EntityPhysicalStorage secondaryEntityPhysicalStorage = secondaryPhysicalStorage.getEntityStorage();
        LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();
        if (config.isFirstPass()) {
            Collection<String> uidList;
            // The uid list is read in its own short session that is closed before the loop. Each
            // uid then gets fresh sessions, so no session stays open across the whole loop.
            PhysicalStorageSession primaryUidsSession = primaryPhysicalStorage.createSession(null);
            try {
                uidList = getEntityUids(primaryEntityPhysicalStorage, entityClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, primaryUidsSession);
            } finally {
                primaryUidsSession.close();
            }
            int idx = 0;
            int size = uidList.size();
            if (log.isDebugEnabled()) {
                log.debug(String.format("got %s uids of type %s to proceed", Integer.toString(size), entityClass.getName()));
            }
            final LockManager lm = LockUtil.getLockManager();
            mainProcessLoop:
            for (String uid : uidList) {
                // Serializes work on this uid and class with any other holder of the same named
                // lock. Unlock runs in the finally below, and the try-with-resources then closes
                // the lock.
                try (final NamedLock lock = lm.getLock(LockUtil.getLockKey(uid, entityClass))) {
                    lock.lock();
                    try {
                        if (log.isDebugEnabled()) {
                            log.debug(String.format("processing entity %s whith uid %s, progress = %s from %s %s%%", MiscUtil.getSimpleClassName(entityClass), uid, Integer.toString(idx), Integer.toString(size), Math.round(((double) idx) * 100.00 / size)));
                        }
                        idx++;
                        try {
                            // Returning false here leaves the window's downCount above zero, so
                            // toXML will not count the window as finished.
                            if (isToBeStopped()) return false;
                            PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                            try {
                                EntityReference<T> entityRef = new EntityReference<>(uid, entityClass, null);
                                PhysicalEntityData<T> primaryEntity = primaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, primarySession);
                                if (primaryEntity == null) {
                                    log.warn(String.format("entity isn't found: class %s, uid %s", entityClass.getName(), uid));
                                    // A listed uid that no longer loads is only warned about. The
                                    // continue still runs the finally blocks, which release the
                                    // session and the lock.
                                    continue;
                                }
                                // With exactly one version, the first loaded version serves as its
                                // own metadata and getVersionsMetadata is not called. Otherwise
                                // the storage supplies the metadata list.
                                List<PhysicalVersionMetadataData> primaryVersionsMetadata = primaryEntity.getVersionsCount() == 1 ? getVersions(primaryEntity) : primaryEntityPhysicalStorage.getVersionsMetadata(entityRef, primarySession);
                                if (primaryVersionsMetadata == null || primaryVersionsMetadata.size() == 0) {
                                    log.warn(String.format("entity versions meta data isn't found: class %s, uid %s", entityClass.getName(), uid));
                                    continue;
                                }
                                final PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                                try {
                                    PhysicalEntityData<T> secondaryEntity = secondaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, secondarySession);
                                    // A missing secondary entity gets an empty metadata list, and
                                    // the check below then marks it as different so it is copied.
                                    List<PhysicalVersionMetadataData> secondaryVersionsMetadata = secondaryEntity == null ? new ArrayList<PhysicalVersionMetadataData>() : secondaryEntity.getVersionsCount() == 1 ? getVersions(secondaryEntity) : secondaryEntityPhysicalStorage.getVersionsMetadata(entityRef, secondarySession);
                                    // Cheap checks come first: absence, a differing entity
                                    // modification date, or a different version count. Only when
                                    // all of these match does the loop below compare versions one
                                    // by one.
                                    boolean isVersionsDifferent = secondaryVersionsMetadata == null || secondaryEntity == null || !isObjectsEquals(primaryEntity.getModified(), secondaryEntity.getModified()) || secondaryVersionsMetadata.size() != primaryVersionsMetadata.size();
                                    if (!isVersionsDifferent && secondaryVersionsMetadata != null) {
                                        versionScan:
                                        for (final PhysicalVersionMetadataData primaryVersionMeta : primaryVersionsMetadata) {
                                            PhysicalVersionMetadataData secondaryVersionMeta = null;
                                            for (final PhysicalVersionMetadataData currentValue : secondaryVersionsMetadata) {
                                                if (currentValue.getVersionNumber() == primaryVersionMeta.getVersionNumber()) {
                                                    secondaryVersionMeta = currentValue;
                                                    break;
                                                }
                                            }
                                            if (secondaryVersionMeta == null || !isVersionsEquals(primaryVersionMeta, secondaryVersionMeta)) {
                                                isVersionsDifferent = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isVersionsDifferent) {
                                        // Builds the full version list to copy: the versions
                                        // already loaded with the entity, plus any listed in the
                                        // metadata but not yet loaded. For example, metadata for
                                        // 1, 2 and 3 with only 3 loaded fetches 1 and 2 in one
                                        // getVersions call with the array [1, 2].
                                        List<PhysicalVersionData> versions = new ArrayList<>(primaryEntity.getVersions());
                                        List<Integer> versionsToRetrieve = new ArrayList<>();
                                        retrieveScan:
                                        for (PhysicalVersionMetadataData md : primaryVersionsMetadata) {
                                            for (PhysicalVersionData v : versions) {
                                                if (v.getVersionNumber() == md.getVersionNumber()) continue retrieveScan;
                                            }
                                            versionsToRetrieve.add(md.getVersionNumber());
                                        }
                                        if (versionsToRetrieve.size() > 0) {
                                            int versionsData[] = new int[versionsToRetrieve.size()];
                                            for (int q = 0; q < versionsToRetrieve.size(); q++) {
                                                versionsData[q] = versionsToRetrieve.get(q);
                                            }
                                            versions.addAll(primaryEntityPhysicalStorage.getVersions(primaryEntity, primarySession, versionsData));
                                        }
                                        // Replaces the entity's own version list, so saveEntity
                                        // writes every version and not only the ones loaded at
                                        // first.
                                        primaryEntity.getVersions().clear();
                                        primaryEntity.getVersions().addAll(versions);
                                        boolean commited = false;
                                        try {
                                            // The old secondary copy is deleted and committed in
                                            // its own transaction before a new one begins for the
                                            // save. The rollback in the finally below therefore
                                            // undoes only the save and the index work, never the
                                            // delete.
                                            secondarySession.begin();
                                            if (secondaryEntity != null) {
                                                secondaryEntityPhysicalStorage.deleteEntity(secondaryEntity, secondarySession);
                                                secondarySession.commit();
                                                secondarySession.begin();
                                            }
                                            // The entity's context is cleared on both sides of the
                                            // save, as is done around every save of primary data
                                            // into the secondary in this class.
                                            primaryEntity.getContext().clear();
                                            secondaryEntityPhysicalStorage.saveEntity(primaryEntity, null, secondarySession);
                                            primaryEntity.getContext().clear();
                                            // When ignoreIndex is set, index handling is skipped
                                            // entirely and secondary indexes stay as they were.
                                            if (!config.isIgnoreIndex()) {
                                                //noinspection rawtypes
                                                final Collection<IndexHandler<T, EntityIndex<T>>> handlers = storageRegistry.getIndexHandlers(entityClass);
                                                boolean hasError = false;//если возникла ошибка хотя бы с одним индексом - переносить индексы не будем
                                                // Index deletion runs only when a secondary copy was
                                                // found, one handler at a time. A handler without an
                                                // index class throws outside the inner try, so it
                                                // fails the whole uid rather than a single index.
                                                if(secondaryEntity != null) {
                                                    for (@SuppressWarnings("rawtypes") final IndexHandler<T, EntityIndex<T>> handler : handlers) {
                                                        //noinspection rawtypes
                                                        Class indexClass = handler.getIndexClass();
                                                        if (indexClass == null)
                                                            throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s", handler.getClass().getName(), entityClass.getName()));
                                                        try {
                                                            deleteEntityIndex(secondaryEntityPhysicalStorage, secondarySession, indexClass, uid);
                                                        } catch (Throwable t) {
                                                            // With stopOnError set, the Throwable leaves the
                                                            // transaction uncommitted, so the finally rolls it
                                                            // back and the error propagates out of the method.
                                                            if (config.isStopOnError()) throw t;
                                                            errorCount.incrementAndGet();
                                                            log.error(String.format("error in task (class %s, index %s, uid %s): %s", entityClass.getName(), indexClass.getName(), uid, t.toString()), t);
                                                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}", entityClass.getName(), indexClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                                                            hasError = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!hasError) {
                                                    for (@SuppressWarnings("rawtypes") final IndexHandler<T, EntityIndex<T>> handler : handlers) {
                                                        //noinspection rawtypes
                                                        Class indexClass = handler.getIndexClass();
                                                        if (indexClass == null)
                                                            throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s", handler.getClass().getName(), entityClass.getName()));
                                                        try {
                                                            // Copies the primary's index rows for this uid into
                                                            // the secondary. A failure here is reported per
                                                            // index and the remaining handlers still run,
                                                            // whereas the delete loop above stops at the first
                                                            // failure.
                                                            saveEntityIndexStorage(primaryEntityPhysicalStorage, primarySession, secondaryEntityPhysicalStorage, secondarySession, indexClass, uid);
                                                        } catch (Throwable t) {
                                                            if (config.isStopOnError()) throw t;
                                                            errorCount.incrementAndGet();
                                                            log.error(String.format("error in task (class %s, index %s, uid %s): %s", entityClass.getName(), indexClass.getName(), uid, t.toString()), t);
                                                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}", entityClass.getName(), indexClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                                                        }
                                                    }
                                                }
                                            }
                                            // The commit covers the save and all index changes. If
                                            // anything before it throws, commited stays false and
                                            // the finally rolls everything back.
                                            secondarySession.commit();
                                            commited = true;
                                        } finally {
                                            if (!commited) secondarySession.rollback();
                                        }
                                    }
                                } finally {
                                    secondarySession.close();
                                }
                            } finally {
                                primarySession.close();
                            }
                        } catch (Throwable t) {
                            if (config.isStopOnError()) throw t;
                            errorCount.incrementAndGet();
                            log.error(String.format("error in task (class %s, uid %s): %s", entityClass.getName(), uid, t.toString()), t);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", entityClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }
        // The second pass removes secondary entities the primary lacks. With rightSecondPass it
        // checks every secondary uid in the window against the primary. Otherwise it reads the
        // primary's deletion records for this class whose deletion time falls in the window, so it
        // reaches only objects that have such a record.
        if (config.isSecondPass()) {
            if (log.isDebugEnabled())
                log.debug(String.format("starting second pass for entity %s, startDate = %s, endDate = %s", MiscUtil.getSimpleClassName(entityClass), part.getFrom(), part.getTo()));
            if (config.isRightSecondPass()) {
                Collection<String> secondaryUidList;
                PhysicalStorageSession secondaryUidsSession = secondaryPhysicalStorage.createSession(null);
                try {
                    secondaryUidList = getEntityUids(secondaryEntityPhysicalStorage, entityClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, secondaryUidsSession);
                } finally {
                    secondaryUidsSession.close();
                }
                int idx = 0;
                int size = secondaryUidList.size();
                if (log.isDebugEnabled()) {
                    log.debug(String.format("got %s uids of type %s to proceed", Integer.toString(size), MiscUtil.getSimpleClassName(entityClass)));
                }
                // This loop takes no named lock. Existence is checked in a short primary session,
                // and the delete then runs in a separate secondary transaction.
                for (String uid : secondaryUidList) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("processing entity %s whith uid %s, progress = %s from %s %s%%", MiscUtil.getSimpleClassName(entityClass), uid, Integer.toString(idx), Integer.toString(size), Math.round(((double) idx) * 100.00 / size)));
                    }
                    idx++;
                    try {
                        if (isToBeStopped()) return false;
                        boolean exists;
                        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                        try {
                            exists = primaryEntityPhysicalStorage.isEntityExist(entityClass, uid, primarySession);
                        } finally {
                            primarySession.close();
                        }
                        if (!exists) {
                            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                            try {
                                boolean commited = false;
                                try {
                                    secondarySession.begin();
                                    PhysicalEntityData<T> secondaryEntity = secondaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, secondarySession);
                                    // The entity is reloaded inside the secondary transaction. If
                                    // it is already gone, the commit below runs with nothing to
                                    // do.
                                    if (secondaryEntity != null) {
                                        secondaryEntityPhysicalStorage.deleteEntity(secondaryEntity, secondarySession);
                                        if (!config.isIgnoreIndex()) {
                                            //noinspection rawtypes
                                            final Collection<IndexHandler<T, EntityIndex<T>>> handlers = storageRegistry.getIndexHandlers(entityClass);
                                            // Index deletion failures here are reported, and the
                                            // loop continues with the next handler. The entity
                                            // delete still commits unless stopOnError rethrows.
                                            for (@SuppressWarnings("rawtypes") final IndexHandler<T, EntityIndex<T>> handler : handlers) {
                                                //noinspection rawtypes
                                                Class indexClass = handler.getIndexClass();
                                                if (indexClass == null)
                                                    throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s", handler.getClass().getName(), entityClass.getName()));
                                                try {
                                                    deleteEntityIndex(secondaryEntityPhysicalStorage, secondarySession, indexClass, uid);
                                                } catch (Throwable t) {
                                                    if (config.isStopOnError()) throw t;
                                                    errorCount.incrementAndGet();
                                                    log.error(String.format("error in task (class %s, index %s, uid %s): %s", entityClass.getName(), indexClass.getName(), uid, t.toString()), t);
                                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}", entityClass.getName(), indexClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                                                }
                                            }
                                        }
                                    }
                                    secondarySession.commit();
                                    commited = true;
                                } finally {
                                    if (!commited) secondarySession.rollback();
                                }
                            } finally {
                                secondarySession.close();
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) throw t;
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", entityClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", entityClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                    }
                }
            } else {
                Collection<DeletedObjectReference> deletedList;
                PhysicalStorageSession primaryDeletedSession = primaryPhysicalStorage.createSession(null);
                try {
                    final SearchQuery searchQuery = new SearchQuery();
                    // The search matches records whose refType equals this class name and whose
                    // refDeleted lies between the window bounds, inclusive at both ends. It runs
                    // against the primary's asset storage.
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(DeletedObjectReference.Property.refType.name(), entityClass.getName()));
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.ge(DeletedObjectReference.Property.refDeleted.name(), part.getFrom()));
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.le(DeletedObjectReference.Property.refDeleted.name(), part.getTo()));
                    SearchResult<DeletedObjectReference> searchResult = primaryPhysicalStorage.getAssetStorage().searchAssets(
                            DeletedObjectReference.class, searchQuery, primaryDeletedSession);
                    deletedList = searchResult.getData();
                } finally {
                    primaryDeletedSession.close();
                }
                int size = deletedList.size();
                int idx = 0;
                if (log.isDebugEnabled()) {
                    log.debug(String.format("got %s uids of type %s to proceed", Integer.toString(size), MiscUtil.getSimpleClassName(entityClass)));
                }
                for (final DeletedObjectReference data : deletedList) {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("processing entity %s whith uid %s, progress = %s from %s %s%%", MiscUtil.getSimpleClassName(entityClass), data.getRefUid(), Integer.toString(idx), Integer.toString(size), Math.round(((double) idx) * 100.00 / size)));
                    }
                    idx++;
                    try {
                        if (isToBeStopped()) return false;
                        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                        try {
                            // A deletion record is skipped when the primary again holds an object
                            // with that uid, so that object's secondary copy is kept.
                            if (primaryEntityPhysicalStorage.isEntityExist(entityClass, data.getRefUid(), primarySession)) {
                                continue;
                            }
                        } finally {
                            primarySession.close();
                        }
                        PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                        try {
                            boolean commited = false;
                            try {
                                secondarySession.begin();
                                PhysicalEntityData<T> secondaryEntity = secondaryEntityPhysicalStorage.loadEntity(entityClass, data.getRefUid(), null, secondarySession);
                                if (secondaryEntity != null) {
                                    secondaryEntityPhysicalStorage.deleteEntity(secondaryEntity, secondarySession);
                                    if (!config.isIgnoreIndex()) {
                                        //noinspection rawtypes
                                        final Collection<IndexHandler<T, EntityIndex<T>>> handlers = storageRegistry.getIndexHandlers(entityClass);
                                        for (@SuppressWarnings("rawtypes") final IndexHandler<T, EntityIndex<T>> handler : handlers) {
                                            //noinspection rawtypes
                                            Class indexClass = handler.getIndexClass();
                                            if (indexClass == null)
                                                throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s", handler.getClass().getName(), entityClass.getName()));
                                            try {
                                                deleteEntityIndex(secondaryEntityPhysicalStorage, secondarySession, indexClass, data.getRefUid());
                                            } catch (Throwable t) {
                                                if (config.isStopOnError()) throw t;
                                                errorCount.incrementAndGet();
                                                log.error(String.format("error in task (class %s, index %s, uid %s): %s", entityClass.getName(), indexClass.getName(), data.getRefUid(), t.toString()), t);
                                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}", entityClass.getName(), indexClass.getName(), data.getRefUid(), ExceptionUtil.getExceptionStackTrace(t)));
                                            }
                                        }
                                    }
                                }
                                secondarySession.commit();
                                commited = true;
                            } finally {
                                if (!commited) secondarySession.rollback();
                            }
                        } finally {
                            secondarySession.close();
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) throw t;
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", entityClass.getName(), data.getRefUid(), t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", entityClass.getName(), data.getRefUid(), ExceptionUtil.getExceptionStackTrace(t)));
                    }
                }
            }
        }
        return true;
    }

    /**
     * Reads the index rows the secondary holds for this uid and index class, grouped by storage,
     * and passes that same map to deleteIndexes. It runs in the caller's session and transaction
     * and commits nothing itself.
     */
    protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void deleteEntityIndex(EntityPhysicalStorage secondaryEntityPhysicalStorage, PhysicalStorageSession secondarySession, Class<I> indexClass, String uid) throws Exception {
        Map<EntityPhysicalStorage, List<D>> secondaryIndexes = secondaryEntityPhysicalStorage.getIndexes(indexClass, uid, secondarySession);
        secondaryEntityPhysicalStorage.deleteIndexes(indexClass, uid, secondaryIndexes, secondarySession);
    }

    /**
     * Reads the primary's index rows for the uid and writes one group of them into the secondary
     * under a null storage key, inside the caller's secondary transaction. The primary map must
     * hold at least one entry, because the first entry is taken straight from its iterator.
     */
    protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void saveEntityIndexStorage(EntityPhysicalStorage primaryEntityPhysicalStorage, PhysicalStorageSession primarySession, EntityPhysicalStorage secondaryEntityPhysicalStorage, PhysicalStorageSession secondarySession, Class<I> indexClass, String uid) throws Exception {
        Map<EntityPhysicalStorage, List<D>> primaryIndexes = primaryEntityPhysicalStorage.getIndexes(indexClass, uid, primarySession);
        // берется первый попавшийся набор индексов
        final Map.Entry<EntityPhysicalStorage, List<D>> first = primaryIndexes.entrySet().iterator().next();
        if (first != null) {
            //noinspection rawtypes
            secondaryEntityPhysicalStorage.saveIndexes((Class) indexClass, Collections.singletonMap(null, first.getValue()), uid, secondarySession);
        }
    }

    /**
     * Dictionary counterpart of processEntityStorage for one class and window, without named locks
     * or index handling. The first pass compares every stored field through isDictionariesEqual
     * and saves the primary record over the secondary one when they differ. The second pass
     * deletes secondary dictionaries missing from the primary, either by scanning secondary uids
     * or through the primary's deletion records. Returns false only when a stop request cuts a
     * loop short.
     */
    @SuppressWarnings("unchecked")
    protected <D extends BaseDictionary> boolean processDictionaryStorage(final PhysicalStorage primaryPhysicalStorage, final PhysicalStorage secondaryPhysicalStorage,
                                                                          final Part part, final Class<D> dictionaryClass, final LongRunningTask.EventsCallback callback) throws Throwable {
        DictionaryPhysicalStorage primaryDictionaryPhysicalStorage = primaryPhysicalStorage.getDictionaryStorage();
        DictionaryPhysicalStorage secondaryDictionaryPhysicalStorage = secondaryPhysicalStorage.getDictionaryStorage();
        if (config.isFirstPass()) {
            Collection<String> uidList;
            PhysicalStorageSession primaryUidsSession = primaryPhysicalStorage.createSession(null);
            try {
                uidList = primaryDictionaryPhysicalStorage.getDictionaryUids(dictionaryClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, primaryUidsSession);
            } finally {
                primaryUidsSession.close();
            }
            for (String uid : uidList) {
                try {
                    if (isToBeStopped()) return false;
                    PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                    try {
                        PhysicalDictionaryData<D> primaryDictionary = primaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, primarySession);
                        if (primaryDictionary == null) {
                            log.warn(String.format("dictionary isn't found: class %s, uid %s", dictionaryClass.getName(), uid));
                            continue;
                        }
                        PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                        try {
                            boolean constraintCaught = false;
                            transactionLoop:
                            for (; ; ) {
                                PhysicalDictionaryData<D> secondaryDictionary = secondaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, secondarySession);
                                // Equal records need no write. This check also ends the retry when
                                // the re-read finds an identical record.
                                if (isDictionariesEqual(primaryDictionary, secondaryDictionary)) {
                                    break;
                                }
                                boolean commited = false;
                                primaryDictionary.getContext().clear();
                                try {
                                    secondarySession.begin();
                                    secondaryDictionaryPhysicalStorage.saveDictionary(primaryDictionary, secondaryDictionary, secondarySession);
                                    secondarySession.commit();
                                    commited = true;
                                } catch (ConstraintViolationException violation) {
                                    if (secondaryDictionary == null && !constraintCaught) {
                                        constraintCaught = true;
                                        continue transactionLoop;
                                    }
                                    throw violation;
                                } finally {
                                    // On the retry path commited is false, so the failed
                                    // transaction is rolled back before continue starts the next
                                    // attempt.
                                    if (!commited) secondarySession.rollback();
                                }
                                primaryDictionary.getContext().clear();
                                break;
                            }
                        } finally {
                            secondarySession.close();
                        }
                    } finally {
                        primarySession.close();
                    }
                } catch (Throwable t) {
                    if (config.isStopOnError()) throw t;
                    errorCount.incrementAndGet();
                    log.error(String.format("error in task (class %s, uid %s): %s", dictionaryClass.getName(), uid, t.toString()), t);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", dictionaryClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                }
            }
        }
        if (config.isSecondPass()) {
            if (config.isRightSecondPass()) {
                Collection<String> secondaryUidList;
                PhysicalStorageSession secondaryUidsSession = secondaryPhysicalStorage.createSession(null);
                try {
                    secondaryUidList = secondaryDictionaryPhysicalStorage.getDictionaryUids(dictionaryClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, secondaryUidsSession);
                } finally {
                    secondaryUidsSession.close();
                }
                for (String uid : secondaryUidList) {
                    try {
                        if (isToBeStopped()) return false;
                        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                        try {
                            // Loads the full primary record instead of checking existence; a null
                            // result means the secondary copy is deleted.
                            PhysicalDictionaryData<D> primaryDictionary = primaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, primarySession);
                            if (primaryDictionary == null) {
                                PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                                try {
                                    PhysicalDictionaryData<D> secondaryDictionary = secondaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, secondarySession);
                                    if (secondaryDictionary != null) {
                                        boolean commited = false;
                                        try {
                                            secondarySession.begin();
                                            secondaryDictionaryPhysicalStorage.deleteDictionary(secondaryDictionary, secondarySession);
                                            secondarySession.commit();
                                            commited = true;
                                        } finally {
                                            if (!commited) secondarySession.rollback();
                                        }
                                    }
                                } finally {
                                    secondarySession.close();
                                }
                            }
                        } finally {
                            primarySession.close();
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) throw t;
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", dictionaryClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", dictionaryClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                    }
                }
            } else {
                Collection<DeletedObjectReference> deletedList;
                PhysicalStorageSession primaryDeletedSession = primaryPhysicalStorage.createSession(null);
                try {
                    final SearchQuery searchQuery = new SearchQuery();
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(DeletedObjectReference.Property.refType.name(), dictionaryClass.getName()));
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.ge(DeletedObjectReference.Property.refDeleted.name(), part.getFrom()));
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.le(DeletedObjectReference.Property.refDeleted.name(), part.getTo()));
                    SearchResult<DeletedObjectReference> searchResult = primaryPhysicalStorage.getAssetStorage().searchAssets(
                            DeletedObjectReference.class, searchQuery, primaryDeletedSession);
                    deletedList = searchResult.getData();
                } finally {
                    primaryDeletedSession.close();
                }
                // Each deletion record removes the secondary dictionary with that uid if one is
                // present; the primary is not consulted.
                for (DeletedObjectReference data : deletedList) {
                    try {
                        if (isToBeStopped()) return false;
                        PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                        try {
                            PhysicalDictionaryData<D> secondaryDictionary = secondaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, data.getRefUid(), false, secondarySession);
                            if (secondaryDictionary != null) {
                                boolean commited = false;
                                try {
                                    secondarySession.begin();
                                    secondaryDictionaryPhysicalStorage.deleteDictionary(secondaryDictionary, secondarySession);
                                    secondarySession.commit();
                                    commited = true;
                                } finally {
                                    if (!commited) secondarySession.rollback();
                                }
                            }
                        } finally {
                            secondarySession.close();
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) throw t;
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", dictionaryClass.getName(), data.getRefUid(), t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", dictionaryClass.getName(), data.getRefUid(), ExceptionUtil.getExceptionStackTrace(t)));
                    }
                }
            }
        }
        return true;
    }

    /**
     * Asset counterpart for one class and window. The first pass, under the named lock for uid and
     * class, saves the primary asset over the secondary one whenever their modification dates
     * differ, with the same single retry on a constraint violation as for dictionaries. The second
     * pass deletes secondary assets absent from the primary. Loaded data with a null asset inside
     * raises an internal-error exception, which is handled like any other per-uid failure.
     */
    @SuppressWarnings("unchecked")
    protected <A extends BaseAsset> boolean processAssetStorage(PhysicalStorage primaryPhysicalStorage, PhysicalStorage secondaryPhysicalStorage, Part part, Class<A> assetClass, LongRunningTask.EventsCallback callback) throws Throwable {
        AssetPhysicalStorage primaryAssetPhysicalStorage = primaryPhysicalStorage.getAssetStorage();
        AssetPhysicalStorage secondaryAssetPhysicalStorage = secondaryPhysicalStorage.getAssetStorage();
        if (log.isDebugEnabled())
            log.debug(String.format("starting first pass for asset %s, startDate = %s, endDate = %s", MiscUtil.getSimpleClassName(assetClass), part.getFrom(), part.getTo()));
        if (config.isFirstPass()) {
            Collection<String> uidList;
            PhysicalStorageSession primaryUidsSession = primaryPhysicalStorage.createSession(null);
            try {
                uidList = primaryAssetPhysicalStorage.getAssetUids(assetClass, part.getFrom(), part.getTo(), SortOrder.DESC, null, primaryUidsSession);
            } finally {
                primaryUidsSession.close();
            }
            int size = uidList.size();
            int idx = 0;
            if (log.isDebugEnabled()) {
                log.debug(String.format("got %s uids of asset %s to proceed", MiscUtil.getSimpleClassName(assetClass), Integer.toString(size)));
            }
            final LockManager lm = LockUtil.getLockManager();
            mainProcessLoop:
            for (String uid : uidList) {
                try (final NamedLock lock = lm.getLock(LockUtil.getLockKey(uid, assetClass))) {
                    lock.lock();
                    try {
                        if (log.isDebugEnabled()) {
                            log.debug(String.format("processing asset %s whith uid %s, progress = %s from %s %s%%", MiscUtil.getSimpleClassName(assetClass), uid, Integer.toString(idx), Integer.toString(size), Math.round(((double) idx) * 100.00 / size)));
                        }
                        idx++;
                        try {
                            if (isToBeStopped()) return false;
                            PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                            try {
                                PhysicalAssetData<A> primaryAsset = primaryAssetPhysicalStorage.loadAsset(assetClass, uid, primarySession);
                                // The null-asset check comes before the absence check, so a loaded
                                // wrapper without an asset is reported as an error rather than as
                                // missing.
                                if (primaryAsset != null && primaryAsset.getAsset() == null) {
                                    throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                                }
                                if (primaryAsset == null) {
                                    log.warn(String.format("asset isn't found: class %s, uid %s", assetClass.getName(), uid));
                                    continue;
                                }
                                final PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                                try {
                                    boolean constraintCaught = false;
                                    transactionLoop:
                                    for (; ; ) {
                                        PhysicalAssetData<A> secondaryAsset = secondaryAssetPhysicalStorage.loadAsset(assetClass, uid, secondarySession);
                                        if (secondaryAsset != null && secondaryAsset.getAsset() == null) {
                                            throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                                        }
                                        if (!isAssetsEquals(primaryAsset, secondaryAsset)) {
                                            boolean commited = false;
                                            primaryAsset.getContext().clear();
                                            // An asset without a modification date gets the
                                            // current time on the in-memory primary copy before
                                            // the save, so the secondary record is written with a
                                            // date. Nothing here writes back to the primary
                                            // storage.
                                            if (primaryAsset.getAsset().getModified() == null) {
                                                primaryAsset.getAsset().setModified(new Date());
                                            }
                                            try {
                                                secondarySession.begin();
                                                secondaryAssetPhysicalStorage.saveAsset(primaryAsset, secondaryAsset, secondarySession);
                                                secondarySession.commit();
                                                commited = true;
                                            } catch (ConstraintViolationException violation) {
                                                if (secondaryAsset == null && !constraintCaught) {
                                                    constraintCaught = true;
                                                    continue transactionLoop;
                                                }
                                                throw violation;
                                            } finally {
                                                if (!commited) secondarySession.rollback();
                                            }
                                            primaryAsset.getContext().clear();
                                        }
                                        // Reached when the assets are equal or after a successful
                                        // save. Only the retry path continues the loop.
                                        break;
                                    }
                                } finally {
                                    secondarySession.close();
                                }
                            } finally {
                                primarySession.close();
                            }
                        } catch (Throwable t) {
                            if (config.isStopOnError()) throw t;
                            errorCount.incrementAndGet();
                            log.error(String.format("error in task (class %s, uid %s): %s", assetClass.getName(), uid, t.toString()), t);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", assetClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }
        if (config.isSecondPass()) {
            if (log.isDebugEnabled())
                log.debug(String.format("starting second pass for asset %s, startDate = %s, endDate = %s", MiscUtil.getSimpleClassName(assetClass), part.getFrom(), part.getTo()));
            if (config.isRightSecondPass()) {
                Collection<String> secondaryUidList;
                PhysicalStorageSession secondaryUidsSession = secondaryPhysicalStorage.createSession(null);
                try {
                    secondaryUidList = secondaryAssetPhysicalStorage.getAssetUids(assetClass, part.getFrom(), part.getTo(), SortOrder.DESC, null, secondaryUidsSession);
                } finally {
                    secondaryUidsSession.close();
                }
                int idx = 0;
                int size = secondaryUidList.size();
                if (log.isDebugEnabled()) {
                    log.debug(String.format("got %s uids of asset %s to proceed", MiscUtil.getSimpleClassName(assetClass), Integer.toString(size)));
                }
                for (String uid : secondaryUidList) {
                    try {
                        if (log.isDebugEnabled()) {
                            log.debug(String.format("processing asset %s whith uid %s, progress = %s from %s %s%%", MiscUtil.getSimpleClassName(assetClass), uid, Integer.toString(idx), Integer.toString(size), Math.round(((double) idx) * 100.00 / size)));
                        }
                        idx++;
                        if (isToBeStopped()) return false;
                        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                        try {
                            // Checks existence without loading the primary asset. The secondary
                            // session is opened only when the primary lacks the uid.
                            boolean exists = primaryAssetPhysicalStorage.isAssetExist(assetClass, uid, primarySession);
                            if (!exists) {
                                PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                                try {
                                    PhysicalAssetData<A> secondaryAsset = secondaryAssetPhysicalStorage.loadAsset(assetClass, uid, secondarySession);
                                    if (secondaryAsset != null && secondaryAsset.getAsset() == null) {
                                        throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                                    }
                                    if (secondaryAsset != null) {
                                        boolean commited = false;
                                        try {
                                            secondarySession.begin();
                                            secondaryAssetPhysicalStorage.deleteAsset(secondaryAsset, secondarySession);
                                            secondarySession.commit();
                                            commited = true;
                                        } finally {
                                            if (!commited) secondarySession.rollback();
                                        }
                                    }
                                } finally {
                                    secondarySession.close();
                                }
                            }
                        } finally {
                            primarySession.close();
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) throw t;
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", assetClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", assetClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                    }
                }
            } else {
                Collection<DeletedObjectReference> deletedList;
                PhysicalStorageSession primaryDeletedSession = primaryPhysicalStorage.createSession(null);
                try {
                    final SearchQuery searchQuery = new SearchQuery();
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(DeletedObjectReference.Property.refType.name(), assetClass.getName()));
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.ge(DeletedObjectReference.Property.refDeleted.name(), part.getFrom()));
                    searchQuery.getCriteria().getCriterions().add(SearchCriterion.le(DeletedObjectReference.Property.refDeleted.name(), part.getTo()));
                    SearchResult<DeletedObjectReference> searchResult = primaryPhysicalStorage.getAssetStorage().searchAssets(
                            DeletedObjectReference.class, searchQuery, primaryDeletedSession);
                    deletedList = searchResult.getData();
                } finally {
                    primaryDeletedSession.close();
                }
                int idx = 0;
                int size = deletedList.size();
                if (log.isDebugEnabled()) {
                    log.debug(String.format("got %s uids of asset %s to proceed", MiscUtil.getSimpleClassName(assetClass), Integer.toString(size)));
                }
                for (DeletedObjectReference data : deletedList) {
                    try {
                        if (log.isDebugEnabled()) {
                            log.debug(String.format("processing asset %s whith uid %s, progress = %s from %s %s%%", MiscUtil.getSimpleClassName(assetClass), data.getRefUid(), Integer.toString(idx), Integer.toString(size), Math.round(((double) idx) * 100.00 / size)));
                        }
                        idx++;
                        if (isToBeStopped()) return false;
                        PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                        try {
                            // Deletion records are applied without consulting the primary, as in
                            // the dictionary path.
                            PhysicalAssetData<A> secondaryAsset = secondaryAssetPhysicalStorage.loadAsset(assetClass, data.getRefUid(), secondarySession);
                            if (secondaryAsset != null && secondaryAsset.getAsset() == null) {
                                throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), data.getRefUid()));
                            }
                            if (secondaryAsset != null) {
                                boolean commited = false;
                                try {
                                    secondarySession.begin();
                                    secondaryAssetPhysicalStorage.deleteAsset(secondaryAsset, secondarySession);
                                    secondarySession.commit();
                                    commited = true;
                                } finally {
                                    if (!commited) secondarySession.rollback();
                                }
                            }
                        } finally {
                            secondarySession.close();
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) throw t;
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", assetClass.getName(), data.getRefUid(), t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", assetClass.getName(), data.getRefUid(), ExceptionUtil.getExceptionStackTrace(t)));
                    }
                }
            }
        }
        return true;
    }

    /**
     * Repairs bulk dictionaries as whole units, once per run rather than once per window. Each
     * dictionary type in the primary metadata is compared with the secondary by modification date
     * and replaced through updateData when it differs. The second pass deletes secondary data
     * whose type the primary no longer has. A failure for one type is logged and counted and the
     * next type is processed, unless stopOnError is set.
     */
    protected boolean processBulkDictionaryStorage(PhysicalStorage primaryPhysicalStorage, PhysicalStorage secondaryPhysicalStorage, LongRunningTask.EventsCallback callback) throws Throwable {
        BulkDictionaryPhysicalStorage primaryBulkDictionaryPhysicalStorage = primaryPhysicalStorage.getBulkDictionaryStorage();
        BulkDictionaryPhysicalStorage secondaryBulkDictionaryPhysicalStorage = secondaryPhysicalStorage.getBulkDictionaryStorage();
        if (config.isFirstPass()) {
            List<PhysicalBulkDictionaryMetadata<?>> primaryMetadataList;
            PhysicalStorageSession primaryUidsSession = primaryPhysicalStorage.createSession(null);
            try {
                primaryMetadataList = primaryBulkDictionaryPhysicalStorage.loadMetadata(primaryUidsSession);
            } finally {
                primaryUidsSession.close();
            }
            for (PhysicalBulkDictionaryMetadata<?> primaryMetadata : primaryMetadataList) {
                try {
                    if (isToBeStopped()) return false;
                    PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                    try {
                        @SuppressWarnings({"unchecked", "rawtypes"})
                        PhysicalBulkDictionaryData primaryData = primaryBulkDictionaryPhysicalStorage.loadData(primaryMetadata.getDictionaryType(), primarySession);
                        PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                        try {
                            @SuppressWarnings({"unchecked", "rawtypes"})
                            PhysicalBulkDictionaryData secondaryData = secondaryBulkDictionaryPhysicalStorage.loadData(primaryMetadata.getDictionaryType(), secondarySession);
                            // A missing secondary counts as different. updateData receives the
                            // current secondary data, which is null when the secondary has none.
                            if (!isBulkDictionariesEquals(primaryData, secondaryData)) {
                                boolean commited = false;
                                primaryData.getContext().clear();
                                try {
                                    secondarySession.begin();
                                    secondaryBulkDictionaryPhysicalStorage.updateData(primaryData, secondaryData, secondarySession);
                                    secondarySession.commit();
                                    commited = true;
                                } finally {
                                    if (!commited) secondarySession.rollback();
                                }
                                primaryData.getContext().clear();
                            }
                        } finally {
                            secondarySession.close();
                        }
                    } finally {
                        primarySession.close();
                    }
                } catch (Throwable t) {
                    if (config.isStopOnError()) throw t;
                    errorCount.incrementAndGet();
                    log.error(String.format("error in task (class %s, dictType %s): %s", PhysicalBulkDictionaryMetadata.class.getSimpleName(), primaryMetadata.getDictionaryType() != null ? primaryMetadata.getDictionaryType().getName() : "null", t.toString()), t);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, dictType {1}: {2}", PhysicalBulkDictionaryMetadata.class.getSimpleName(), primaryMetadata.getDictionaryType() != null ? primaryMetadata.getDictionaryType().getName() : "null", ExceptionUtil.getExceptionStackTrace(t)));
                }
            }
        }
        if (config.isSecondPass()) {
            List<PhysicalBulkDictionaryMetadata<?>> secondaryMetadataList;
            PhysicalStorageSession secondaryUidsSession = secondaryPhysicalStorage.createSession(null);
            try {
                secondaryMetadataList = secondaryBulkDictionaryPhysicalStorage.loadMetadata(secondaryUidsSession);
            } finally {
                secondaryUidsSession.close();
            }
            for (PhysicalBulkDictionaryMetadata<?> secondaryMetadata : secondaryMetadataList) {
                try {
                    if (isToBeStopped()) return false;
                    PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                    try {
                        // A type is deleted from the secondary only when the primary returns no
                        // data for it at all.
                        PhysicalBulkDictionaryData<?> primaryData = primaryBulkDictionaryPhysicalStorage.loadData(secondaryMetadata.getDictionaryType(), primarySession);
                        if (primaryData == null) {
                            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                            try {
                                @SuppressWarnings({"unchecked", "rawtypes"})
                                PhysicalBulkDictionaryData secondaryData = secondaryBulkDictionaryPhysicalStorage.loadData(secondaryMetadata.getDictionaryType(), secondarySession);
                                if (secondaryData != null) {
                                    boolean commited = false;
                                    try {
                                        secondarySession.begin();
                                        secondaryBulkDictionaryPhysicalStorage.deleteData(secondaryData, secondarySession);
                                        secondarySession.commit();
                                        commited = true;
                                    } finally {
                                        if (!commited) secondarySession.rollback();
                                    }
                                }
                            } finally {
                                secondarySession.close();
                            }
                        }
                    } finally {
                        primarySession.close();
                    }
                } catch (Throwable t) {
                    if (config.isStopOnError()) throw t;
                    errorCount.incrementAndGet();
                    log.error(String.format("error in task (class %s, dictType %s): %s", PhysicalBulkDictionaryMetadata.class.getSimpleName(), secondaryMetadata.getDictionaryType() != null ? secondaryMetadata.getDictionaryType().getName() : "null", t.toString()), t);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, dictType {1}: {2}", PhysicalBulkDictionaryMetadata.class.getSimpleName(), secondaryMetadata.getDictionaryType() != null ? secondaryMetadata.getDictionaryType().getName() : "null", ExceptionUtil.getExceptionStackTrace(t)));
                }
            }
        }
        return true;
    }

    /**
     * Synchronizes the key-value DB properties directly through the property storages, without
     * sessions or locks. Both key maps are read once up front, and both passes work from that
     * snapshot. The first pass writes each primary value that differs, passing the old secondary
     * value along. The second pass passes null for every secondary key the primary lacks. For
     * example, primary {a=1} and secondary {a=2, b=3} lead to putDbProperty(a, 1, 2) and then
     * putDbProperty(b, null, 3).
     */
    @SuppressWarnings("unchecked")
    protected <D extends BaseDictionary> boolean processDBPropertiesStorage(final PhysicalStorage primaryPhysicalStorage,
                                                                            final PhysicalStorage secondaryPhysicalStorage,
                                                                            final LongRunningTask.EventsCallback callback) throws Throwable {
        final DBPropertiesPhysicalStorage primaryDBPropertiesPhysicalStorage = primaryPhysicalStorage.getDBPropertiesStorage();
        final DBPropertiesPhysicalStorage secondaryDBPropertiesPhysicalStorage = secondaryPhysicalStorage.getDBPropertiesStorage();
        final Map<String, String> primaryKeys = primaryDBPropertiesPhysicalStorage.getAllKeys();
        final Map<String, String> secondaryKeys = secondaryDBPropertiesPhysicalStorage.getAllKeys();
        //перенос
        if (config.isFirstPass()) {
            for (Map.Entry<String, String> entry : primaryKeys.entrySet()) {
                // The stop check runs once per key. Returning false leaves
                // isDBPropertiesStorageProcessed unset, so a resumed run repeats this job.
                if (isToBeStopped()) return false;
                final String key = entry.getKey();
                final String primaryValue = entry.getValue();
                try {
                    final String secondaryValue = secondaryKeys.get(key);
                    if (!isObjectsEquals(primaryValue, secondaryValue)) {
                        secondaryDBPropertiesPhysicalStorage.putDbProperty(key, primaryValue, secondaryValue);
                    }
                } catch (Throwable t) {
                    if (config.isStopOnError()) throw t;
                    errorCount.incrementAndGet();
                    log.error(String.format("error in task (class %s, key %s, value %s): %s", "DBProperties", String.valueOf(key), String.valueOf(primaryValue), t.toString()), t);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, key {1}, value {2}: {3}", "DbProperties", String.valueOf(key), String.valueOf(primaryValue), ExceptionUtil.getExceptionStackTrace(t)));
                }
            }
        }
        //удаление
        if (config.isSecondPass()) {
            // Iterates over a copy of the entries, so the loop does not depend on the secondary
            // map staying unchanged while putDbProperty runs.
            for (Map.Entry<String, String> entry : new ArrayList<>(secondaryKeys.entrySet())) {
                if (isToBeStopped()) return false;
                final String key = entry.getKey();
                try {
                    if (!primaryKeys.containsKey(key)) {
                        secondaryDBPropertiesPhysicalStorage.putDbProperty(key, null, entry.getValue());
                    }
                } catch (Throwable t) {
                    if (config.isStopOnError()) throw t;
                    errorCount.incrementAndGet();
                    log.error(String.format("error in task (class %s, key %s): %s", "DBProperties", String.valueOf(key), String.valueOf(t)), t);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, key {1}: {2}", PhysicalBulkDictionaryMetadata.class.getSimpleName(), String.valueOf(key), ExceptionUtil.getExceptionStackTrace(t)));
                }
            }
        }
        return true;
    }

    /**
     * Routes one class and window to the dictionary, entity or asset routine, testing
     * BaseDictionary first. The boolean result tells the caller whether the class finished the
     * window or was cut short by a stop. Marker classes must be removed before calling, since they
     * match none of the branches.
     */
    protected boolean processEntityType(PhysicalStorage primaryStorage, PhysicalStorage secondaryStorage, Class<?> clazz, Part part, final LongRunningTask.EventsCallback callback) throws Throwable {
        if (BaseDictionary.class.isAssignableFrom(clazz))
            //noinspection unchecked,rawtypes
            return processDictionaryStorage(primaryStorage, secondaryStorage, part, (Class<? extends BaseDictionary>) clazz, callback);
        else if (BaseEntity.class.isAssignableFrom(clazz))
            //noinspection unchecked,rawtypes
            return processEntityStorage(primaryStorage, secondaryStorage, part, (Class<? extends BaseEntity>) clazz, callback);
        else if (BaseAsset.class.isAssignableFrom(clazz))
            //noinspection unchecked,rawtypes
            return processAssetStorage(primaryStorage, secondaryStorage, part, (Class<? extends BaseAsset>) clazz, callback);
        else
            throw new IllegalArgumentException("Wrong class for repair task: " + clazz);
    }

    /**
     * Runs after all windows are repaired, on the same pool. First, one job per window removes
     * secondary index rows of the selected index types for objects recorded as deleted in that
     * window. Once that phase completes, one job per index type and window re-copies index rows.
     * Progress is set to 90 before the phases, 95 between them and 100 after. Each job counts down
     * its latch in finally, and a failing job is logged, counted, and may stop the task when
     * stopOnError is set.
     */
    private void moveIdfsIndex(ExecutorServiceFacade service, PhysicalStorage primaryStorage, PhysicalStorage secondaryStorage, LongRunningTask.EventsCallback callback) throws ClassNotFoundException, InterruptedException {
        callback.updateProgress((byte) 90);
        final Collection<Class<?>> indexTypeList = getIdfsIndexTypeList();
        CountDownLatch count = new CountDownLatch(partList.size());
        for (final Part part : partList) {
            service.submit(() -> {
                try {
                    processDeletedIndexType(primaryStorage, secondaryStorage, part, indexTypeList, callback);
                } catch (Throwable t) {
                    errorCount.incrementAndGet();
                    log.error("error in task", t);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта: {0}", ExceptionUtil.getExceptionStackTrace(t)));
                    if (config.isStopOnError() && !isToBeStopped()) {
                        log.debug("stop task");
                        try {
                            stop();
                        } catch (Exception e) {
                            log.error("unable to stop task", e);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
                        }
                    }
                } finally {
                    count.countDown();
                }
            });
        }
        // Waits for the deletion phase of every window before the copy phase begins. An interrupt
        // here propagates out of doJob, whose finally disposes the pool.
        count.await();
        callback.updateProgress((byte) 95);
        // One count per submitted job; for example, 3 windows and 4 index types give a latch of
        // 12.
        CountDownLatch count2 = new CountDownLatch(partList.size() * indexTypeList.size());
        for (final Class<?> indexType : indexTypeList) {
            for (final Part part : partList) {
                service.submit(() -> {
                    try {
                        // The raw cast lets the wildcard class satisfy processIndexType's bounded
                        // type parameters.
                        processIndexType(primaryStorage, secondaryStorage, part, (Class) indexType, callback);
                    } catch (Throwable t) {
                        errorCount.incrementAndGet();
                        log.error("error in task", t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", indexType.getName(), ExceptionUtil.getExceptionStackTrace(t)));
                        if (config.isStopOnError() && !isToBeStopped()) {
                            log.debug("stop task");
                            try {
                                stop();
                            } catch (Exception e) {
                                log.error("unable to stop task", e);
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
                            }
                        }
                    } finally {
                        count2.countDown();
                    }
                });
            }
        }
        count2.await();
        callback.updateProgress((byte) 100);
    }

    /**
     * Re-copies one index class for one window. It searches the primary for index entries whose
     * modified value lies between the window bounds and gathers their source references. Then, for
     * each object and under that object's named lock, it deletes the secondary rows and saves the
     * primary rows in a single secondary transaction. A per-object failure rolls back only that
     * object's transaction, and unless stopOnError is set the loop moves on.
     */
    private <E extends BaseEntity, I extends EntityIndex<E>> void processIndexType(PhysicalStorage primaryPhysicalStorage, PhysicalStorage secondaryPhysicalStorage,
                                                                                   Part part, final Class<I> indexClass, final LongRunningTask.EventsCallback callback) throws Exception {
        if (log.isDebugEnabled())
            log.debug(String.format("starting move index for %s, startDate = %s, endDate = %s", MiscUtil.getSimpleClassName(indexClass), part.getFrom(), part.getTo()));
        EntityPhysicalStorage primaryEntityPhysicalStorage = primaryPhysicalStorage.getEntityStorage();
        EntityPhysicalStorage secondaryEntityPhysicalStorage = secondaryPhysicalStorage.getEntityStorage();
        Collection<EntityReference> refList = new HashSet<>();
        PhysicalStorageSession primaryUidsSession = primaryPhysicalStorage.createSession(null);
        try {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.between("modified", part.getFrom(), part.getTo()));
            final SearchResult<I> result = primaryEntityPhysicalStorage.searchEntity(indexClass, query, primaryUidsSession);
            // Several index entries can point to the same source, and the HashSet collapses them
            // so each object is handled once.
            result.getData().stream().map(EntityIndex::getSource).forEach(refList::add);
        } finally {
            primaryUidsSession.close();
        }
        int idx = 0;
        int size = refList.size();
        if (log.isDebugEnabled()) {
            log.debug(String.format("got %s uids of index %s to proceed", Integer.toString(size), MiscUtil.getSimpleClassName(indexClass)));
        }
        final LockManager lm = LockUtil.getLockManager();
        for (final EntityReference ref : refList) {
            final String uid = ref.getUid();
            try (final NamedLock lock = lm.getLock(LockUtil.getLockKey(ref))) {
                lock.lock();
                try {
                    if (log.isDebugEnabled()) {
                        log.debug(String.format("processing move index %s whith uid %s, progress = %s from %s %s%%", MiscUtil.getSimpleClassName(indexClass), uid, Integer.toString(idx), Integer.toString(size), Math.round(((double) idx) * 100.00 / size)));
                    }
                    idx++;
                    try {
                        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                        try {
                            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                            try {
                                boolean commited = false;
                                try {
                                    secondarySession.begin();
                                    deleteEntityIndex(secondaryEntityPhysicalStorage, secondarySession, indexClass, uid);
                                    saveEntityIndexStorage(primaryEntityPhysicalStorage, primarySession, secondaryEntityPhysicalStorage, secondarySession, indexClass, uid);
                                    secondarySession.commit();
                                    commited = true;
                                } finally {
                                    if (!commited) secondarySession.rollback();
                                }
                            } finally {
                                secondarySession.close();
                            }
                        } finally {
                            primarySession.close();
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) throw t;
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, index %s, uid %s): %s", ref.getType().getName(), indexClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}", ref.getType().getName(), indexClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                    }
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    /**
     * For one window, finds every deletion record in the primary whose refDeleted lies in the
     * window, for any object type. For each record it deletes, in one secondary transaction, the
     * rows of the index classes that are registered for the object's class and also listed in
     * indexTypeList. A failing deletion is reported and the next handler runs, unless stopOnError
     * is set. There is no per-object catch around the transaction, so an exception that escapes it
     * ends the whole window.
     */
    private <T extends BaseEntity> void processDeletedIndexType(final PhysicalStorage primaryPhysicalStorage,
                                                                final PhysicalStorage secondaryPhysicalStorage,
                                                                final Part part,
                                                                final Collection<Class<?>> indexTypeList,
                                                                final LongRunningTask.EventsCallback callback) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug(String.format("starting delete indexes, startDate = %s, endDate = %s", part.getFrom(), part.getTo()));
        }
        EntityPhysicalStorage secondaryEntityPhysicalStorage = secondaryPhysicalStorage.getEntityStorage();
        AssetPhysicalStorage primaryAssetPhysicalStorage = primaryPhysicalStorage.getAssetStorage();
        Collection<DeletedObjectReference> refDeletedList;
        PhysicalStorageSession primaryDeletedUidsSession = primaryPhysicalStorage.createSession(null);
        try {
            final SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.between("refDeleted", part.getFrom(), part.getTo()));
            SearchResult<DeletedObjectReference> result = primaryAssetPhysicalStorage.searchAssets(DeletedObjectReference.class, query, primaryDeletedUidsSession);
            refDeletedList = result.getData();
        } finally {
            primaryDeletedUidsSession.close();
        }
        int idx = 0;
        int size = refDeletedList.size();
        if (log.isDebugEnabled()) {
            log.debug(String.format("got %s uids of objects to proceed", Integer.toString(size)));
        }
        LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();
        for (DeletedObjectReference ref : refDeletedList) {
            @SuppressWarnings("unchecked")
            final Class<T> entityClass = (Class<T>) ref.getRefType();
            final String uid = ref.getRefUid();
            if (log.isDebugEnabled()) {
                log.debug(String.format("processing delete indexes for %s whith uid %s, progress = %s from %s %s%%", MiscUtil.getSimpleClassName(entityClass), uid, Integer.toString(idx), Integer.toString(size), Math.round(((double) idx) * 100.00 / size)));
            }
            idx++;
            @SuppressWarnings("rawtypes")
            final Collection<IndexHandler<T, EntityIndex<T>>> handlers = storageRegistry.getIndexHandlers(entityClass);
            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
            try {
                boolean commited = false;
                try {
                    secondarySession.begin();
                    for (@SuppressWarnings("rawtypes") final IndexHandler<T, EntityIndex<T>> handler : handlers) {
                        //noinspection rawtypes
                        Class indexClass = handler.getIndexClass();
                        if (!indexTypeList.contains(indexClass))
                            continue;
                        if (indexClass == null) {
                            throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s", handler.getClass().getName(), entityClass.getName()));
                        }
                        try {
                            if (log.isDebugEnabled()) {
                                log.debug(String.format("processing delete index %s whith uid %s", MiscUtil.getSimpleClassName(indexClass), uid));
                            }
                            deleteEntityIndex(secondaryEntityPhysicalStorage, secondarySession, indexClass, uid);
                        } catch (Throwable t) {
                            if (config.isStopOnError()) throw t;
                            errorCount.incrementAndGet();
                            log.error(String.format("error in task (class %s, index %s, uid %s): %s", entityClass.getName(), indexClass.getName(), uid, t.toString()), t);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}", entityClass.getName(), indexClass.getName(), uid, ExceptionUtil.getExceptionStackTrace(t)));
                        }
                    }
                    secondarySession.commit();
                    commited = true;
                } finally {
                    if (!commited) secondarySession.rollback();
                }
            } finally {
                secondarySession.close();
            }
        }
    }

    /**
     * Selects the index classes whose indexed entity class is ExportDocument, ArchivedBooking or
     * BaseFileDocument, or a subclass of one of them; these are the types moveIdfsIndex handles.
     * Class.forName fails with ClassNotFoundException for an id without a loadable class.
     */
    private Collection<Class<?>> getIdfsIndexTypeList() throws ClassNotFoundException {
        final Collection<Class<?>> result = new HashSet<>();
        MetaRegistry metaRegistry = MetaRegistry.get();
        for (final IndexType indexType : metaRegistry.getIndexes().values()) {
            Class<?> entityClazz = Class.forName(indexType.getEntityId());
            if (ExportDocument.class.isAssignableFrom(entityClazz)
                    || ArchivedBooking.class.isAssignableFrom(entityClazz)
                    || BaseFileDocument.class.isAssignableFrom(entityClazz)) {
                result.add(Class.forName(indexType.getId()));
            }
        }
        return result;
    }

    /**
     * Returns a new SimpleDateFormat on each call, since that class is not safe to share between
     * threads. The pattern prints day, month, year, then hours, minutes, seconds and milliseconds.
     */
    private static DateFormat createDateTimeFormat() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
    }

    /**
     * Main entry point. It resolves both storages, fixes the date range, reports the run
     * parameters as events, builds the windows, and schedules the work on a fixed pool. The start
     * is the configured date, or else the date computed by getDate; the end is the saved doneTo
     * when resuming, otherwise the current time. DB properties and bulk dictionaries become single
     * jobs, skipped when an earlier run finished them, and every other class gets one job per
     * window.
     */
    @Override
    protected void doJob(final LongRunningTask.EventsCallback callback) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug("task started");
        }
        log.info("Repair procedure started ---------------------------------------------------------------");
        final PhysicalStorage primaryStorage = getPrimaryStorage();
        final PhysicalStorage secondaryStorage = getSecondaryStorage();
        final Date configDate = config.getDate();
        // With no configured date and no records, startDate is null. getPartList then returns no
        // windows, and only the DB-properties and bulk-dictionary jobs can run.
        final Date startDate = configDate != null ? configDate : getDate(config.isUsedCreateDate(), callback);
        // Without doneTo, the end is the time the job started, so windows built from it stop at
        // that moment.
        final Date finishDate = doneTo != null ? doneTo : new Date();
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Параметры запуска:"));
        DateFormat dateTimeFormat = createDateTimeFormat();
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Основное хранилище: {0}", config.getPrimaryStorageUid()));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Вторичное хранилище: {0}", config.getSecondaryStorageUid()));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Дата начала диапазона: {0}",
                startDate != null
                        ? dateTimeFormat.format(startDate) + (configDate != null ? "" : " (вычислена)")
                        : "(вычислить не удалось)"));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Дата окончания диапазона: {0}", dateTimeFormat.format(finishDate)));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Первый проход: {0}", config.isFirstPass() ? "да" : "нет"));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Второй проход: {0}", config.isSecondPass() ? "да" : "нет"));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Полный второй проход: {0}", config.isRightSecondPass() ? "да" : "нет"));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Игнорировать индексы: {0}", config.isIgnoreIndex() ? "да" : "нет"));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Использовать дату создания: {0}", config.isUsedCreateDate() ? "да" : "нет"));
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Индексы для idfs: {0}", config.isMoveIdfsIndexes() ? "да" : "нет"));
        // When resuming, windows cover only the span from startDate up to doneTo, which is the
        // part not yet finished. Otherwise partList is built once and kept if doJob runs again on
        // the same instance.
        if (doneTo != null) {
            partList = getPartList(startDate, doneTo);
        }
        if (partList == null) {
            partList = getPartList(startDate, finishDate);
        }
        Collection<Class<?>> entityTypeList = getEntityTypeList();
        // The marker classes are taken out of the class list and turned into flags, because
        // dedicated routines handle them instead of processEntityType.
        boolean isDbPropertiesProcess = entityTypeList.contains(RepairSecondaryStorageTaskConfiguration.DBPropertiesType.class) && !isDBPropertiesStorageProcessed;
        entityTypeList.remove(RepairSecondaryStorageTaskConfiguration.DBPropertiesType.class);
        boolean isBulkDictionaryProcess = entityTypeList.contains(PhysicalBulkDictionaryData.class) && !isBulkDictionaryStorageProcessed;
        entityTypeList.remove(PhysicalBulkDictionaryData.class);
        final int typeCount = entityTypeList.size();
        if (log.isDebugEnabled()) {
            log.debug(String.format("part count %d, type count %d", partList.size(), typeCount));
        }
        // One pool serves the class-window jobs and later moveIdfsIndex. Disposing it in the
        // finally also covers an interrupt or an exception.
        @SuppressWarnings("resource") final ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class)
                .newFixedThreadPool(getClass().getName(), config.getThreadCount() > 0 ? config.getThreadCount() : 1);
        try {
            // Counts one work unit per window and class, plus one per marker job. maxCount adds
            // 11% for the later index phase; for example, 10 windows, 9 classes and the
            // DB-properties job give 91 units and a maxCount of 101.
            int maxCountWithoutIndex = partList.size() * typeCount + (isDbPropertiesProcess ? 1 : 0) + (isBulkDictionaryProcess ? 1 : 0);
            int maxCount = (int) (maxCountWithoutIndex * 1.11);//учтем индексы
            // For example, a saved total of 101 and a new maxCount of 60 give a doneCount and
            // resumeDelta of 41, so progress continues from 41 of 101. The doneCount restored by
            // fromXML is replaced here by that difference.
            if (totalCount == -1 || totalCount < maxCount) {
                totalCount = maxCount;
            }
            doneCount.set(totalCount - maxCount);
            int resumeDelta = doneCount.get();
            // The latch counts only maxCountWithoutIndex jobs. Each job counts down in its
            // finally, including jobs that skip their work after a stop request.
            final CountDownLatch countDown = new CountDownLatch(maxCountWithoutIndex);
            if (isDbPropertiesProcess) {
                service.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isToBeStopped()) return;
                            try {
                                // processDBPropertiesStorage returns false on a stop request. In
                                // that case the flag stays false and a resumed run repeats the
                                // job.
                                if (processDBPropertiesStorage(primaryStorage, secondaryStorage, callback)) {
                                    isDBPropertiesStorageProcessed = true;
                                    // current comes from the latch count before this job's own
                                    // countDown, which runs later in the finally. Example with
                                    // maxCount 101 and 91 units: the first job to finish sees a
                                    // count of 91, so current is 11, and with resumeDelta 0 the
                                    // progress is 100 * 11 / 101 = 10.
                                    final long current = maxCount - countDown.getCount() + 1;
                                    final byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
                                    callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                    callback.updateProgress(progress);
                                    return;
                                }
                            } catch (final Throwable t) {
                                errorCount.incrementAndGet();
                                log.error("error in task", t);
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", "DBProperties", ExceptionUtil.getExceptionStackTrace(t)));
                                //noinspection ConstantConditions
                                if (config.isStopOnError() && !isToBeStopped()) {
                                    log.debug("stop task");
                                    try {
                                        stop();
                                    } catch (Exception e) {
                                        log.error("unable to stop task", e);
                                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
                                    }
                                }
                            }
                        } finally {
                            countDown.countDown();
                        }
                    }
                });
            }
            if (isBulkDictionaryProcess) {
                service.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isToBeStopped()) return;
                            try {
                                // Same bookkeeping as the DB-properties job, this time for bulk
                                // dictionaries.
                                if (processBulkDictionaryStorage(primaryStorage, secondaryStorage, callback)) {
                                    isBulkDictionaryStorageProcessed = true;
                                    final long current = maxCount - countDown.getCount() + 1;
                                    final byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
                                    callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                    callback.updateProgress(progress);
                                    return;
                                }
                            } catch (final Throwable t) {
                                errorCount.incrementAndGet();
                                log.error("error in task", t);
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", PhysicalBulkDictionaryData.class.getSimpleName(), ExceptionUtil.getExceptionStackTrace(t)));
                                //noinspection ConstantConditions
                                if (config.isStopOnError() && !isToBeStopped()) {
                                    log.debug("stop task");
                                    try {
                                        stop();
                                    } catch (Exception e) {
                                        log.error("unable to stop task", e);
                                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
                                    }
                                }
                            }
                        } finally {
                            countDown.countDown();
                        }
                    }
                });
            }
            // Throttles progress events. With maxCount 101, pd is 5, so a report goes out when
            // current plus resumeDelta is a multiple of 5, when progress reaches 100, when a stop
            // is pending, or when more than five minutes have passed since the last report.
            int pd = Math.max(maxCount / 20, 1);
            final AtomicLong lastUpdate = new AtomicLong(System.currentTimeMillis());
            for (final Part part : partList) {
                // downCount is set to the class count before any job of this window is submitted.
                // Each class that completes without a stop decrements it, so zero marks the window
                // as finished for toXML. A class that throws does not decrement it.
                part.getDownCount().set(typeCount);
                for (final Class<?> entityType : entityTypeList) {
                    service.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (isToBeStopped()) return;
                                try {
                                    if (processEntityType(primaryStorage, secondaryStorage, entityType, part, callback)) {
                                        part.getDownCount().decrementAndGet();
                                        final long current = maxCount - countDown.getCount() + 1;
                                        final byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
                                        if ((current + resumeDelta) % pd != 0 && progress < 100 && !isToBeStopped() && System.currentTimeMillis() - lastUpdate.get() <= 5 * 60 * 1000L) {
                                            return;
                                        }
                                        // lastUpdate is shared by all jobs, so the five-minute
                                        // rule measures time since any job last reported.
                                        lastUpdate.set(System.currentTimeMillis());
                                        callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                        callback.updateProgress(progress);
                                        return;
                                    }
                                } catch (final Throwable t) {
                                    errorCount.incrementAndGet();
                                    log.error("error in task", t);
                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", entityType.getName(), ExceptionUtil.getExceptionStackTrace(t)));
                                    //noinspection ConstantConditions
                                    if (config.isStopOnError() && !isToBeStopped()) {
                                        log.debug("stop task");
                                        try {
                                            stop();
                                        } catch (Exception e) {
                                            log.error("unable to stop task", e);
                                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи"));
                                        }
                                    }
                                }
                            } finally {
                                countDown.countDown();
                            }
                        }
                    });
                }
            }
            // Blocks until every scheduled job has counted down. An interrupt here skips the index
            // phase and taskFinished, while the finally still disposes the pool.
            countDown.await();
            if (config.isMoveIdfsIndexes()) {
                moveIdfsIndex(service, primaryStorage, secondaryStorage, callback);
            }
        } finally {
            service.dispose();
        }
        callback.taskFinished();
        log.info("Repair procedure finished ---------------------------------------------------------------");
        if (log.isDebugEnabled()) {
            log.debug("task finished");
        }
    }

    /**
     * Time window from "from" to "to", plus a countdown of classes still pending. The countdown is
     * -1 until doJob schedules the window, then the class count, and it reaches 0 once every class
     * has completed without a stop.
     */
    protected static class Part {
        private final Date from;
        private final Date to;
        private final AtomicInteger downCount = new AtomicInteger(-1);

        public Part(final Date src, final Date target) {
            this.from = src;
            this.to = target;
        }

        public Date getFrom() {
            return from;
        }

        public Date getTo() {
            return to;
        }

        public AtomicInteger getDownCount() {
            return downCount;
        }
    }

    /**
     * Saves the configuration and the resume state. partList is newest first, so the loop walks
     * the finished windows at its head and stops at the first unfinished one. The from date of the
     * last finished window becomes doneTo, and each finished window adds one to doneCount. For
     * example, windows [12, 36] and [0, 12] with only the first finished save a doneTo of hour 12,
     * and the next run repairs only up to that hour.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        config.toXML(elm);
        XHelper.writeInt(elm, "totalCount", totalCount);
        XHelper.writeBoolean(elm, "isDBPropertiesStorageProcessed", isDBPropertiesStorageProcessed);
        XHelper.writeBoolean(elm, "isBulkDictionaryStorageProcessed", isBulkDictionaryStorageProcessed);
        // Without a newly finished part, the doneTo restored from an earlier run is kept.
        Date date = doneTo;
        if (partList != null) {
            for (Part part : partList) {
                if (part.getDownCount().get() == 0) {
                    date = part.getFrom();
                    doneCount.getAndIncrement();
                } else {
                    break;
                }
            }
        }
        if (date != null) {
            XHelper.writeDate(elm, "doneTo", date);
        }
        XHelper.writeInt(elm, "doneCount", doneCount.get());
    }

    /**
     * Restores the state written by toXML into a fresh configuration object, using the defaults
     * given here (-1, 0 and false) for absent values. partList is not saved, so doJob rebuilds the
     * windows from the restored doneTo.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        config = new RepairSecondaryStorageTaskConfiguration();
        config.fromXML(elm);
        totalCount = XHelper.readInt(elm, "totalCount", -1);
        doneCount.set(XHelper.readInt(elm, "doneCount", 0));
        isDBPropertiesStorageProcessed = XHelper.readBoolean(elm, "isDBPropertiesStorageProcessed", false);
        isBulkDictionaryStorageProcessed = XHelper.readBoolean(elm, "isBulkDictionaryStorageProcessed", false);
        doneTo = XHelper.readDate(elm, "doneTo");
    }

    /**
     * Two absent values are equal. Otherwise both must exist and have equal modification dates;
     * the content itself is not compared.
     */
    protected <D extends BaseDictionary> boolean isBulkDictionariesEquals(PhysicalBulkDictionaryData<D> first, PhysicalBulkDictionaryData<D> second) throws Exception {
        if (first == null) {
            return second == null;
        } else {
            return second != null && isObjectsEquals(first.getModified(), second.getModified());
        }
    }

    /**
     * Same rule for assets, comparing the modification dates of the wrapped assets. When present,
     * the first wrapper must hold a non-null asset, which the callers check beforehand.
     */
    protected <A extends BaseAsset> boolean isAssetsEquals(PhysicalAssetData<A> first, PhysicalAssetData<A> second) throws Exception {
        return first != null
                ? second != null && isObjectsEquals(first.getAsset().getModified(), second.getAsset().getModified())
                : second == null;
    }

    /**
     * Compares uid, creation and modification dates, type, code, deleted flag and data, each
     * through isObjectsEquals, so array or collection data is compared by content.
     */
    protected <D extends BaseDictionary> boolean isDictionariesEqual(PhysicalDictionaryData<D> first, PhysicalDictionaryData<D> second) throws Exception {
        if (first == null) {
            return second == null;
        } else {
            return second != null
                    && isObjectsEquals(first.getUid(), second.getUid())
                    && isObjectsEquals(first.getCreated(), second.getCreated())
                    && isObjectsEquals(first.getModified(), second.getModified())
                    && isObjectsEquals(first.getDictionaryType(), second.getDictionaryType())
                    && isObjectsEquals(first.getCode(), second.getCode())
                    && isObjectsEquals(first.isDeleted(), second.isDeleted())
                    && isObjectsEquals(first.getData(), second.getData());
        }
    }

    /**
     * Versions count as equal when both are absent, or when both exist with equal modification
     * dates. Matching version numbers is left to the caller.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    protected boolean isVersionsEquals(PhysicalVersionMetadataData first, PhysicalVersionMetadataData second) throws Exception {
        if (first == null) {
            return second == null;
        } else {
            return second != null
                    && isObjectsEquals(first.getModified(), second.getModified());
        }
    }

    /**
     * Structural equality. Null equals only null, and runtime classes must match exactly, so a
     * value and an instance of its subclass differ. Arrays are compared element by element,
     * collections by membership, and anything else by equals. For example, two separate int arrays
     * {1, 2} are equal here, although arrays' own equals compares identity.
     */
    protected boolean isObjectsEquals(Object first, Object second) {
        if (first == null) return second == null;
        Class<?> firstClass = first.getClass();
        if (second == null || !firstClass.equals(second.getClass())) {
            return false;
        }
        // A non-null component type marks an array of any kind, primitive arrays included.
        if (firstClass.getComponentType() != null) {
            return isArraysEquals(first, second);
        } else if (Collection.class.isAssignableFrom(firstClass)) {
            return isCollectionsEquals((Collection<?>) first, (Collection<?>) second);
        } else {
            return first.equals(second);
        }
    }

    /**
     * Checks that lengths match, then reads elements reflectively, which boxes primitives, and
     * recurses through isObjectsEquals, so nested arrays and collections are compared by content
     * too.
     */
    protected boolean isArraysEquals(Object first, Object second) {
        if (first == null) return second == null;
        if ((second == null || !first.getClass().equals(second.getClass()))) {
            return false;
        }
        int firstLength = Array.getLength(first);
        if (firstLength != Array.getLength(second)) {
            return false;
        }
        for (int i = 0; i < firstLength; i++) {
            if (!isObjectsEquals(Array.get(first, i), Array.get(second, i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order-insensitive comparison: same class and size, and each element of first must equal some
     * element of second, at quadratic cost. Multiplicity is not compared; [a, a, b] and [a, b, b]
     * pass, since both hold three elements and every element of the first occurs in the second.
     */
    protected boolean isCollectionsEquals(Collection<?> first, Collection<?> second) {
        if (first == null) return second == null;
        if ((second == null || !first.getClass().equals(second.getClass()))) {
            return false;
        }
        int firstLength = first.size();
        if (firstLength != second.size()) {
            return false;
        }
        for (Object firstObj : first) {
            boolean f = false;
            for (Object secondObj : second) {
                if (isObjectsEquals(firstObj, secondObj)) {
                    f = true;
                    break;
                }
            }
            if (!f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps the first loaded version as a one-element metadata list. It is called only when
     * getVersionsCount() is 1 and reads element 0 of the loaded versions, so that list must hold
     * at least one element.
     */
    private List<PhysicalVersionMetadataData> getVersions(final PhysicalEntityData<?> data) {
        final List<PhysicalVersionMetadataData> result = new ArrayList<>();
        result.add(data.getVersions().get(0));
        return result;
    }
}
