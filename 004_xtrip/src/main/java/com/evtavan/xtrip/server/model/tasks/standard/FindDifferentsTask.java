/*
 * Compares two physical storages, a primary and a secondary, and records every entity, entity
 * version and index, dictionary, asset, bulk dictionary and DB property that differs, exists only
 * in the primary ("new") or exists only in the secondary ("unnecessary"). doJob splits the time
 * range into Parts with getPartList, then runs one pool job per part and type, plus one job each
 * for DB properties and bulk dictionaries, and waits on a latch. Worker threads share the result
 * lists, capped by getMaxResultCount, and the atomic counters. toXML and fromXML carry finished
 * work over, so a resumed run continues from doneTo. configure or fromXML must set config before
 * doJob runs.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.DictionaryType;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.FindDifferentsTaskConfiguration;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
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
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * The worker runnables of doJob and getDate all touch this instance's state, so results go into
 * copy-on-write lists and counts into atomic integers. partList, totalCount, doneCount and doneTo
 * are written by doJob, toXML and fromXML, never by the worker runnables.
 */
@SuppressWarnings({"StringBufferReplaceableByString", "JavaDoc"})
public class FindDifferentsTask extends BaseLongRunningTask<FindDifferentsTaskConfiguration> {
    // Set by configure or by fromXML; almost every method reads it, so one of those two must run
    // before doJob.
    protected FindDifferentsTaskConfiguration config;
    // Time windows ordered newest first, as getPartList builds them; null until doJob first runs.
    // toXML reads each part's downCount to decide which results are kept and how far doneTo
    // advances.
    private List<Part> partList = null;
    // Number of jobs in the whole task across resumes; -1 means no run has computed it yet. doJob
    // only ever raises it, so it stays the job count of the first, largest run.
    private int totalCount = -1;
    // Jobs finished before the current run; doJob derives it as totalCount minus this run's job
    // count, toXML adds finished leading parts, and fromXML restores it.
    private int doneCount = 0;
    // Lower bound of the newest contiguous span of finished parts, restored by fromXML; when set,
    // doJob builds parts going back from it instead of from the current time.
    protected Date doneTo;
    // Set once the DB properties comparison has run; toXML saves its results only while it is
    // true, and doJob skips DB properties on a resumed run that restored it as true.
    protected volatile boolean isDBPropertiesStorageProcessed = false;
    // Set only when the bulk dictionary comparison ran without being stopped; it gates that job in
    // doJob and its results in toXML in the same way.
    protected volatile boolean isBulkDictionaryStorageProcessed = false;
    // Each counter counts every difference found, including those whose text line was not stored
    // because the matching list was already at the cap, so a total can exceed the number of listed
    // lines.
    protected final AtomicInteger entityStorageResultCount = new AtomicInteger();
    protected final AtomicInteger indexStorageResultCount = new AtomicInteger();
    protected final AtomicInteger dictionaryStorageResultCount = new AtomicInteger();
    protected final AtomicInteger assetStorageResultCount = new AtomicInteger();
    protected final AtomicInteger bulkDictionaryStorageResultCount = new AtomicInteger();
    protected final AtomicInteger dbPropertiesStorageResultCount = new AtomicInteger();
    // Text lines per storage kind, each tied to the Part that produced it so toXML can leave out
    // lines from parts that did not finish; lines restored from XML carry a null part.
    private final List<Result> entityStorageResult = new CopyOnWriteArrayList<Result>();
    private final List<Result> indexStorageResult = new CopyOnWriteArrayList<Result>();
    private final List<Result> dictionaryStorageResult = new CopyOnWriteArrayList<Result>();
    private final List<Result> assetStorageResult = new CopyOnWriteArrayList<Result>();
    // Bulk dictionaries and DB properties are compared once per task rather than per time window,
    // so their lines are plain strings with no Part.
    private final List<String> bulkDictionaryStorageResult = new CopyOnWriteArrayList<String>();
    private final List<String> dbPropertiesStorageResult = new CopyOnWriteArrayList<String>();
    // Incremented by the per-uid and per-job error handlers that keep going instead of rethrowing.
    protected AtomicInteger errorCount = new AtomicInteger();

    @Override
    public void configure(FindDifferentsTaskConfiguration configuration) throws Exception {
        config = configuration;
    }

    // Resolves the configured primary uid through the logical storage registry; fails fast with
    // IllegalStateException when the uid is unset or not registered, before any session is opened.
    protected PhysicalStorage getPrimaryStorage() {
        LogicalStorageRegistry registry = LogicalStorageRegistry.get();
        String uid = config.getPrimaryStorageUid();
        if (uid == null) {
            throw new IllegalStateException("Primary storage not defined");
        }
        PhysicalStorage storage = registry.getStorage(uid);
        if (storage == null) {
            throw new IllegalStateException("Primary storage not found: " + uid);
        }
        return storage;
    }

    // Same lookup as getPrimaryStorage for the secondary uid, with the same IllegalStateException
    // cases.
    protected PhysicalStorage getSecondaryStorage() {
        LogicalStorageRegistry registry = LogicalStorageRegistry.get();
        String uid = config.getSecondaryStorageUid();
        if (uid == null) {
            throw new IllegalStateException("Secondary storage not defined");
        }
        PhysicalStorage storage = registry.getStorage(uid);
        if (storage == null) {
            throw new IllegalStateException("Secondary storage not found: " + uid);
        }
        return storage;
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.FindDifferentsTask_description);
    }

    // Cuts the span from date (or the current time when date is null) back to the configured date
    // into windows of config.getHours() hours, newest first. Example with hours 24, start T and
    // configured date T-36h: the first part is [T-24h, T]; the second would start at T-48h, which
    // is clamped to T-36h, giving [T-36h, T-24h]; then current falls to T-48h and the loop ends.
    // The list is empty when there is no configured date and none can be found, or when the start
    // is not after the configured date.
    protected List<Part> getPartList(Date date, boolean isUsedCreateDate, LongRunningTask.EventsCallback callback) throws Exception {
        List<Part> result = new ArrayList<Part>();
        // Without a configured date, the earliest date found across all types in both storages
        // (getDate) is used as the lower bound.
        Date configDate = config.getDate();
        if (configDate == null) {
            configDate = getDate(isUsedCreateDate, callback);
        }
        // Both storages had no dated records of any compared type, so there is nothing to split.
        if (configDate == null) {
            return result;
        }
        int ch = config.getHours();
        // A positive setting is used as is, -1 means one window covering the whole span
        // (Integer.MAX_VALUE hours, then clamped by the check below), and 0 or any other negative
        // value falls back to 24 hours.
        int hours = (ch > 0) ? ch : ((ch != -1) ? 24 : Integer.MAX_VALUE);
        Calendar current = Calendar.getInstance();
        if (date != null) {
            current.setTime(date);
        }
        Calendar next = Calendar.getInstance();
        // Windows are produced only while current is strictly after the configured date, so the
        // last window always starts exactly at that date.
        while (current.getTimeInMillis() > configDate.getTime()) {
            next.setTimeInMillis(current.getTimeInMillis());
            next.add(Calendar.HOUR, -hours);
            // Clamping keeps the oldest window from reaching below the configured date.
            if (next.getTimeInMillis() < configDate.getTime()) {
                next.setTimeInMillis(configDate.getTime());
            }
            // Consecutive windows share their boundary instant: this part's lower bound equals the
            // next part's upper bound.
            result.add(new Part(next.getTime(), current.getTime()));
            current.add(Calendar.HOUR, -hours);
        }
        return result;
    }

    /**
     * Проверка одновременно на обоих хранилищах
     */
    protected Date getDate(boolean isUsedCreateDate, final LongRunningTask.EventsCallback callback) throws Exception {
        // For every dated type, finds in both storages the newest record's date and takes the
        // older of the two, then returns the earliest such date over all types, or null when no
        // type has any record. The two marker classes are removed first because bulk dictionaries
        // and DB properties carry no dates here. Each type runs as a pool job with its own pair of
        // sessions; a failed type is counted, logged and reported, and only stops the whole task
        // when stopOnError is set.
        Collection<Class<?>> entityTypeList = getEntityTypeList();
        entityTypeList.remove(PhysicalBulkDictionaryData.class);
        entityTypeList.remove(FindDifferentsTaskConfiguration.DBPropertiesType.class);
        final PhysicalStorage primaryPhysicalStorage = getPrimaryStorage();
        final PhysicalStorage secondaryPhysicalStorage = getSecondaryStorage();
        Date result = null;
        // A concurrent deque because pool threads add to it while this thread later reads it.
        final Collection<Date> dateList = new LinkedBlockingDeque<Date>();
        // Pool size is the configured thread count, or 1 when that setting is zero or negative.
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(this.getClass().getName(),
                (config.getThreadCount() > 0) ? config.getThreadCount() : 1);
        // One latch count per type; each job counts down in its outer finally, so await returns
        // even when a job exits early on stop or fails.
        final CountDownLatch countDown = new CountDownLatch(entityTypeList.size());
        try {
            for (final Class<?> entityType : entityTypeList) {
                service.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A stop request skips the remaining types; the finally block still
                            // releases the latch.
                            if (isToBeStopped()) {
                                return;
                            }
                            try {
                                // Each job opens its own sessions so no session is shared between
                                // threads; the secondary one is closed before the primary one.
                                PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                                try {
                                    PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                                    try {
                                        Date typeDate = getEntityTypeDate(primaryPhysicalStorage, primarySession, secondaryPhysicalStorage, secondarySession, entityType, isUsedCreateDate);
                                        // A type with records in neither storage contributes
                                        // nothing.
                                        if (typeDate != null) {
                                            dateList.add(typeDate);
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
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                        "Возникла ошибка при обработке объекта {0}: {1}", t, entityType.getName(), t.toString()));
                                // The check on isToBeStopped keeps a second failing type from
                                // calling stop again once the task is already stopping.
                                if (config.isStopOnError() && (!isToBeStopped())) {
                                    log.debug("stop task");
                                    try {
                                        stop();
                                    } catch (Exception e) {
                                        log.error("unable to stop task", e);
                                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                                "Возникла ошибка при остановке задачи", t));
                                    }
                                }
                            }
                        } finally {
                            countDown.countDown();
                        }
                    }
                });
            }
            // Waiting before dispose keeps the pool alive until every submitted job has finished
            // or bailed out.
            countDown.await();
        } finally {
            service.dispose();
        }
        // Picks the earliest collected date; for example, dates T-5h and T-2h yield T-5h.
        for (Date typeDate : dateList) {
            if ((typeDate != null) &&
                    ((result == null) || (result.after(typeDate)))) {
                result = typeDate;
            }
        }
        return result;
    }

    // Chooses the date lookup by the class's base type; BaseDictionary is tested before
    // BaseEntity, so a class assignable to both is handled as a dictionary. Assets always use
    // their modified date, since isUsedCreateDate is not passed on to them. Any other class raises
    // IllegalArgumentException, which the calling job reports as an error for that type.
    protected Date getEntityTypeDate(PhysicalStorage primaryPhysicalStorage,
                                     PhysicalStorageSession primarySession,
                                     PhysicalStorage secondaryPhysicalStorage,
                                     PhysicalStorageSession secondarySession,
                                     Class<?> clazz,
                                     boolean isUsedCreateDate) throws Exception {
        if (BaseDictionary.class.isAssignableFrom(clazz)) {
            return getDictionaryStorageDate(primaryPhysicalStorage, primarySession, secondaryPhysicalStorage, secondarySession, clazz.asSubclass(BaseDictionary.class), isUsedCreateDate);
        } else if (BaseEntity.class.isAssignableFrom(clazz)) {
            return getEntityStorageDate(primaryPhysicalStorage, primarySession, secondaryPhysicalStorage, secondarySession, clazz.asSubclass(BaseEntity.class), isUsedCreateDate);
        } else if (BaseAsset.class.isAssignableFrom(clazz)) {
            return getAssetStorageDate(primaryPhysicalStorage, primarySession, secondaryPhysicalStorage, secondarySession, clazz.asSubclass(BaseAsset.class));
        } else {
            throw new IllegalArgumentException("Wrong class: " + clazz);
        }
    }

    // Asks each storage for a single uid sorted descending, loads that entity and reads its
    // created or modified date, then returns the older of the two newest dates. Example: primary
    // newest modified at T, secondary newest at T-2h, result T-2h. A storage with no rows, or
    // whose listed entity cannot be loaded, contributes null.
    protected <T extends BaseEntity> Date getEntityStorageDate(PhysicalStorage primaryPhysicalStorage,
                                                               PhysicalStorageSession primarySession,
                                                               PhysicalStorage secondaryPhysicalStorage,
                                                               PhysicalStorageSession secondarySession,
                                                               Class<T> clazz, boolean isUsedCreateDate) throws Exception {
        EntityPhysicalStorage primaryEntityPhysicalStorage = primaryPhysicalStorage.getEntityStorage();
        List<String> uidList1 = primaryEntityPhysicalStorage.getEntityUids(clazz, null, null,
                config.isUsedCreateDate(), false, SortOrder.DESC, 1, primarySession);
        Date date1 = null;
        if (uidList1.size() >= 1) {
            PhysicalEntityData<T> entity1 = primaryEntityPhysicalStorage.loadEntity(clazz, uidList1.get(0), null, primarySession);
            date1 = (entity1 != null) ?
                    (isUsedCreateDate ? entity1.getCreated() : entity1.getModified()) : null;
        }

        EntityPhysicalStorage secondaryEntityPhysicalStorage = secondaryPhysicalStorage.getEntityStorage();
        List<String> uidList2 = secondaryEntityPhysicalStorage.getEntityUids(clazz, null, null,
                config.isUsedCreateDate(), false, SortOrder.DESC, 1, secondarySession);
        Date date2 = null;
        if (uidList2.size() >= 1) {
            PhysicalEntityData<T> entity2 = secondaryEntityPhysicalStorage.loadEntity(clazz, uidList2.get(0), null, secondarySession);
            date2 = (entity2 != null) ?
                    (isUsedCreateDate ? entity2.getCreated() : entity2.getModified()) : null;
        }
        // Null-tolerant minimum: one null yields the other date; two nulls yield null.
        return (date1 == null) ? date2 : ((date2 == null) ? date1 : (date1.before(date2) ? date1 : date2));
    }

    // Same newest-of-each, older-of-both lookup as getEntityStorageDate, over dictionary uids
    // loaded with findDictionaryByUid.
    protected <D extends BaseDictionary> Date getDictionaryStorageDate(PhysicalStorage primaryPhysicalStorage,
                                                                       PhysicalStorageSession primarySession,
                                                                       PhysicalStorage secondaryPhysicalStorage,
                                                                       PhysicalStorageSession secondarySession,
                                                                       Class<D> clazz,
                                                                       boolean isUsedCreateDate) throws Exception {
        DictionaryPhysicalStorage primaryDictionaryPhysicalStorage = primaryPhysicalStorage.getDictionaryStorage();
        List<String> uidList1 = primaryDictionaryPhysicalStorage.getDictionaryUids(clazz, null, null, config.isUsedCreateDate(), false, SortOrder.DESC, 1, primarySession);
        Date date1 = null;
        if (uidList1.size() >= 1) {
            PhysicalDictionaryData<D> dictionary1 = primaryDictionaryPhysicalStorage.findDictionaryByUid(clazz, uidList1.get(0), false, primarySession);
            date1 = (dictionary1 != null) ?
                    (isUsedCreateDate ? dictionary1.getCreated() : dictionary1.getModified()) : null;
        }

        DictionaryPhysicalStorage secondaryDictionaryPhysicalStorage = secondaryPhysicalStorage.getDictionaryStorage();
        List<String> uidList2 = secondaryDictionaryPhysicalStorage.getDictionaryUids(clazz, null, null, config.isUsedCreateDate(), false, SortOrder.DESC, 1, secondarySession);
        Date date2 = null;
        if (uidList2.size() >= 1) {
            PhysicalDictionaryData<D> dictionary2 = secondaryDictionaryPhysicalStorage.findDictionaryByUid(clazz, uidList2.get(0), false, secondarySession);
            date2 = (dictionary2 != null) ?
                    (isUsedCreateDate ? dictionary2.getCreated() : dictionary2.getModified()) : null;
        }
        // Same null-tolerant minimum as for entities.
        return (date1 == null) ? date2 : ((date2 == null) ? date1 : (date1.before(date2) ? date1 : date2));
    }

    // Same newest-of-each, older-of-both lookup for assets, always using the asset's modified
    // date.
    protected <A extends BaseAsset> Date getAssetStorageDate(PhysicalStorage primaryPhysicalStorage,
                                                             PhysicalStorageSession primarySession,
                                                             PhysicalStorage secondaryPhysicalStorage,
                                                             PhysicalStorageSession secondarySession,
                                                             Class<A> clazz) throws Exception {
        AssetPhysicalStorage primaryAssetPhysicalStorage = primaryPhysicalStorage.getAssetStorage();
        List<String> uidList1 = primaryAssetPhysicalStorage.getAssetUids(clazz, null, null, SortOrder.DESC, 1, primarySession);
        Date date1 = null;
        if (uidList1.size() >= 1) {
            PhysicalAssetData<A> asset1 = primaryAssetPhysicalStorage.loadAsset(clazz, uidList1.get(0), primarySession);
            date1 = asset1.getAsset().getModified();
        }

        AssetPhysicalStorage secondaryAssetPhysicalStorage = secondaryPhysicalStorage.getAssetStorage();
        List<String> uidList2 = secondaryAssetPhysicalStorage.getAssetUids(clazz, null, null, SortOrder.DESC, 1, secondarySession);
        Date date2 = null;
        if (uidList2.size() >= 1) {
            PhysicalAssetData<A> asset2 = secondaryAssetPhysicalStorage.loadAsset(clazz, uidList2.get(0), secondarySession);
            date2 = asset2.getAsset().getModified();
        }
        // Same null-tolerant minimum as for entities.
        return (date1 == null) ? date2 : ((date2 == null) ? date1 : (date1.before(date2) ? date1 : date2));
    }

    // Builds the set of classes to compare: the two marker classes, every root non-abstract entity
    // type, every non-abstract dictionary type, and asset classes known to the Hibernate registry
    // when it is published. The set then keeps only names in the configured type list, if any, and
    // drops the object reference classes. Being a HashSet, it holds no duplicates and has no
    // defined order, so job submission order is arbitrary. Class.forName fails the whole call if a
    // registered id cannot be loaded.
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected Collection<Class<?>> getEntityTypeList() throws Exception {
        Collection<Class<?>> result = new HashSet<Class<?>>();
        // Marker classes stand for the bulk dictionary and DB properties storages; callers strip
        // them out and run those comparisons separately.
        result.add(PhysicalBulkDictionaryData.class);
        result.add(FindDifferentsTaskConfiguration.DBPropertiesType.class);
        MetaRegistry metaRegistry = MetaRegistry.get();
        Collection<EntityType> eList = metaRegistry.getEntities().values();
        for (EntityType value : eList) {
            if (MetaRegistryHelper.isRoot(value) && !value.isAbstract()) {
                result.add(Class.forName(value.getId()));
            }
        }
        Collection<DictionaryType> dList = metaRegistry.getDictionaries().values();
        for (DictionaryType value : dList) {
            if (value.isAbstract()) {
                continue;
            }
            result.add(Class.forName(value.getId()));
        }

        // Классы ассетов берутся из HibernatePhysicalStorageRegistry, если он опубликован
        HibernatePhysicalStorageRegistry hpsr = null;
        // The catch treats IllegalArgumentException from getPublished as the registry not being
        // published, leaving hpsr null so no asset classes are added.
        try {
            hpsr = Environment.getPublished(HibernatePhysicalStorageRegistry.class);
        } catch (IllegalArgumentException e) {
            //nop
        }
        if (hpsr != null) {
            for (Class<?> assetClass : hpsr.getAssetDataClasses().keySet()) {
                result.add(assetClass);
            }
        }

        // A null or empty type list keeps every class; otherwise a class survives only if its full
        // name is listed, which also applies to the two marker classes. Iteration runs over a copy
        // because the loop removes from the set.
        Set<String> typeList = config.getTypeList();
        if (typeList != null && typeList.size() > 0) {
            for (Class<?> type : new ArrayList<Class<?>>(result)) {
                if (!typeList.contains(type.getName())) {
                    result.remove(type);
                }
            }
        }
        // Ссылки на изменённые и удалённые объекты не сравниваются
        result.remove(ModifiedObjectReference.class);
        result.remove(DeletedObjectReference.class);
        return result;
    }

    // Falls back to 10 stored lines per storage kind when the setting is zero or negative.
    protected int getMaxResultCount() {
        return config.getMaxResultCount() > 0 ? config.getMaxResultCount() : 10;
    }

    // A new formatter per call, because SimpleDateFormat is not thread-safe and formatDate is
    // called from pool threads.
    protected static DateFormat createDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
    }

    protected String formatDate(Date date) {
        // Null dates print as "(empty)" rather than failing the format call.
        return (date != null) ? createDateFormat().format(date) : "(empty)";
    }

    // Records an entity difference: entity1 comes from the primary, entity2 from the secondary,
    // and at least one is non-null because isEntitiesEquals treats two nulls as equal. Both
    // present gives "differents" with both modified dates, only primary gives "new", only
    // secondary gives "unnecessary". The text line is stored only while the list is within the
    // cap, but both the task total and the part's counter are always incremented.
    protected <T extends BaseEntity> void addEntity(Part part, PhysicalEntityData<T> entity1, PhysicalEntityData<T> entity2) {
        if (entityStorageResult.size() <= getMaxResultCount()) {
            entityStorageResult.add(new Result(String.format("UID: %s (type: %s, modified: %s), %s",
                    (entity1 != null) ? entity1.getUid() : entity2.getUid(),
                    (entity1 != null) ? MiscUtil.getSimpleClassName(entity1.getEntityType()) : MiscUtil.getSimpleClassName(entity2.getEntityType()),
                    (entity1 != null) ? ((entity2 != null) ? "in primary: " + formatDate(entity1.getModified()) + ", in secondary: " + formatDate(entity2.getModified()) : formatDate(entity1.getModified())) : formatDate(entity2.getModified()),
                    (entity1 != null) ? ((entity2 != null) ? "differents" : "new") : "unnecessary"),
                    part)
            );
        }
        entityStorageResultCount.incrementAndGet();
        part.getEntityStorageResultCount().incrementAndGet();
    }

    // Records a uid found in the secondary but not in the primary; nothing was loaded, so the line
    // carries only the uid and simple class name.
    protected <T extends BaseEntity> void addEntity2(Part part, String uid, Class clazz) {
        if (entityStorageResult.size() <= getMaxResultCount()) {
            entityStorageResult.add(new Result(String.format("UID: %s, type: %s, unnecessary",
                    uid, MiscUtil.getSimpleClassName(clazz)),
                    part)
            );
        }
        entityStorageResultCount.incrementAndGet();
        part.getEntityStorageResultCount().incrementAndGet();
    }

    // Records an index difference with the same new/differents/unnecessary labelling by which side
    // is non-null; the global and per-part index counters always advance.
    protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void addIndex(Part part, D index1, D index2) {
        if (indexStorageResult.size() <= getMaxResultCount()) {
            indexStorageResult.add(new Result(String.format("UID: %s, %s",
                    (index1 != null) ? index1.getUid() : index2.getUid(),
                    (index1 != null) ? ((index2 != null) ? "differents" : "new") : "unnecessary"),
                    part)
            );
        }
        indexStorageResultCount.incrementAndGet();
        part.getIndexStorageResultCount().incrementAndGet();
    }

    // Dictionary counterpart of addEntity, labelled by which side exists and naming the dictionary
    // class in full.
    protected <D extends BaseDictionary> void addDictionary(Part part, PhysicalDictionaryData<D> dictionary1, PhysicalDictionaryData<D> dictionary2, Class<?> dictionaryClass) {
        if (dictionaryStorageResult.size() <= getMaxResultCount()) {
            dictionaryStorageResult.add(new Result(String.format("UID: %s, %s, CLASS: %s",
                    (dictionary1 != null) ? dictionary1.getUid() : dictionary2.getUid(),
                    (dictionary1 != null) ? ((dictionary2 != null) ? "differents" : "new") : "unnecessary", dictionaryClass.getName()),
                    part)
            );
        }
        dictionaryStorageResultCount.incrementAndGet();
        part.getDictionaryStorageResultCount().incrementAndGet();
    }

    // Records a dictionary uid present only in the secondary; only the uid appears in the line.
    protected <D extends BaseDictionary> void addDictionary2(Part part, String uid) {
        if (dictionaryStorageResult.size() <= getMaxResultCount()) {
            dictionaryStorageResult.add(new Result(String.format("UID: %s, unnecessary",
                    uid),
                    part)
            );
        }
        dictionaryStorageResultCount.incrementAndGet();
        part.getDictionaryStorageResultCount().incrementAndGet();
    }

    // Asset counterpart of addEntity: the uid, simple class name and modified dates are read from
    // the wrapped asset of whichever side is present.
    protected <A extends BaseAsset> void addAsset(Part part, PhysicalAssetData<A> asset1, PhysicalAssetData<A> asset2) {
        if (assetStorageResult.size() <= getMaxResultCount()) {
            assetStorageResult.add(new Result(String.format("UID: %s (type: %s, modified: %s), %s",
                    (asset1 != null) ? asset1.getAsset().getUid() : asset2.getAsset().getUid(),
                    (asset1 != null) ? MiscUtil.getSimpleClassName(asset1.getAsset().getClass()) : MiscUtil.getSimpleClassName(asset2.getAsset().getClass()),
                    (asset1 != null) ? ((asset2 != null) ? "in primary: " + formatDate(asset1.getAsset().getModified()) + ", in secondary: " + formatDate(asset2.getAsset().getModified()) : formatDate(asset1.getAsset().getModified())) : formatDate(asset2.getAsset().getModified()),
                    (asset1 != null) ? ((asset2 != null) ? "differents" : "new") : "unnecessary"),
                    part)
            );
        }
        assetStorageResultCount.incrementAndGet();
        part.getAssetStorageResultCount().incrementAndGet();
    }

    // Records an asset uid found only in the secondary, with the uid and simple class name.
    protected <A extends BaseAsset> void addAsset2(Part part, String uid, Class clazz) {
        if (assetStorageResult.size() <= getMaxResultCount()) {
            assetStorageResult.add(new Result(String.format("UID: %s, type: %s, unnecessary",
                    uid, MiscUtil.getSimpleClassName(clazz)),
                    part)
            );
        }
        assetStorageResultCount.incrementAndGet();
        part.getAssetStorageResultCount().incrementAndGet();
    }

    // Bulk dictionary lines are keyed by the dictionary type name, and there is no per-part
    // counter because this comparison runs once per task.
    protected <D extends BaseDictionary> void addBulkDictionary(PhysicalBulkDictionaryData<D> bulkDictionary1, PhysicalBulkDictionaryData<D> bulkDictionary2) {
        if (bulkDictionaryStorageResult.size() <= getMaxResultCount()) {
            bulkDictionaryStorageResult.add(String.format("UID: %s, %s",
                    (bulkDictionary1 != null) ? bulkDictionary1.getDictionaryType().getName() :
                            bulkDictionary2.getDictionaryType().getName(),
                    (bulkDictionary1 != null) ? ((bulkDictionary2 != null) ? "differents" : "new") : "unnecessary")
            );
        }
        bulkDictionaryStorageResultCount.incrementAndGet();
    }

    // Records a dictionary type listed in the secondary's bulk metadata but with no data in the
    // primary.
    protected <D extends BaseDictionary> void addBulkDictionary2(Class<?> dictType) {
        if (bulkDictionaryStorageResult.size() <= getMaxResultCount()) {
            bulkDictionaryStorageResult.add(String.format("Dictionary type: %s, unnecessary",
                    dictType.getName())
            );
        }
        bulkDictionaryStorageResultCount.incrementAndGet();
    }

    // Formats a DB property difference; for example key k with values "a" and "b" gives: key: k,
    // differents "a" != "b". A null primary value gives unnecessary with the secondary value, and
    // a null secondary value gives new with the primary value.
    protected void addDBProperty(String key, String value1, String value2) {
        if (dbPropertiesStorageResult.size() <= getMaxResultCount()) {
            dbPropertiesStorageResult.add(String.format("key: %s, %s", key,
                    (value1 != null) ?
                            ((value2 != null) ?
                                    String.format("differents \"%s\" != \"%s\"", value1, value2) :
                                    "new \"" + value1 + "\"") : "unnecessary \"" + value2 + "\""));
        }
        dbPropertiesStorageResultCount.incrementAndGet();
    }

    // Compares one entity class within one time window in two passes. The first pass lists primary
    // uids in the window and, for each, loads the entity with all its versions from both storages,
    // records a difference, and then compares every index kind registered for the class. The
    // second pass lists secondary uids and records those missing from the primary. Each uid uses
    // fresh sessions; a uid that fails is counted, logged and skipped unless stopOnError is set,
    // in which case the error propagates to the job. The method returns early on a stop request
    // or, without searchOverMax, once the entity list reaches the cap.
    protected <T extends BaseEntity> void processEntityStorage(PhysicalStorage primaryPhysicalStorage,
                                                               PhysicalStorage secondaryPhysicalStorage, Part part, Class<T> entityClass,
                                                               LongRunningTask.EventsCallback callback) throws Throwable {
        EntityPhysicalStorage primaryEntityPhysicalStorage = primaryPhysicalStorage.getEntityStorage();
        EntityPhysicalStorage secondaryEntityPhysicalStorage = secondaryPhysicalStorage.getEntityStorage();
        LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();

        Collection<String> uidList;
        // The uid list comes from a short-lived session that is closed before the per-uid loop
        // opens its own sessions.
        PhysicalStorageSession primaryUidsSession = primaryPhysicalStorage.createSession(null);
        try {
            // A null limit fetches every uid in [from, to], filtered by created or modified date
            // according to config.isUsedCreateDate().
            uidList = primaryEntityPhysicalStorage.getEntityUids(entityClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, primaryUidsSession);
        } finally {
            primaryUidsSession.close();
        }

        for (String uid : uidList) {
            try {
                if (isToBeStopped()) {
                    return;
                }
                PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                try {
                    PhysicalEntityData<T> entity1 = primaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, primarySession);
                    if (entity1 != null) {
                        // Requests every version by index, for example versionNumbers {0, 1, 2}
                        // for a count of 3, and replaces whatever versions loadEntity filled in,
                        // so the comparison sees the full history.
                        if (entity1.getVersionsCount() > 0) {
                            int[] versionNumbers = new int[entity1.getVersionsCount()];
                            for (int i = 0; i < versionNumbers.length; i++) {
                                versionNumbers[i] = i;
                            }
                            List<PhysicalVersionData> versions = primaryEntityPhysicalStorage.getVersions(entity1, primarySession, versionNumbers);
                            entity1.getVersions().clear();
                            if (versions != null) {
                                entity1.getVersions().addAll(versions);
                            }
                        }
                    }
                    // Guards the positional version comparison in isEntitiesEquals; a mismatch is
                    // raised as an error for this uid and handled by the catch below.
                    if ((entity1 != null) && (entity1.getVersionsCount() != ((entity1.getVersions() != null) ? entity1.getVersions().size() : 0))) {
                        throw new Exception(String.format("Internal error: first PhysicalEntityData<%s>.getVersionsCount() != getVersions().size(), uid = %s", entityClass.getName(), uid));
                    }

                    PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                    try {
                        PhysicalEntityData<T> entity2 = secondaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, secondarySession);
                        if (entity2 != null) {
                            if (entity2.getVersionsCount() > 0) {
                                int[] versionNumbers = new int[entity2.getVersionsCount()];
                                for (int i = 0; i < versionNumbers.length; i++) {
                                    versionNumbers[i] = i;
                                }
                                List<PhysicalVersionData> versions = secondaryEntityPhysicalStorage.getVersions(entity2, secondarySession, versionNumbers);
                                entity2.getVersions().clear();
                                if (versions != null) {
                                    entity2.getVersions().addAll(versions);
                                }
                            }
                        }
                        if ((entity2 != null) && (entity2.getVersionsCount() != ((entity2.getVersions() != null) ? entity2.getVersions().size() : 0))) {
                            throw new Exception(String.format("Internal error: second PhysicalEntityData<%s>.getVersionsCount() != getVersions().size(), uid = %s", entityClass.getName(), uid));
                        }

                        // entity1 can be null here if the row vanished after the uid list was
                        // read; addEntity then labels it by the secondary side.
                        if (!isEntitiesEquals(entity1, entity2)) {
                            addEntity(part, entity1, entity2);
                            // Without searchOverMax, reaching the cap ends this class's work for
                            // the part, including the second pass and the index comparison for
                            // this uid.
                            if ((!config.isSearchOverMax()) && (entityStorageResult.size() >= getMaxResultCount())) {
                                return;
                            }
                        }

                        // Indexes are compared for every uid, including uids whose entity data
                        // matched, because index rows can differ independently.
                        Collection<IndexHandler<T, EntityIndex<T>>> handlers = storageRegistry.getIndexHandlers(entityClass);
                        for (IndexHandler<T, EntityIndex<T>> handler : handlers) {
                            Class indexClass = handler.getIndexClass();
                            // A handler without an index class is treated as an error for the
                            // whole uid and goes to the outer catch.
                            if (indexClass == null) {
                                throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s",
                                        handler.getClass().getName(), entityClass.getName()));
                            }
                            // An index failure is caught per handler, so one broken index kind
                            // does not skip the others for the same uid unless stopOnError
                            // rethrows it.
                            try {
                                processEntityIndexStorage(primaryEntityPhysicalStorage, primarySession, secondaryEntityPhysicalStorage, secondarySession, part, indexClass, uid);
                            } catch (Throwable t) {
                                if (config.isStopOnError()) {
                                    throw t;
                                }
                                log.error(String.format("error in task (class %s, index %s, uid %s): %s",
                                        entityClass.getName(), indexClass.getName(), uid, t.toString()), t);
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                        "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}",
                                        t, entityClass.getName(), indexClass.getName(), uid, t.toString()));
                            }
                        }
                    } finally {
                        secondarySession.close();
                    }
                } finally {
                    primarySession.close();
                }
            } catch (Throwable t) {
                if (config.isStopOnError()) {
                    throw t;
                }
                errorCount.incrementAndGet();
                log.error(String.format("error in task (class %s, uid %s): %s", entityClass.getName(), uid, t.toString()), t);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                        "Возникла ошибка при обработке объекта {0}, uid {1}: {2}",
                        t, entityClass.getName(), uid, t.toString()));
            }
        }
        // The primary list is cleared before the variable is reassigned to the secondary list.
        uidList.clear();

        PhysicalStorageSession secondaryUidsSession = secondaryPhysicalStorage.createSession(null);
        try {
            uidList = secondaryEntityPhysicalStorage.getEntityUids(entityClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, secondaryUidsSession);
        } finally {
            secondaryUidsSession.close();
        }

        // This pass only checks for existence in the primary; uids present in both were already
        // compared in the first pass.
        for (String uid : uidList) {
            try {
                if (isToBeStopped()) {
                    return;
                }
                PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                try {
                    PhysicalEntityData<T> entity1 = primaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, primarySession);
                    // Only a missing primary entity counts here, so such uids are reported without
                    // loading the secondary copy.
                    if (entity1 == null) {
                        addEntity2(part, uid, entityClass);
                        if ((!config.isSearchOverMax()) && (entityStorageResult.size() >= getMaxResultCount())) {
                            return;
                        }
                    }
                } finally {
                    primarySession.close();
                }
            } catch (Throwable t) {
                if (config.isStopOnError()) {
                    throw t;
                }
                errorCount.incrementAndGet();
                log.error(String.format("error in task (class %s, uid %s): %s", entityClass.getName(), uid, t.toString()), t);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                        "Возникла ошибка при обработке объекта {0}, uid {1}: {2}",
                        t, entityClass.getName(), uid, t.toString()));
            }
        }
    }

    // Compares the index rows of one kind for one entity uid. Rows from each storage are flattened
    // out of the per-storage map and keyed by index uid, then compared on the property names taken
    // from the meta registry. Example: primary rows {a, b}, secondary rows {b, c}, with b equal: a
    // is recorded as new and c as unnecessary. It uses the caller's open sessions and returns as
    // soon as the index list reaches the cap without searchOverMax.
    protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>>
    void processEntityIndexStorage(EntityPhysicalStorage primaryEntityPhysicalStorage,
                                   PhysicalStorageSession primarySession,
                                   EntityPhysicalStorage secondaryEntityPhysicalStorage,
                                   PhysicalStorageSession secondarySession,
                                   Part part, Class<I> indexClass, String uid) throws Exception {
        // Skips the storage queries entirely once the index cap has already been reached.
        if ((!config.isSearchOverMax()) && (indexStorageResult.size() >= getMaxResultCount())) {
            return;
        }
        Map<EntityPhysicalStorage, List<D>> data1 = primaryEntityPhysicalStorage.getIndexes(indexClass, uid, primarySession);
        Map<EntityPhysicalStorage, List<D>> data2 = secondaryEntityPhysicalStorage.getIndexes(indexClass, uid, secondarySession);

        List<D> indexes1 = data1.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
        List<D> indexes2 = data2.values().stream().flatMap(Collection::stream).collect(Collectors.toList());

        Map<String, D> map1 = new HashMap<String, D>();
        Map<String, D> map2 = new HashMap<String, D>();

        // Property names are looked up per uid; getIndexProperties throws if the index class lacks
        // a handler or meta data.
        Collection<String> indexProperties = getIndexProperties(indexClass);

        // With duplicate index uids on one side, the last row in flattened order wins the map
        // slot.
        for (D index2 : indexes2) {
            map2.put(index2.getUid(), index2);
        }
        for (D index1 : indexes1) {
            map1.put(index1.getUid(), index1);
            D index2 = map2.get(index1.getUid());
            if ((index2 == null) || (!isEqualIndexDatas(index1, index2, indexProperties))) {
                addIndex(part, index1, index2);
                if ((!config.isSearchOverMax()) && (indexStorageResult.size() >= getMaxResultCount())) {
                    return;
                }
            }
        }
        // map2 is no longer needed, because the reverse pass looks uids up in map1.
        map2.clear();

        for (D index2 : indexes2) {
            if (map1.get(index2.getUid()) == null) {
                addIndex(part, null, index2);
                if ((!config.isSearchOverMax()) && (indexStorageResult.size() >= getMaxResultCount())) {
                    return;
                }
            }
        }
    }

    // Compares one dictionary class within one time window in the same two passes as
    // processEntityStorage, but it holds one session pair for the whole method and has no versions
    // or indexes. Both sessions are closed on every exit, including early returns on a stop
    // request or a reached cap.
    protected <D extends BaseDictionary> void processDictionaryStorage(PhysicalStorage primaryPhysicalStorage,
                                                                       PhysicalStorage secondaryPhysicalStorage, Part part, Class<D> dictionaryClass,
                                                                       LongRunningTask.EventsCallback callback) throws Throwable {
        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
        try {
            DictionaryPhysicalStorage primaryDictionaryPhysicalStorage = primaryPhysicalStorage.getDictionaryStorage();
            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
            try {
                // Despite its name, this variable holds the secondary's dictionary storage.
                DictionaryPhysicalStorage secondaryEntityPhysicalStorage = secondaryPhysicalStorage.getDictionaryStorage();

                Collection<String> uidList = primaryDictionaryPhysicalStorage.getDictionaryUids(dictionaryClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, primarySession);
                for (String uid : uidList) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        PhysicalDictionaryData<D> dictionary1 = primaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, primarySession);
                        // Either lookup may return null; isDictionariesEqual treats one null side
                        // as a difference and addDictionary labels it accordingly.
                        PhysicalDictionaryData<D> dictionary2 = secondaryEntityPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, secondarySession);
                        if (!isDictionariesEqual(dictionary1, dictionary2)) {
                            addDictionary(part, dictionary1, dictionary2, dictionaryClass);
                            if ((!config.isSearchOverMax()) && (dictionaryStorageResult.size() >= getMaxResultCount())) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", dictionaryClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                "Возникла ошибка при обработке объекта {0}, uid {1}: {2}",
                                t, dictionaryClass.getName(), uid, t.toString()));
                    }
                }
                uidList.clear();

                // The second pass reuses the same sessions and reports dictionaries present only
                // in the secondary.
                uidList = secondaryEntityPhysicalStorage.getDictionaryUids(dictionaryClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), false, SortOrder.DESC, null, secondarySession);
                for (String uid : uidList) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        PhysicalDictionaryData<D> dictionary1 = primaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, primarySession);
                        if (dictionary1 == null) {
                            addDictionary2(part, uid);
                            if ((!config.isSearchOverMax()) && (dictionaryStorageResult.size() >= getMaxResultCount())) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", dictionaryClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                "Возникла ошибка при обработке объекта {0}, uid {1}: {2}",
                                t, dictionaryClass.getName(), uid, t.toString()));
                    }
                }
            } finally {
                secondarySession.close();
            }
        } finally {
            primarySession.close();
        }
    }

    // Compares one asset class within one time window in two passes over one session pair: primary
    // uids are loaded from both sides and compared through their XML form, then secondary uids
    // missing from the primary are reported. A PhysicalAssetData that wraps no asset is raised as
    // an error for that uid.
    protected <A extends BaseAsset> void processAssetStorage(PhysicalStorage primaryPhysicalStorage,
                                                             PhysicalStorage secondaryPhysicalStorage, Part part, Class<A> assetClass,
                                                             LongRunningTask.EventsCallback callback) throws Throwable {
        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
        try {
            AssetPhysicalStorage primaryAssetPhysicalStorage = primaryPhysicalStorage.getAssetStorage();

            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
            try {
                AssetPhysicalStorage secondaryAssetPhysicalStorage = secondaryPhysicalStorage.getAssetStorage();

                Collection<String> uidList = primaryAssetPhysicalStorage.getAssetUids(assetClass, part.getFrom(), part.getTo(), SortOrder.DESC, null, primarySession);
                for (String uid : uidList) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        PhysicalAssetData<A> asset1 = primaryAssetPhysicalStorage.loadAsset(assetClass, uid, primarySession);
                        // Checked before use because every later step reads fields through
                        // getAsset().
                        if ((asset1 != null) && (asset1.getAsset() == null)) {
                            throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                        }
                        // A primary uid that lists but does not load is only logged as a warning
                        // and is neither counted nor reported.
                        if (asset1 != null) {
                            PhysicalAssetData<A> asset2 = secondaryAssetPhysicalStorage.loadAsset(assetClass, uid, secondarySession);
                            if ((asset2 != null) && (asset2.getAsset() == null)) {
                                throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                            }
                            // When asset2 is null, isAssetsEquals returns false and addAsset
                            // labels the line as new.
                            if (!isAssetsEquals(asset1, asset2)) {
                                log.warn(String.format("asset modified date is null: class %s, uid %s", assetClass.getName(), uid));
                                addAsset(part, asset1, asset2);
                                if ((!config.isSearchOverMax()) && (assetStorageResult.size() >= getMaxResultCount())) {
                                    return;
                                }
                            }
                        } else {
                            log.warn(String.format("asset not found: class %s, uid %s", assetClass.getName(), uid));
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", assetClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                "Возникла ошибка при обработке объекта {0}, uid {1}: {2}",
                                t, assetClass.getName(), uid, t.toString()));
                    }
                }
                uidList.clear();

                // In the second pass the secondary asset is never loaded; only the primary lookup
                // decides.
                uidList = secondaryAssetPhysicalStorage.getAssetUids(assetClass, part.getFrom(), part.getTo(), SortOrder.DESC, null, secondarySession);
                for (String uid : uidList) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        PhysicalAssetData<A> asset1 = primaryAssetPhysicalStorage.loadAsset(assetClass, uid, primarySession);
                        if ((asset1 != null) && (asset1.getAsset() == null)) {
                            throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                        }
                        // Only a missing primary asset is reported here; assets present on both
                        // sides were handled in the first pass.
                        if (asset1 == null) {
                            addAsset2(part, uid, assetClass);
                            if ((!config.isSearchOverMax()) && (assetStorageResult.size() >= getMaxResultCount())) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", assetClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                "Возникла ошибка при обработке объекта {0}, uid {1}: {2}",
                                t, assetClass.getName(), uid, t.toString()));
                    }
                }
            } finally {
                secondarySession.close();
            }
        } finally {
            primarySession.close();
        }
    }

    // Compares whole bulk dictionaries, with no time windows. The first pass walks the primary's
    // metadata, loads each dictionary type's data from both storages and compares type, modified
    // date and data; the second walks the secondary's metadata and reports types with no primary
    // data. Errors are handled per dictionary type like per-uid errors elsewhere; one session pair
    // serves both passes.
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void processBulkDictionaryStorage(PhysicalStorage primaryPhysicalStorage,
                                                PhysicalStorage secondaryPhysicalStorage, LongRunningTask.EventsCallback callback) throws Throwable {
        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
        try {
            BulkDictionaryPhysicalStorage primaryBulkDictionaryPhysicalStorage = primaryPhysicalStorage.getBulkDictionaryStorage();
            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
            try {
                BulkDictionaryPhysicalStorage secondaryBulkDictionaryPhysicalStorage = secondaryPhysicalStorage.getBulkDictionaryStorage();

                List<PhysicalBulkDictionaryMetadata<?>> metadataList1 = primaryBulkDictionaryPhysicalStorage.loadMetadata(primarySession);
                for (PhysicalBulkDictionaryMetadata<?> metadata1 : metadataList1) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        // Raw types let data from two metadata entries with different wildcard
                        // captures be passed to the same generic comparison.
                        PhysicalBulkDictionaryData data1 = primaryBulkDictionaryPhysicalStorage.loadData(metadata1.getDictionaryType(), primarySession);
                        PhysicalBulkDictionaryData data2 = secondaryBulkDictionaryPhysicalStorage.loadData(metadata1.getDictionaryType(), secondarySession);

                        if (!isBulkDictionariesEquals(data1, data2)) {
                            addBulkDictionary(data1, data2);
                            if ((!config.isSearchOverMax()) && (bulkDictionaryStorageResult.size() >= getMaxResultCount())) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, dictType %s): %s", "PhysicalBulkDictionaryMetadata",
                                metadata1.getDictionaryType() != null ? metadata1.getDictionaryType().getName() : "null", t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                "Возникла ошибка при обработке объекта {0}, dictType {1}: {2}",
                                t, "PhysicalBulkDictionaryMetadata", metadata1.getDictionaryType() != null ?
                                        metadata1.getDictionaryType().getName() : "null", t.toString()));
                    }
                }

                List<PhysicalBulkDictionaryMetadata<?>> metadataList2 = secondaryBulkDictionaryPhysicalStorage.loadMetadata(secondarySession);
                for (PhysicalBulkDictionaryMetadata<?> metadata2 : metadataList2) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        // A type listed in both storages was already compared in the first pass;
                        // only a null primary load counts here.
                        PhysicalBulkDictionaryData<?> data1 = primaryBulkDictionaryPhysicalStorage.loadData(metadata2.getDictionaryType(), primarySession);
                        if (data1 == null) {
                            addBulkDictionary2(metadata2.getDictionaryType());
                            if ((!config.isSearchOverMax()) && (bulkDictionaryStorageResult.size() >= getMaxResultCount())) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, dictType %s): %s", "PhysicalBulkDictionaryMetadata",
                                metadata2.getDictionaryType() != null ? metadata2.getDictionaryType().getName() : "null", t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                "Возникла ошибка при обработке объекта {0}, dictType {1}: {2}",
                                t, "PhysicalBulkDictionaryMetadata", metadata2.getDictionaryType() != null ? metadata2.getDictionaryType().getName() : "null", t.toString()));
                    }
                }
            } finally {
                secondarySession.close();
            }
        } finally {
            primarySession.close();
        }
    }

    // Compares the two storages' DB property maps, each read in full with getAllKeys and without
    // sessions. The first pass checks every primary key against the secondary value, the second
    // reports keys only the secondary has. Example: primary {a=1, b=2}, secondary {b=3, c=4} gives
    // differents for b, new for a and unnecessary for c.
    protected <D extends BaseDictionary> void processDBPropertiesStorage(PhysicalStorage primaryPhysicalStorage,
                                                                         PhysicalStorage secondaryPhysicalStorage,
                                                                         LongRunningTask.EventsCallback callback) throws Throwable {
        DBPropertiesPhysicalStorage primaryDBPropertiesPhysicalStorage = primaryPhysicalStorage.getDBPropertiesStorage();
        DBPropertiesPhysicalStorage secondaryDBPropertiesPhysicalStorage = secondaryPhysicalStorage.getDBPropertiesStorage();

        Map<String, String> keys1 = primaryDBPropertiesPhysicalStorage.getAllKeys();
        Map<String, String> keys2 = secondaryDBPropertiesPhysicalStorage.getAllKeys();

        for (Map.Entry<String, String> entity : keys1.entrySet()) {
            String key = entity.getKey();
            String value1 = entity.getValue();
            try {
                String value2 = keys2.get(key);
                // Plain string equality; a key that the secondary lacks yields value2 null and is
                // recorded as new.
                if (!isObjectsEquals(value1, value2)) {
                    addDBProperty(key, value1, value2);
                    if ((!config.isSearchOverMax()) && (dbPropertiesStorageResult.size() >= getMaxResultCount())) {
                        return;
                    }
                }
            } catch (Throwable t) {
                if (config.isStopOnError()) {
                    throw t;
                }
                errorCount.incrementAndGet();
                log.error(String.format("error in task (class %s, key %s, value %s): %s", "DBProperties", key, value1, t), t);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                        "Возникла ошибка при обработке объекта {0}, key {1}, value {2}: {3}",
                        t, "PhysicalBulkDictionaryMetadata", String.valueOf(key), String.valueOf(value1), String.valueOf(t)));
            }
        }

        for (Map.Entry<String, String> entity : keys2.entrySet()) {
            String key = entity.getKey();
            try {
                // containsKey rather than a null check on the value, so a primary key holding a
                // null value is not reported a second time here.
                if (!keys1.containsKey(key)) {
                    addDBProperty(key, null, entity.getValue());
                    if ((!config.isSearchOverMax()) && (dbPropertiesStorageResult.size() >= getMaxResultCount())) {
                        return;
                    }
                }
            } catch (Throwable t) {
                if (config.isStopOnError()) {
                    throw t;
                }
                errorCount.incrementAndGet();
                log.error(String.format("error in task (class %s, key %s): %s", "DBProperties", key, t), t);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                        "Возникла ошибка при обработке объекта {0}, key {1}: {2}",
                        t, "PhysicalBulkDictionaryMetadata", String.valueOf(key), String.valueOf(t)));
            }
        }

    }

    // Routes a class to the matching per-storage comparison in the same order as
    // getEntityTypeDate, dictionaries first. The cap check happens before any session is opened,
    // so once a list is full without searchOverMax, the remaining jobs for that storage kind end
    // at once and still count as finished for their part.
    @SuppressWarnings("unchecked")
    protected void processEntityType(final PhysicalStorage primaryStorage,
                                     final PhysicalStorage secondaryStorage, final Class<?> clazz, final Part part, final LongRunningTask.EventsCallback callback) throws Throwable {
        if (BaseDictionary.class.isAssignableFrom(clazz)) {
            if ((!config.isSearchOverMax()) && (dictionaryStorageResult.size() >= getMaxResultCount())) {
                return;
            }
            processDictionaryStorage(primaryStorage, secondaryStorage, part, (Class<BaseDictionary>) clazz, callback);
        } else
        if (BaseEntity.class.isAssignableFrom(clazz)) {
            if ((!config.isSearchOverMax()) && (entityStorageResult.size() >= getMaxResultCount())) {
                return;
            }
            processEntityStorage(primaryStorage, secondaryStorage, part, (Class<BaseEntity>) clazz, callback);
        } else
        if (BaseAsset.class.isAssignableFrom(clazz)) {
            if ((!config.isSearchOverMax()) && (assetStorageResult.size() >= getMaxResultCount())) {
                return;
            }
            processAssetStorage(primaryStorage, secondaryStorage, part, (Class<BaseAsset>) clazz, callback);
        } else {
            throw new IllegalArgumentException("Wrong class: " + clazz);
        }
    }

    @Override
    protected void doJob(final LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("task started");

        // Resolving both storages first makes a bad configuration fail before any job is
        // submitted.
        final PhysicalStorage primaryStorage = getPrimaryStorage();
        final PhysicalStorage secondaryStorage = getSecondaryStorage();

        // On a resumed run fromXML restored doneTo, so parts are rebuilt from there back to the
        // configured date; otherwise they start from the current time. When doneTo is null and
        // partList survives from an earlier doJob on this instance, that list is reused as is.
        if (doneTo != null) {
            partList = getPartList(doneTo, config.isUsedCreateDate(), callback);
        }
        if (partList == null) {
            partList = getPartList(null, config.isUsedCreateDate(), callback);
        }

        Collection<Class<?>> entityTypeList = getEntityTypeList();

        // DB properties run only when their marker survived the type filter and a restored run has
        // not already done them; the marker is then removed so it never reaches processEntityType.
        final boolean isDbPropertiesProcess =
                entityTypeList.contains(FindDifferentsTaskConfiguration.DBPropertiesType.class) && (!isDBPropertiesStorageProcessed);
        entityTypeList.remove(FindDifferentsTaskConfiguration.DBPropertiesType.class);

        // Same rule for bulk dictionaries, with their own marker and flag.
        final boolean isBulkDictionaryProcess =
                entityTypeList.contains(PhysicalBulkDictionaryData.class) && (!isBulkDictionaryStorageProcessed);
        entityTypeList.remove(PhysicalBulkDictionaryData.class);

        // Number of windowed types; every part gets one job per type.
        final int typeCount = entityTypeList.size();
        if (log.isDebugEnabled()) {
            log.debug(String.format("part count %d, type count %d", partList.size(), typeCount));
        }
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(this.getClass().getName(),
                (config.getThreadCount() > 0) ? config.getThreadCount() : 1);
        try {
            // Jobs in this run; for example 3 parts times 4 types plus DB properties plus bulk
            // dictionaries is 14, and the latch is sized to match.
            int maxCount = (partList.size() * typeCount) + (isDbPropertiesProcess ? 1 : 0) + (isBulkDictionaryProcess ? 1 : 0);
            // totalCount only grows, so after a resume doneCount becomes the jobs already done.
            // Example: the first run had 14 jobs; a resume with 2 parts times 4 types and no
            // single jobs has 8, so doneCount and resumeDelta become 6.
            if ((totalCount == -1) || (totalCount < maxCount)) {
                totalCount = maxCount;
            }
            doneCount = totalCount - maxCount;
            final int resumeDelta = doneCount;
            final CountDownLatch countDown = new CountDownLatch(maxCount);
            // Submitted before the windowed jobs so, on a pool of size 1, these single jobs run
            // first.
            if (isDbPropertiesProcess) {
                service.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isToBeStopped()) {
                                return;
                            }
                            try {
                                processDBPropertiesStorage(primaryStorage, secondaryStorage, callback);
                                // The flag is set only after the comparison has run, so a resumed
                                // run repeats DB properties otherwise. Results are persisted only
                                // while it is true.
                                isDBPropertiesStorageProcessed = true;
                                // This job has not yet counted down, so the latch's used count
                                // plus one approximates its position. Example: maxCount 14, latch
                                // still at 14, resumeDelta 6: current is 1 and progress is 100 * 7
                                // / 20 = 35, using integer division.
                                long current = (maxCount - countDown.getCount()) + 1;
                                byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
                                callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE,
                                        "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                callback.updateProgress(progress);
                            } catch (Throwable t) {
                                errorCount.incrementAndGet();
                                log.error("error in task", t);
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                        "Возникла ошибка при обработке объекта DBProperties: {0}", t, t.toString()));
                                if (config.isStopOnError() && (!isToBeStopped())) {
                                    try {
                                        stop();
                                    } catch (Exception e) {
                                        log.error("unable to stop task", e);
                                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи", t));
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
                            if (isToBeStopped()) {
                                return;
                            }
                            try {
                                processBulkDictionaryStorage(primaryStorage, secondaryStorage, callback);
                                // Set only when not stopped, because a stop request makes
                                // processBulkDictionaryStorage return partway through its metadata
                                // list.
                                if (!isToBeStopped()) {
                                    isBulkDictionaryStorageProcessed = true;
                                }
                                // Progress is computed the same way as for the DB properties job.
                                long current = (maxCount - countDown.getCount()) + 1;
                                byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
                                callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE,
                                        "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                callback.updateProgress(progress);
                            } catch (Throwable t) {
                                errorCount.incrementAndGet();
                                log.error("error in task", t);
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                        "Возникла ошибка при обработке объекта PhysicalBulkDictionaryData: {0}", t, t.toString()));
                                if (config.isStopOnError() && (!isToBeStopped())) {
                                    try {
                                        stop();
                                    } catch (Exception e) {
                                        log.error("unable to stop task", e);
                                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи", t));
                                    }
                                }
                            }
                        } finally {
                            countDown.countDown();
                        }
                    }
                });
            }
            // Reports progress roughly every 5 percent of the jobs: maxCount 14 gives max(0, 1) =
            // 1, so every job reports; maxCount 200 gives every 10th.
            int pd = Math.max(maxCount / 20, 1); // каждый 5 процент
            for (final Part part : partList) {
                // Arms the part's countdown with the number of types before its jobs are
                // submitted; each job that finishes without a stop request decrements it, and 0
                // marks the part as complete for toXML. A job that throws never decrements, so its
                // part stays unfinished.
                part.getDownCount().set(typeCount);
                for (final Class<?> entityType : entityTypeList) {
                    service.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (isToBeStopped()) {
                                    return;
                                }
                                try {
                                    processEntityType(primaryStorage, secondaryStorage, entityType, part, callback);
                                    // A job interrupted by a stop may have returned partway
                                    // through its uids, so it must not mark its share of the part
                                    // as done.
                                    if (!isToBeStopped()) {
                                        part.getDownCount().decrementAndGet();
                                    }
                                    long current = (maxCount - countDown.getCount()) + 1;
                                    byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
                                    // Throttles progress events to every pd-th job, but always
                                    // reports at 100 percent and when stopping.
                                    if (((current + resumeDelta) % pd == 0) || (progress >= 100) || (isToBeStopped())) {
                                        callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE,
                                                "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                        callback.updateProgress(progress);
                                    }
                                } catch (Throwable t) {
                                    errorCount.incrementAndGet();
                                    log.error("error in task", t);
                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                            "Возникла ошибка при обработке объекта {0}: {1}", t, entityType.getName(), t.toString()));
                                    if (config.isStopOnError() && (!isToBeStopped())) {
                                        try {
                                            stop();
                                        } catch (Exception e) {
                                            log.error("unable to stop task", e);
                                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи", t));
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
            // The pool is disposed only after every job has counted down.
            countDown.await();
        } finally {
            service.dispose();
        }

        // A stopped run produces neither the summary message nor the result document; its state
        // stays in memory for toXML to persist.
        if (!isToBeStopped()) {
            // The totals include results carried over from earlier runs through fromXML, so the
            // document covers the whole task, not just this run.
            if (entityStorageResultCount.get() <= 0 &&
                    indexStorageResultCount.get() <= 0 &&
                    dictionaryStorageResultCount.get() <= 0 &&
                    assetStorageResultCount.get() <= 0 &&
                    bulkDictionaryStorageResultCount.get() <= 0 &&
                    dbPropertiesStorageResultCount.get() <= 0) {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE,
                        "несовпадений не найдено."));
            } else {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE,
                        "несовпадения найдены."));
                // The report is saved as a new Document entity through the logical storage,
                // separately from both compared storages.
                Document doc = buildDocument();
                EntityContainer<Document> container = EntityContainer.create(doc);
                LogicalStorage storage = LogicalStorage.get();
                storage.getEntityStorage().save(container, false);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE,
                        "документ с результатами сравнения создан."));
            }
        }

        // Reached on stop as well as on normal completion.
        callback.taskFinished();

        log.debug("task finished");
    }

    // Builds a UTF-8 text document holding both storage uids, the creation time and one section
    // per storage kind in fixed order; each section lists the stored lines and the full count.
    protected Document buildDocument() {
        Document doc = new Document();
        doc.setCreated(new Date());
        doc.setType(DocumentType.OTHER);
        doc.setName("Результат сравнения.txt");
        doc.setTitle("Результат сравнения");
        doc.setContentType(ContentType.TEXT);

        StringBuilder sb = new StringBuilder();
        sb.append("Результат сравнения").append("\n").append("\n");
        sb.append("Первичное хранилище: ").append(config.getPrimaryStorageUid()).append("\n");
        sb.append("Вторичное хранилище: ").append(config.getSecondaryStorageUid()).append("\n");
        // The header time omits milliseconds, unlike the per-record dates from createDateFormat.
        sb.append("Дата: ").append(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(doc.getCreated())).append("\n");
        sb.append("\n");

        addSection(sb, "Entity storage", getResultText(entityStorageResult), entityStorageResultCount.get());
        addSection(sb, "Index storage", getResultText(indexStorageResult), indexStorageResultCount.get());
        addSection(sb, "Dictionary storage", getResultText(dictionaryStorageResult), dictionaryStorageResultCount.get());
        addSection(sb, "Asset storage", getResultText(assetStorageResult), assetStorageResultCount.get());
        // Bulk dictionary and DB property results are already plain strings, so they need no
        // adapter.
        addSection(sb, "Bulk dictionary storage", bulkDictionaryStorageResult, bulkDictionaryStorageResultCount.get());
        addSection(sb, "DB properties storage", dbPropertiesStorageResult, dbPropertiesStorageResultCount.get());

        doc.setContent(sb.toString().getBytes(Charset.forName("UTF-8")));

        // Subclasses can raise the report's log level through showDocument.
        if (showDocument()) {
            log.info("Document:\n" + sb.toString());
        } else {
            log.debug("Document:\n" + sb.toString());
        }

        return doc;
    }

    // Hook for subclasses; returning true makes buildDocument log the report at info level instead
    // of debug.
    protected boolean showDocument() {
        return false;
    }

    // Appends a titled section. Example: count 12 with 11 stored lines prints those lines indented
    // and then "Всего: 12"; a count of 0 prints the no-differences line without reading results at
    // all.
    protected void addSection(StringBuilder sb, String title, Iterable<String> results, int count) {
        sb.append(title).append("\n");
        if (count > 0) {
            for (String line : results) {
                sb.append("  ").append(line).append("\n");
            }
            sb.append("  ").append(String.format("Всего: %d", count)).append("\n");
        } else {
            sb.append("  ").append("Различий нет").append("\n");
        }
        sb.append("\n");
    }

    // Lazy view that maps each Result to its text without copying the list; a null element maps to
    // null, and remove passes through to the underlying iterator.
    protected Iterable<String> getResultText(final Iterable<Result> delegate) {
        return new Iterable<String>() {
            public Iterator<String> iterator() {
                final Iterator<Result> ownerIterator = delegate.iterator();
                return new Iterator<String>() {
                    @Override
                    public boolean hasNext() {
                        return ownerIterator.hasNext();
                    }

                    @Override
                    public String next() {
                        Result next = ownerIterator.next();
                        return next != null ? next.getText() : null;
                    }

                    @Override
                    public void remove() {
                        ownerIterator.remove();
                    }
                };
            }
        };
    }

    // One time window [from, to] plus its own difference counters, which toXML subtracts when the
    // window did not finish.
    protected static class Part {
        private final Date from;
        private final Date to;
        /**
         * -1 until doJob arms it with the type count; 0 means every job for this window finished
         * without a stop request.
         */
        private final AtomicInteger downCount = new AtomicInteger(-1);
        private final AtomicInteger entityStorageResultCount = new AtomicInteger();
        private final AtomicInteger indexStorageResultCount = new AtomicInteger();
        private final AtomicInteger dictionaryStorageResultCount = new AtomicInteger();
        private final AtomicInteger assetStorageResultCount = new AtomicInteger();

        public Part(Date from, Date to) {
            this.from = from;
            this.to = to;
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

        public AtomicInteger getEntityStorageResultCount() {
            return entityStorageResultCount;
        }

        public AtomicInteger getIndexStorageResultCount() {
            return indexStorageResultCount;
        }

        public AtomicInteger getDictionaryStorageResultCount() {
            return dictionaryStorageResultCount;
        }

        public AtomicInteger getAssetStorageResultCount() {
            return assetStorageResultCount;
        }

    }

    // A report line and the Part that produced it; lines restored by fromXML have a null part, and
    // toXML always writes them back out.
    protected static class Result {
        private final String text;
        private final Part part;

        public Result(String text, Part part) {
            this.text = text;
            this.part = part;
        }

        public String getText() {
            return text;
        }

        public Part getPart() {
            return part;
        }
    }

    // Persists enough to resume: configuration, totalCount, DB property and bulk dictionary
    // results when those finished, and for each windowed storage kind the carried-over lines, the
    // lines of completed parts and a count with unfinished parts' counts subtracted. Lines and
    // counts from parts that did not finish are dropped, because doJob will redo those parts.
    // Finally it writes doneTo and doneCount.
    @Override
    public void toXML(Element elm) throws Exception {
        config.toXML(elm);
        XHelper.writeInt(elm, "totalCount", totalCount);
        XHelper.writeBoolean(elm, "isdbpropertiesstorageprocessed", isDBPropertiesStorageProcessed);
        // Partial DB property results are not written, so a resume that sees the flag false starts
        // that comparison over with empty results.
        if (isDBPropertiesStorageProcessed) {
            XHelper.writeInt(elm, "dbpropertiesstorageresultcount", dbPropertiesStorageResultCount.get());
            for (String line : dbPropertiesStorageResult) {
                XHelper.writeString(elm, "dbpropertiesstorageresult/item", line);
            }
        }
        XHelper.writeBoolean(elm, "isbulkdictionarystorageprocessed", isBulkDictionaryStorageProcessed);
        if (isBulkDictionaryStorageProcessed) {
            XHelper.writeInt(elm, "bulkdictionarystorageresultcount", bulkDictionaryStorageResultCount.get());
            for (String line : bulkDictionaryStorageResult) {
                XHelper.writeString(elm, "bulkdictionarystorageresult/item", line);
            }
        }
        // With a zero count or no partList nothing is written for this kind, so fromXML reads its
        // count as 0 and its list as empty.
        if ((entityStorageResultCount.get() > 0) && (partList != null)) {
            for (Result result : entityStorageResult) {
                // Lines with a null part came from an earlier run through fromXML and stay in the
                // output.
                if (result.getPart() == null) {
                    XHelper.writeString(elm, "entitystorageresult/item", result.getText());
                }
            }
            int _entityStorageResultCount = entityStorageResultCount.get();
            for (Part part : partList) {
                // Only fully completed parts keep their lines; part identity is compared by
                // reference.
                if (part.getDownCount().get() == 0) {
                    for (Result result : entityStorageResult) {
                        if (result.getPart() == part) {
                            XHelper.writeString(elm, "entitystorageresult/item", result.getText());
                        }
                    }
                } else {
                    // Example: total 15 with one unfinished part that found 4 gives 11.
                    _entityStorageResultCount -= part.getEntityStorageResultCount().get();
                }
            }
            // This count replaces the in-memory total; it keeps carried-over counts from earlier
            // runs and leaves out only the unfinished parts of this run.
            XHelper.writeInt(elm, "entityStorageResultCount", _entityStorageResultCount);
        }
        // Same carry-over and completed-part filtering as for entities, using the per-part index
        // counters.
        if ((indexStorageResultCount.get() > 0) && (partList != null)) {
            for (Result result : indexStorageResult) {
                if (result.getPart() == null) {
                    XHelper.writeString(elm, "indexstorageresult/item", result.getText());
                }
            }
            int _indexStorageResultCount = indexStorageResultCount.get();
            for (Part part : partList) {
                if (part.getDownCount().get() == 0) {
                    for (Result result : indexStorageResult) {
                        if (result.getPart() == part) {
                            XHelper.writeString(elm, "indexstorageresult/item", result.getText());
                        }
                    }
                } else {
                    _indexStorageResultCount -= part.getIndexStorageResultCount().get();
                }
            }
            XHelper.writeInt(elm, "indexStorageResultCount", _indexStorageResultCount);
        }
        // Same carry-over and completed-part filtering for dictionaries.
        if ((dictionaryStorageResultCount.get() > 0) && (partList != null)) {
            for (Result result : dictionaryStorageResult) {
                if (result.getPart() == null) {
                    XHelper.writeString(elm, "dictionarystorageresult/item", result.getText());
                }
            }
            int _dictionaryStorageResultCount = dictionaryStorageResultCount.get();
            for (Part part : partList) {
                if (part.getDownCount().get() == 0) {
                    for (Result result : dictionaryStorageResult) {
                        if (result.getPart() == part) {
                            XHelper.writeString(elm, "dictionarystorageresult/item", result.getText());
                        }
                    }
                } else {
                    _dictionaryStorageResultCount -= part.getDictionaryStorageResultCount().get();
                }
            }
            XHelper.writeInt(elm, "dictionaryStorageResultCount", _dictionaryStorageResultCount);
        }
        // Same carry-over and completed-part filtering for assets.
        if ((assetStorageResultCount.get() > 0) && (partList != null)) {
            for (Result result : assetStorageResult) {
                if (result.getPart() == null) {
                    XHelper.writeString(elm, "assetstorageresult/item", result.getText());
                }
            }
            int _assetStorageResultCount = assetStorageResultCount.get();
            for (Part part : partList) {
                if (part.getDownCount().get() == 0) {
                    for (Result result : assetStorageResult) {
                        if (result.getPart() == part) {
                            XHelper.writeString(elm, "assetstorageresult/item", result.getText());
                        }
                    }
                } else {
                    _assetStorageResultCount -= part.getAssetStorageResultCount().get();
                }
            }
            XHelper.writeInt(elm, "assetStorageResultCount", _assetStorageResultCount);
        }
        // Parts run from newest to oldest, so the leading run of completed parts is a contiguous
        // span ending at the start time. doneTo becomes the lower bound of the last of them, and
        // getPartList resumes from there back toward the configured date. Without a newly
        // finished part, the doneTo restored from an earlier run is kept.
        Date date = doneTo;
        if (partList != null) {
            for (Part part : partList) {
                if (part.getDownCount().get() == 0) {
                    date = part.getFrom();
                    // Each finished leading part adds one to doneCount on top of the value doJob
                    // derived.
                    doneCount++;
                } else {
                    break;
                }
            }
        }
        // When no part has finished and nothing was restored, doneto is omitted.
        if (date != null) {
            XHelper.writeDate(elm, "doneto", date);
        }
        XHelper.writeInt(elm, "doneCount", doneCount);
    }

    // Restores the state written by toXML into a fresh configuration and reset result lists.
    // Windowed result lines come back with a null part so the next toXML treats them as carried
    // over. partList is not restored; doJob rebuilds it from doneTo.
    @Override
    public void fromXML(Element elm) throws Exception {
        config = new FindDifferentsTaskConfiguration();
        config.fromXML(elm);
        totalCount = XHelper.readInt(elm, "totalCount", -1);
        doneCount = XHelper.readInt(elm, "doneCount", 0);
        isDBPropertiesStorageProcessed = XHelper.readBoolean(elm, "isdbpropertiesstorageprocessed", false);
        // Reset before the conditional read so a storage kind that had not finished starts empty.
        dbPropertiesStorageResultCount.set(0);
        dbPropertiesStorageResult.clear();
        if (isDBPropertiesStorageProcessed) {
            dbPropertiesStorageResultCount.set(XHelper.readInt(elm, "dbpropertiesstorageresultcount", 0));
            for (Element itemElm : XmlUtil.getElements(elm, "dbpropertiesstorageresult/item")) {
                String line = XHelper.readString(itemElm, ".");
                dbPropertiesStorageResult.add(line);
            }
        }
        isBulkDictionaryStorageProcessed = XHelper.readBoolean(elm, "isbulkdictionarystorageprocessed", false);
        bulkDictionaryStorageResultCount.set(0);
        bulkDictionaryStorageResult.clear();
        if (isBulkDictionaryStorageProcessed) {
            bulkDictionaryStorageResultCount.set(XHelper.readInt(elm, "bulkdictionarystorageresultcount", 0));
            for (Element itemElm : XmlUtil.getElements(elm, "bulkdictionarystorageresult/item")) {
                String line = XHelper.readString(itemElm, ".");
                bulkDictionaryStorageResult.add(line);
            }
        }
        // Cleared first so that calling fromXML on a used instance does not mix in old lines.
        entityStorageResult.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "entitystorageresult/item")) {
            String line = XHelper.readString(itemElm, ".");
            entityStorageResult.add(new Result(line, null));
        }
        entityStorageResultCount.set(XHelper.readInt(elm, "entityStorageResultCount", 0));
        indexStorageResult.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "indexstorageresult/item")) {
            String line = XHelper.readString(itemElm, ".");
            indexStorageResult.add(new Result(line, null));
        }
        indexStorageResultCount.set(XHelper.readInt(elm, "indexStorageResultCount", 0));
        dictionaryStorageResult.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "dictionarystorageresult/item")) {
            String line = XHelper.readString(itemElm, ".");
            dictionaryStorageResult.add(new Result(line, null));
        }
        dictionaryStorageResultCount.set(XHelper.readInt(elm, "dictionaryStorageResultCount", 0));
        assetStorageResult.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "assetstorageresult/item")) {
            String line = XHelper.readString(itemElm, ".");
            assetStorageResult.add(new Result(line, null));
        }
        assetStorageResultCount.set(XHelper.readInt(elm, "assetStorageResultCount", 0));
        // Drives getPartList in the next doJob; when it is absent, the next run starts again from
        // the current time.
        doneTo = XHelper.readDate(elm, "doneto");
    }

    // Two absent bulk dictionaries are equal and one absent side is a difference; otherwise type,
    // modified date and data must all match, in that order.
    protected <D extends BaseDictionary> boolean isBulkDictionariesEquals(PhysicalBulkDictionaryData<D> first,
                                                                          PhysicalBulkDictionaryData<D> second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        if (!isObjectsEquals(first.getDictionaryType(), second.getDictionaryType())) {
            return false;
        }
        if (!isObjectsEquals(first.getModified(), second.getModified())) {
            return false;
        }
        // Data goes through isObjectsEquals, so arrays compare element by element and collections
        // ignore element order.
        return isObjectsEquals(first.getData(), second.getData());
    }

    // Both null is equal, one null is a difference, and otherwise the wrapped assets are compared
    // by their serialized XML text.
    protected <A extends BaseAsset> boolean isAssetsEquals(PhysicalAssetData<A> first, PhysicalAssetData<A> second) throws Exception {
        return (first != null) ?
                ((second != null) ? isXSerializablesEquals(first.getAsset(), second.getAsset()) : false) :
                (second == null);
    }

    // Maps an index class to its handler, takes the handler's declared index class, and returns
    // the property names that the meta registry lists for that class. It throws
    // IllegalStateException when either the handler or the meta entry is missing, which
    // processEntityIndexStorage treats as an index error for the uid.
    protected <E extends BaseEntity, I extends EntityIndex<E>>
    Collection<String> getIndexProperties(Class<I> clazz) {
        Collection<String> properties = new ArrayList<String>();
        LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();
        IndexHandler<? extends BaseEntity, ? extends EntityIndex<? extends BaseEntity>> handler = storageRegistry.getIndexHandler(clazz);
        if (handler == null) {
            throw new IllegalStateException("No handler found for index: " + clazz.getName());
        }
        Class<?> indexClass = handler.getIndexClass();

        MetaRegistry metaRegistry = MetaRegistry.get();
        IndexType indexType = metaRegistry.getIndexes().get(indexClass.getName());
        if (indexType == null) {
            throw new IllegalStateException("No meta information found for index: " + indexClass.getName() + ", handler is " + handler.getClass().getName());
        }
        properties.addAll(indexType.getProperties().keySet());
        return properties;
    }

    // Null-tolerant wrapper that compares two index rows property by property through reflection.
    protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>>
    boolean isEqualIndexDatas(D first, D second, Collection<String> properties) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        return isObjectsEquals(first, second, properties);
    }

    // Compares uid, created, modified, dictionary type, code, deleted flag and data in order,
    // stopping at the first mismatch; two nulls are equal and one null is a difference.
    protected <D extends BaseDictionary> boolean isDictionariesEqual(PhysicalDictionaryData<D> first,
                                                                     PhysicalDictionaryData<D> second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        if (!isObjectsEquals(first.getUid(), second.getUid())) {
            return false;
        }
        if (!isObjectsEquals(first.getCreated(), second.getCreated())) {
            return false;
        }
        if (!isObjectsEquals(first.getModified(), second.getModified())) {
            return false;
        }
        if (!isObjectsEquals(first.getDictionaryType(), second.getDictionaryType())) {
            return false;
        }
        if (!isObjectsEquals(first.getCode(), second.getCode())) {
            return false;
        }
        if (!isObjectsEquals(first.isDeleted(), second.isDeleted())) {
            return false;
        }
        return isObjectsEquals(first.getData(), second.getData());
    }

    // Compares entity header fields in order and then the versions pairwise by list position, so
    // the same versions in another order count as a difference. It relies on processEntityStorage
    // having loaded every version into both lists.
    protected <E extends BaseEntity> boolean isEntitiesEquals(PhysicalEntityData<E> first,
                                                              PhysicalEntityData<E> second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        if (!isObjectsEquals(first.getUid(), second.getUid())) {
            return false;
        }
        if (!isObjectsEquals(first.getCreated(), second.getCreated())) {
            return false;
        }
        if (!isObjectsEquals(first.getModified(), second.getModified())) {
            return false;
        }
        if (!isObjectsEquals(first.getCreatedBy(), second.getCreatedBy())) {
            return false;
        }
        if (!isObjectsEquals(first.getModifiedBy(), second.getModifiedBy())) {
            return false;
        }
        if (!isObjectsEquals(first.getEntityType(), second.getEntityType())) {
            return false;
        }
        if (!isObjectsEquals(first.getStatus(), second.getStatus())) {
            return false;
        }
        if (!isObjectsEquals(first.getVersionsCount(), second.getVersionsCount())) {
            return false;
        }
        if (!isObjectsEquals(first.getUpdatePolicy(), second.getUpdatePolicy())) {
            return false;
        }
        // Read without a null check on getVersions(); processEntityStorage has already compared
        // this size against getVersionsCount() for each side.
        if (first.getVersions().size() != second.getVersions().size()) {
            return false;
        }
        for (int i = 0; i < first.getVersions().size(); i++) {
            PhysicalVersionData firstVersion = first.getVersions().get(i);
            PhysicalVersionData secondVersion = second.getVersions().get(i);
            if (!isVersionsEquals(firstVersion, secondVersion)) {
                return false;
            }
        }
        return true;
    }

    // Versions are equal when both are null or when their data is equal; no other version field is
    // compared.
    protected boolean isVersionsEquals(PhysicalVersionData first, PhysicalVersionData second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        if (!isObjectsEquals(first.getData(), second.getData())) {
            return false;
        }
        return true;
    }

    // Compares two objects of exactly the same class, one named property at a time: first a no-arg
    // getter named getX, then isX, searched through the class hierarchy including non-public
    // methods, and finally a field of that name. Example: property "code" tries getCode, isCode,
    // then field code. Non-public members are made accessible before use, and a property with none
    // of the three raises IllegalArgumentException.
    protected boolean isObjectsEquals(Object first, Object second, Collection<String> properties)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        if (!first.getClass().equals(second.getClass())) {
            return false;
        }
        Class<?> clazz = first.getClass();

        // An empty property name would make getGetterMethodName fail at charAt(0).
        for (String property : properties) {
            String methodName = getGetterMethodName(property);
            Method method = getDeclaredMethod(clazz, methodName);
            if (method == null) {
                methodName = getGetterMethodName2(property);
                method = getDeclaredMethod(clazz, methodName);
            }
            if (method != null) {
                if (!Modifier.isPublic(method.getModifiers())) {
                    method.setAccessible(true);
                }

                Object firstValue = method.invoke(first);
                Object secondValue = method.invoke(second);
                // Values are compared with isObjectsEquals, so arrays and collections nested in
                // properties follow its rules.
                if (!isObjectsEquals(firstValue, secondValue)) {
                    return false;
                }
                continue;
            }
            Field field = getDeclaredField(clazz, property);
            if (field != null) {
                if (!Modifier.isPublic(field.getModifiers())) {
                    field.setAccessible(true);
                }

                Object firstValue = field.get(first);
                Object secondValue = field.get(second);
                if (!isObjectsEquals(firstValue, secondValue)) {
                    return false;
                }
                continue;
            }
            throw new IllegalArgumentException("Getter for property " + property + " not found");
        }
        return true;
    }

    // Example: "active" becomes "getActive"; only the first character is capitalised.
    private static String getGetterMethodName(String propertyName) {
        return "get" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
    }

    // Example: "active" becomes "isActive", the boolean-style getter name.
    private static String getGetterMethodName2(String propertyName) {
        return "is" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
    }

    // Walks the class and its superclasses, but not interfaces, and returns the first declared
    // method with this name, a non-void return type and no parameters; returns null after passing
    // the top of the hierarchy.
    private static Method getDeclaredMethod(Class<?> clazz, String methodName) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (methodName.equals(method.getName()) && (!method.getReturnType().equals(Void.TYPE)) && (method.getParameterTypes().length == 0)) {
                return method;
            }
        }
        Class<?> superclass = clazz.getSuperclass();
        if (superclass == null) {
            return null;
        }
        return getDeclaredMethod(superclass, methodName);
    }

    // Walks the class and its superclasses for a declared field with this name, returning null
    // when none is found.
    private static Field getDeclaredField(Class<?> clazz, String fieldName) {
        for (Field field : clazz.getDeclaredFields()) {
            if (fieldName.equals(field.getName())) {
                return field;
            }
        }
        Class<?> superclass = clazz.getSuperclass();
        if (superclass == null) {
            return null;
        }
        return getDeclaredField(superclass, fieldName);
    }

    // Equality by serialized form: each object writes itself under an "object" root in its own new
    // DOM document, both documents are transformed to text, and the strings are compared. Any
    // difference in toXML output, including element order, counts as a difference.
    protected boolean isXSerializablesEquals(XSerializable first, XSerializable second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        org.w3c.dom.Document document1 = DocumentBuilderHelper.newDocument();
        Element element1 = document1.createElement("object");
        document1.appendChild(element1);
        org.w3c.dom.Document document2 = DocumentBuilderHelper.newDocument();
        Element element2 = document2.createElement("object");
        document2.appendChild(element2);

        first.toXML(element1);
        second.toXML(element2);

        String firstXML;
        Writer out1 = new StringWriter();
        try {
            // A fresh transformer per document, since Transformer instances are not safe to share
            // between threads.
            javax.xml.transform.Transformer trf = XUtil.newTransformer();
            trf.transform(new DOMSource(document1), new StreamResult(out1));
            firstXML = out1.toString();
        } finally {
            out1.close();
        }
        String secondXML;
        Writer out2 = new StringWriter();
        try {
            javax.xml.transform.Transformer trf = XUtil.newTransformer();
            trf.transform(new DOMSource(document2), new StreamResult(out2));
            secondXML = out2.toString();
        } finally {
            out2.close();
        }
        return isObjectsEquals(firstXML, secondXML);
    }

    // Exact runtime class match is required first: Integer 1 against Long 1 is unequal, and so is
    // an ArrayList against a LinkedList with the same elements. Arrays then go to isArraysEquals,
    // collections to the order-insensitive isCollectionsEquals, and everything else to equals.
    protected boolean isObjectsEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        Class<?> firstClass = first.getClass();
        if (second == null) {
            return false;
        }
        if (!firstClass.equals(second.getClass())) {
            return false;
        }
        // A non-null component type means the object is an array, primitive or not.
        if (firstClass.getComponentType() != null) {
            return isArraysEquals(first, second);
        } else if (Collection.class.isAssignableFrom(firstClass)) {
            return isCollectionsEquals((Collection) first, (Collection) second);
        } else {
            return first.equals(second);
        }
    }

    // Compares two arrays of the same class by length and then by position, using isObjectsEquals
    // so nested arrays and collections recurse; Array.get boxes primitive elements.
    protected boolean isArraysEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        if (!first.getClass().equals(second.getClass())) {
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

    // Same-class, same-size collections are equal when every element of the first matches some
    // element of the second. Duplicates are not paired off: [a, a, b] against [a, b, b] is equal,
    // since both have size 3 and each of a, a and b is found.
    protected boolean isCollectionsEquals(Collection<?> first, Collection<?> second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        if (!first.getClass().equals(second.getClass())) {
            return false;
        }
        int firstLength = first.size();
        if (firstLength != second.size()) {
            return false;
        }
        // Порядок элементов не учитывается: каждый элемент первой коллекции ищется во второй
        for (Object element : first) {
            // The nested scan costs up to size squared calls to isObjectsEquals for each pair of
            // collections.
            boolean f = false;
            for (Object element2 : second) {
                if (isObjectsEquals(element, element2)) {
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
}
