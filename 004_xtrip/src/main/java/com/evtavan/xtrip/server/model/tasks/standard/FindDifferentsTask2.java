/*
 * Compares the objects held in two physical storages, chosen by UID in the configuration, and
 * records each object that differs, exists only in the primary ("new") or exists only in the
 * secondary ("unnecessary"). doJob cuts the time range into Part intervals and submits one pool
 * task for each part and type, plus one task each for DB properties and bulk dictionaries, then
 * waits on a latch. Each per-type pass first walks the primary UIDs against the secondary, then
 * walks the secondary UIDs looking for ones absent from the primary. Findings go into shared
 * copy-on-write lists, kept up to about getMaxResultCount lines, and into atomic counters. A
 * finished, unstopped run with any finding saves a text Document, and toXML and fromXML carry
 * counters, lines, finished passes and the doneTo boundary over to a resumed run.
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
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.FindDifferentsTask2Configuration;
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
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionMetadataData;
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
 * Задача для сравнения объектов в двух логических хранилищах.
 *
 */
public class FindDifferentsTask2 extends BaseLongRunningTask<FindDifferentsTask2Configuration> {

    /**
     * Set by configure or rebuilt by fromXML. Every storage lookup, range, thread count, cap and
     * stop-on-error decision in this class reads it.
     */
    protected FindDifferentsTask2Configuration config;
    
    /**
     * Time intervals to scan, ordered newest first. It stays null until doJob builds it, and toXML
     * writes no per-part results while it is null.
     */
    private List<Part> partList = null;
    /**
     * Number of latch units in the last doJob run. -1 means no run has happened yet, and doJob
     * uses that value to tell a fresh start from a resume when it adjusts doneCount.
     */
    private int totalCount = -1;
    /**
     * Units already finished by earlier runs. Progress messages add it to both the current and the
     * total count so the percentage continues across a resume instead of restarting at zero.
     */
    private int doneCount = 0;
    /**
     * Oldest moment already fully covered, read back by fromXML and recomputed by toXML. When it
     * is set, doJob builds parts only up to this moment instead of up to now.
     */
    protected Date doneTo;

    /**
     * Totals read back by fromXML. toXML starts its per-storage sums from these values, so
     * differences found by earlier runs are kept when only some of the new parts finish.
     */
    private int restoredEntityStorageResultCount = 0;
    private int restoredIndexStorageResultCount = 0;
    private int restoredDictionaryStorageResultCount = 0;
    private int restoredAssetStorageResultCount = 0;

    /**
     * Set once the DB properties pass has returned. A resumed doJob skips that pass when it is
     * true, and toXML saves that pass's lines only in that case; volatile because a pool thread
     * writes it.
     */
    protected volatile boolean isDBPropertiesStorageProcessed = false;

    /**
     * Set once the bulk dictionary pass has returned without a stop. A resumed doJob skips the
     * pass when it is true, and toXML saves its lines only then.
     */
    protected volatile boolean isBulkDictionaryStorageProcessed = false;

    /**
     * Real totals of differences per storage kind, including findings whose text was not kept once
     * a list reached its cap. Pool threads increment them concurrently, hence atomic.
     */
    protected final AtomicInteger entityStorageResultCount = new AtomicInteger();
    protected final AtomicInteger indexStorageResultCount = new AtomicInteger();
    protected final AtomicInteger dictionaryStorageResultCount = new AtomicInteger();
    protected final AtomicInteger assetStorageResultCount = new AtomicInteger();
    protected final AtomicInteger bulkDictionaryStorageResultCount = new AtomicInteger();
    protected final AtomicInteger dbPropertiesStorageResultCount = new AtomicInteger();

    /**
     * Difference lines, each tied to the Part that found it, or to null when restored by fromXML.
     * Copy-on-write because pool threads append while other threads read the size for cap checks.
     */
    private final List<Result> entityStorageResult = new CopyOnWriteArrayList<>();
    private final List<Result> indexStorageResult = new CopyOnWriteArrayList<>();
    private final List<Result> dictionaryStorageResult = new CopyOnWriteArrayList<>();
    private final List<Result> assetStorageResult = new CopyOnWriteArrayList<>();
    /**
     * Bulk dictionary and DB property lines are plain strings without a Part, since those passes
     * run once for the whole storage rather than per interval.
     */
    private final List<String> bulkDictionaryStorageResult = new CopyOnWriteArrayList<>();
    private final List<String> dbPropertiesStorageResult = new CopyOnWriteArrayList<>();

    /**
     * Errors caught in pool tasks and in per-object loops; this class only increments it.
     */
    protected AtomicInteger errorCount = new AtomicInteger();

    /**
     * Only stores the configuration. The storages are looked up again on every call to the storage
     * getters below.
     */
    @Override
    public void configure(FindDifferentsTask2Configuration configuration) throws Exception {
        config = configuration;
    }

    /**
     * Resolves the primary UID from the configuration through the registry. An unset UID or an
     * unknown storage throws IllegalStateException, so doJob and getDate fail before submitting
     * any work.
     */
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

    /**
     * Same lookup and failure rules as getPrimaryStorage, applied to the secondary UID.
     */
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
        return L10nResourcesManager.createL10nMessage(Messages.FindDifferentsTask2_description);
    }

    /** Разбивает период от начальной даты до date (или текущего момента) на интервалы по config.getHours() часов. */
    protected List<Part> getPartList(Date date, boolean isUsedCreateDate, LongRunningTask.EventsCallback callback) throws Exception {
        List<Part> result = new ArrayList<>();
        
        // A configured start date wins; the start is derived from the stored data only when none
        // is set.
        Date configDate = config.getDate();
        
        if (configDate == null) {
            // getDate queries both storages for every type in a thread pool, so this costly step
            // runs only without a configured start date.
            configDate = getDate(isUsedCreateDate, callback);
        }
        // Empty storages give no start date and an empty list, so doJob then submits only the DB
        // properties and bulk dictionary passes.
        if (configDate == null) {
            return result;
        }
        int ch = config.getHours();
        // Hours per part: a positive setting is used as is, -1 gives one part covering the whole
        // range, and 0 or any other negative value falls back to 24. Example: a setting of 6 over
        // 20 hours gives parts of 6, 6, 6 and 2 hours.
        int hours = ch > 0 ? ch : (ch != -1 ? 24 : Integer.MAX_VALUE);
        // The range ends at date, which doJob passes as the resume boundary, or at the present
        // moment when date is null.
        Calendar current = Calendar.getInstance();
        if (date != null) {
            current.setTime(date);
        }
        Calendar next = Calendar.getInstance();
        
        // Walks backwards from the end, each part spanning hours back from current and clamped at
        // the start date, so the list runs newest first and the oldest part may be shorter.
        // Example: end 12:00, start 02:00, 4 hours gives 08-12, 04-08, 02-04.
        while (current.getTimeInMillis() > configDate.getTime()) {
            next.setTimeInMillis(current.getTimeInMillis());
            next.add(Calendar.HOUR, -hours);
            if (next.getTimeInMillis() < configDate.getTime()) {
                next.setTimeInMillis(configDate.getTime());
            }
            result.add(new Part(next.getTime(), current.getTime()));
            // Stepping current by the full span, not to next, is what ends the loop once it passes
            // the start; with the -1 setting one step jumps far past it, leaving a single part.
            current.add(Calendar.HOUR, -hours);
        }
        return result;
    }

    /**
     * Finds the range start from the data: for each type the earlier of the two storages' dates,
     * then the earliest over all types. The two marker types are removed first because
     * getEntityTypeDate accepts only dictionary, entity and asset classes.
     */
    protected Date getDate(boolean isUsedCreateDate, LongRunningTask.EventsCallback callback) throws Exception {
        Collection<Class<?>> entityTypeList = getEntityTypeList();
        entityTypeList.remove(PhysicalBulkDictionaryData.class);
        entityTypeList.remove(FindDifferentsTask2Configuration.DBPropertiesType.class);
        
        PhysicalStorage primaryPhysicalStorage = getPrimaryStorage();
        PhysicalStorage secondaryPhysicalStorage = getSecondaryStorage();
        
        Date result = null;
        // Thread-safe because pool threads add to it concurrently; null dates are never added.
        final Collection<Date> dateList = new LinkedBlockingDeque<>();
        
        // The thread count falls back to 1 when the setting is zero or negative.
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(getClass().getName(), config.getThreadCount() > 0 ? config.getThreadCount() : 1);
        // One latch unit per type. Each task counts down in finally, so await returns even when a
        // task fails or returns early on stop.
        final CountDownLatch countDown = new CountDownLatch(entityTypeList.size());        
        
        try {
            
            for (final Class<?> entityType : entityTypeList) {
                
                service.submit(new Runnable(){

                    @Override
                    public void run() {
                        try {
                            // A task that finds the task stopping adds no date but still counts
                            // down.
                            if (isToBeStopped()) {
                                return;
                            }
                            
                            // Each pool task opens its own session pair and closes them in reverse
                            // order of opening.
                            PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                            try {
                                PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                                try {
                                    
                                    Date typeDate = getEntityTypeDate(
                                            primaryPhysicalStorage, primarySession, 
                                            secondaryPhysicalStorage, secondarySession, entityType, isUsedCreateDate
                                    );
                                    // Types with no objects in either storage contribute nothing
                                    // to the minimum.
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
                            // A failure is counted, logged and reported for this type; with
                            // stop-on-error the whole task is asked to stop, while the other pool
                            // tasks still count down the latch.
                            errorCount.incrementAndGet();
                            log.error("error in task", t);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", t, new Object[]{entityType.getName(), t.toString()}));
                            if (config.isStopOnError() && !isToBeStopped()) {
                                log.debug("stop task");
                                try {
                                    stop();
                                } catch (Exception e) {
                                    log.error("unable to stop task", e);
                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи", e));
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
            // The pool is disposed even if await is interrupted.
            service.dispose();
        }
        
        // Keeps the earliest date. Example: type dates 10.01 and 03.02 give 10.01; with no dates
        // at all the result stays null.
        for (Date typeDate : dateList) {
            if (typeDate == null) {
                continue;
            }
            if (result == null || result.after(typeDate)) {
                result = typeDate;
            }
        }
        return result;
    }

    /**
     * Dispatches by class. Dictionaries are tested before entities, so a class assignable to both
     * is treated as a dictionary. Any other class throws IllegalArgumentException, which is why
     * callers remove the two marker types beforehand.
     */
    protected Date getEntityTypeDate(
            PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession primarySession, 
            PhysicalStorage secondaryPhysicalStorage, PhysicalStorageSession secondarySession, 
            final Class<?> clazz,  boolean isUsedCreateDate
            ) throws Exception {
        if (BaseDictionary.class.isAssignableFrom(clazz)) {
            return getDictionaryStorageDate(
                    primaryPhysicalStorage, primarySession, 
                    secondaryPhysicalStorage, secondarySession,  
                    (Class<BaseDictionary>)clazz,  isUsedCreateDate
            );
        } else {
            if (BaseEntity.class.isAssignableFrom(clazz)) {
                return getEntityStorageDate(
                        primaryPhysicalStorage, primarySession, 
                        secondaryPhysicalStorage, secondarySession,  
                        (Class<BaseEntity>)clazz, isUsedCreateDate
                );
            } else {
                if (BaseAsset.class.isAssignableFrom(clazz)) {
                    return getAssetStorageDate(
                            primaryPhysicalStorage, primarySession, 
                            secondaryPhysicalStorage, secondarySession,  
                            (Class<BaseAsset>)clazz
                    );
                } else {
                    throw new IllegalArgumentException("Wrong class: "+clazz);
                }
            }
        }
    }
    /**
     * For one entity class, asks each storage for one UID in descending order, loads that entity
     * and takes its created or modified date as chosen by isUsedCreateDate. The earlier of the two
     * dates is returned. Example: primary 05.03 and secondary 01.03 give 01.03.
     */
    protected <T extends BaseEntity> Date getEntityStorageDate(PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession primarySession, PhysicalStorage secondaryPhysicalStorage, PhysicalStorageSession secondarySession, Class<T> clazz, boolean isUsedCreateDate) throws Exception {
        
        EntityPhysicalStorage primaryEntityPhysicalStorage = primaryPhysicalStorage.getEntityStorage();
        
        List<String> uidList1 = primaryEntityPhysicalStorage.getEntityUids(
                clazz, 
                null, null, 
                config.isUsedCreateDate(), false, SortOrder.DESC, 1, 
                primarySession
        );
        Date date1 = null;
        // An empty listing, or a UID whose entity no longer loads, leaves the date null for that
        // storage.
        if (uidList1.size() >= 1) {
            PhysicalEntityData<T> entity1 = primaryEntityPhysicalStorage.loadEntity(clazz, uidList1.get(0), null, primarySession);                    
            date1 = entity1 != null ? (isUsedCreateDate?entity1.getCreated():entity1.getModified()) : null;
        }

        EntityPhysicalStorage secondaryEntityPhysicalStorage = secondaryPhysicalStorage.getEntityStorage();
        List<String> uidList2 = secondaryEntityPhysicalStorage.getEntityUids(
                clazz, 
                null, null, 
                config.isUsedCreateDate(), false, SortOrder.DESC, 1, 
                secondarySession
        );
        Date date2 = null;
        if (uidList2.size() >= 1) {
            PhysicalEntityData<T> entity2 = secondaryEntityPhysicalStorage.loadEntity(clazz, uidList2.get(0), null, secondarySession);                    
            date2 = entity2 != null ? (isUsedCreateDate?entity2.getCreated():entity2.getModified()) : null;
        }
        
        // Null-aware minimum: if one side has no date the other is returned, and two nulls give
        // null.
        return
            date1 == null ?
                date2 :
                (
                    date2 == null ?
                        date1 :
                        (
                            date1.before(date2) ?
                                date1 :
                                date2
                        )
                );                
    }
    
    /**
     * Same two-storage minimum as getEntityStorageDate, applied to dictionary records looked up by
     * UID.
     */
    protected <D extends BaseDictionary> Date getDictionaryStorageDate(PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession primarySession, PhysicalStorage secondaryPhysicalStorage, PhysicalStorageSession secondarySession, Class<D> clazz, boolean isUsedCreateDate) throws Exception {

        DictionaryPhysicalStorage primaryDictionaryPhysicalStorage = primaryPhysicalStorage.getDictionaryStorage();
        List<String> uidList1 = primaryDictionaryPhysicalStorage.getDictionaryUids(
                clazz, 
                null, null, 
                config.isUsedCreateDate(), false, SortOrder.DESC, 1, 
                primarySession
        );
        
        Date date1 = null;
        if (uidList1.size() >= 1) {
            PhysicalDictionaryData<D> dictionary1 = primaryDictionaryPhysicalStorage.findDictionaryByUid(clazz, uidList1.get(0), false, primarySession);
            date1 = dictionary1 != null ? isUsedCreateDate ? dictionary1.getCreated() : dictionary1.getModified() : null;
        }
        
        DictionaryPhysicalStorage secondaryDictionaryPhysicalStorage = secondaryPhysicalStorage.getDictionaryStorage();
        List<String> uidList2 = secondaryDictionaryPhysicalStorage.getDictionaryUids(
                clazz, 
                null, null, 
                config.isUsedCreateDate(), false, SortOrder.DESC, 1, 
                secondarySession
        );
        
        Date date2 = null;
        if (uidList2.size() >= 1) {
            PhysicalDictionaryData<D> dictionary2 = secondaryDictionaryPhysicalStorage.findDictionaryByUid(clazz, uidList2.get(0), false, secondarySession);
            date2 = dictionary2 != null ? isUsedCreateDate ? dictionary2.getCreated() : dictionary2.getModified() : null;
        }
        
        return
            date1 == null ?
                date2 :
                (
                    date2 == null ?
                        date1 :
                        (
                            date1.before(date2) ?
                                date1 :
                                date2
                        )
                );        
        
    }
    
    /**
     * Asset variant of the same minimum. The listing takes no create-date flag, and the asset's
     * modified date is always used.
     */
    protected <A extends BaseAsset> Date getAssetStorageDate(PhysicalStorage primaryPhysicalStorage, PhysicalStorageSession primarySession, PhysicalStorage secondaryPhysicalStorage, PhysicalStorageSession secondarySession, Class<A> clazz) throws Exception {

        AssetPhysicalStorage primaryAssetPhysicalStorage = primaryPhysicalStorage.getAssetStorage();
        List<String> uidList1 = primaryAssetPhysicalStorage.getAssetUids(
                clazz, 
                null, null, 
                SortOrder.DESC, 1, 
                primarySession
        );
        
        Date date1 = null;
        if (uidList1.size() >= 1) {
            PhysicalAssetData<A> asset1 = primaryAssetPhysicalStorage.loadAsset(clazz, uidList1.get(0), primarySession);
            // A null from loadAsset here throws NullPointerException, which the getDate pool task
            // catches, logs and counts as an error for this type.
            date1 = asset1.getAsset().getModified();
        }
        
        AssetPhysicalStorage secondaryAssetPhysicalStorage = secondaryPhysicalStorage.getAssetStorage();
        List<String> uidList2 = secondaryAssetPhysicalStorage.getAssetUids(
                clazz, 
                null, null, 
                SortOrder.DESC, 1, 
                secondarySession
        );
        
        Date date2 = null;
        if (uidList2.size() >= 1) {
            PhysicalAssetData<A> asset2 = secondaryAssetPhysicalStorage.loadAsset(clazz, uidList2.get(0), secondarySession);
            date2 = asset2.getAsset().getModified();
        }
        
        return
            date1 == null ?
                date2 :
                (
                    date2 == null ?
                        date1 :
                        (
                            date1.before(date2) ?
                                date1 :
                                date2
                        )
                );        
        
    }

    /**
     * Builds a new set of types to compare on every call, so callers may remove from it: the two
     * marker types, each non-abstract root entity type, each non-abstract dictionary type, and the
     * asset classes of a published Hibernate registry.
     */
    protected Collection<Class<?>> getEntityTypeList() throws Exception {
        Collection<Class<?>> result = new HashSet<>();
        result.add(PhysicalBulkDictionaryData.class);
        result.add(FindDifferentsTask2Configuration.DBPropertiesType.class);
        MetaRegistry metaRegistry = MetaRegistry.get();
        for (EntityType value : metaRegistry.getEntities().values()) {
            if (MetaRegistryHelper.isRoot(value)) {
                if (!value.isAbstract()) {
                    // Class.forName on the meta id; an id that does not load as a class throws and
                    // aborts the whole call.
                    result.add(Class.forName(value.getId()));
                }
            }
        }
        for (DictionaryType value : metaRegistry.getDictionaries().values()) {
            if (value.isAbstract()) {
                continue;
            }
            result.add(Class.forName(value.getId()));
        }

        HibernatePhysicalStorageRegistry hpsr = null;
        // When getPublished throws IllegalArgumentException, hpsr stays null and no asset types
        // are added.
        try {
            hpsr = Environment.getPublished(HibernatePhysicalStorageRegistry.class);
        } catch (IllegalArgumentException e) {
        }
        if (hpsr != null) {
            for (Class<?> assetClass : hpsr.getAssetDataClasses().keySet()) {
                result.add(assetClass);
            }
        }
        
        Set<String> typeList = config.getTypeList();
        // A non-empty type list filters by fully qualified class name, and null or empty keeps
        // every type. Example: a list holding only the DBPropertiesType name leaves just that
        // marker, so doJob runs only the DB properties pass.
        if (typeList != null && typeList.size() > 0) {
            // Iterates a copy because removing from a HashSet while iterating it directly would
            // throw ConcurrentModificationException.
            for (Class<?> type : new ArrayList<>(result)) {
                if (!typeList.contains(type.getName())) {
                    result.remove(type);
                }
            }
        }
        
        // These reference types are dropped even when the type list names them.
        result.remove(ModifiedObjectReference.class);
        result.remove(DeletedObjectReference.class);
        
        return result;
    }

    /**
     * Cap on stored lines per storage kind; zero or negative settings mean 10. The add methods
     * append while size is at most the cap, and the counters keep growing past it.
     */
    protected int getMaxResultCount() {
        return config.getMaxResultCount() > 0 ? config.getMaxResultCount() : 10;
    }

    protected DateFormat createDateFormat() {
        // A new SimpleDateFormat per call, since that class is not thread-safe and formatDate runs
        // in pool threads.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
    }

    protected String formatDate(Date date) {
        // Null dates print as (empty) in result lines.
        return date != null ? createDateFormat().format(date) : "(empty)";
    }

    /**
     * Records one entity mismatch: entity1 from primary, entity2 from secondary, at least one
     * non-null. Both present gives differents with both modified dates, primary only gives new,
     * secondary only gives unnecessary. Both counters always grow, so the report total stays exact
     * when text is dropped.
     */
    protected <T extends BaseEntity> void addEntity(Part part, PhysicalEntityData<T> entity1, PhysicalEntityData<T> entity2) {
        if (entityStorageResult.size() <= getMaxResultCount()) {
            entityStorageResult.add(new Result(String.format(
                    "UID: %s (type: %s, modified: %s), %s",
                    entity1 != null ? entity1.getUid() : entity2.getUid(),
                    entity1 != null ? MiscUtil.getSimpleClassName(entity1.getEntityType()) : MiscUtil.getSimpleClassName(entity2.getEntityType()),
                    entity1 != null ? entity2 != null ? "in primary: " + formatDate(entity1.getModified()) + ", in secondary: " + formatDate(entity2.getModified()) : formatDate(entity1.getModified()) : formatDate(entity2.getModified()),
                    entity1 != null ? entity2 != null ? "differents" : "new" : "unnecessary"
            ), part));
        }
        entityStorageResultCount.incrementAndGet();
        part.getEntityStorageResultCount().incrementAndGet();
    }

    /**
     * Secondary-only entity known only by UID and class, used by the second pass where no
     * secondary data was loaded.
     */
    protected <T extends BaseEntity> void addEntity2 (Part part, String uid, Class clazz) {
        if (entityStorageResult.size() <= getMaxResultCount()) {
            entityStorageResult.add(new Result(String.format(
                    "UID: %s, type: %s, unnecessary",
                    uid, 
                    MiscUtil.getSimpleClassName(clazz)
            ), part));
        }
        entityStorageResultCount.incrementAndGet();
        part.getEntityStorageResultCount().incrementAndGet();
    }
    
    /**
     * Index mismatch line keyed by the index record UID, with the same new, differents and
     * unnecessary rule as addEntity.
     */
    protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void addIndex(Part part, D index1, D index2) {
        if (indexStorageResult.size() <= getMaxResultCount()) {
            indexStorageResult.add(new Result(String.format(
                    "UID: %s, %s",
                    index1!=null?index1.getUid():index2.getUid(),
                    index1!=null?index2!=null?"differents":"new":"unnecessary"
            ), part));
        }
        indexStorageResultCount.incrementAndGet();
        part.getIndexStorageResultCount().incrementAndGet();
    }

    /**
     * Dictionary mismatch line; the dictionary class name is appended since UIDs alone do not say
     * which dictionary they belong to.
     */
    protected <D extends BaseDictionary> void addDictionary(Part part, PhysicalDictionaryData<D> dictionary1, PhysicalDictionaryData<D> dictionary2, Class<?> dictionaryClass) {
        if (dictionaryStorageResult.size() <= getMaxResultCount()) {
            dictionaryStorageResult.add(new Result(String.format(
                    "UID: %s, %s, CLASS: %s",
                    dictionary1!=null?dictionary1.getUid():dictionary2.getUid(),
                    dictionary1!=null?dictionary2!=null?"differents":"new":"unnecessary",
                    dictionaryClass.getName()
            ), part));
        }
        dictionaryStorageResultCount.incrementAndGet();
        part.getDictionaryStorageResultCount().incrementAndGet();
    }

    /**
     * Secondary-only dictionary record, known only by UID.
     */
    protected <D extends BaseDictionary> void addDictionary2(Part part, String uid) {
        if (dictionaryStorageResult.size() <= getMaxResultCount()) {
            dictionaryStorageResult.add(new Result(String.format(
                    "UID: %s, unnecessary",
                    uid
            ), part));
        }
        dictionaryStorageResultCount.incrementAndGet();
        part.getDictionaryStorageResultCount().incrementAndGet();
    }
    
    /**
     * Asset mismatch line built like addEntity's, taking UID, type and modified date from the
     * wrapped asset object.
     */
    protected <A extends BaseAsset> void addAsset(Part part, PhysicalAssetData<A> asset1, PhysicalAssetData<A> asset2) {
        if (assetStorageResult.size() <= getMaxResultCount()) {
            assetStorageResult.add(new Result(String.format(
                    "UID: %s (type: %s, modified: %s), %s",
                    asset1 != null ? asset1.getAsset().getUid() : asset2.getAsset().getUid(),
                    asset1 != null ? MiscUtil.getSimpleClassName(asset1.getAsset().getClass()) : MiscUtil.getSimpleClassName(asset2.getAsset().getClass()),
                    asset1 != null ? asset2 != null ? "in primary: " + formatDate(asset1.getAsset().getModified()) + ", in secondary: " + formatDate(asset2.getAsset().getModified()) : formatDate(asset1.getAsset().getModified()) : formatDate(asset2.getAsset().getModified()),
                    asset1 != null ? asset2 != null ? "differents" : "new" : "unnecessary"
            ), part));
        }
        assetStorageResultCount.incrementAndGet();
        part.getAssetStorageResultCount().incrementAndGet();
    }
    
    /**
     * Secondary-only asset, known only by UID.
     */
    protected <A extends BaseAsset> void addAsset2(Part part, String uid ) {
        if (assetStorageResult.size() <= getMaxResultCount()) {
            assetStorageResult.add(new Result(String.format(
                    "UID: %s, unnecessary",
                    uid
            ), part));
        }
        assetStorageResultCount.incrementAndGet();
        part.getAssetStorageResultCount().incrementAndGet();
    }    

    /**
     * Bulk dictionaries are identified by dictionary type name and have no Part counter, because
     * that pass runs once outside the intervals.
     */
    protected <D extends BaseDictionary> void addBulkDictionary(PhysicalBulkDictionaryData<D> bulkDictionary1, PhysicalBulkDictionaryData<D> bulkDictionary2) {
        if (bulkDictionaryStorageResult.size() <= getMaxResultCount()) {
            bulkDictionaryStorageResult.add(String.format(
                    "UID: %s, %s",
                    bulkDictionary1!=null?bulkDictionary1.getDictionaryType().getName():bulkDictionary2.getDictionaryType().getName(),
                    bulkDictionary1!=null?bulkDictionary2!=null?"differents":"new":"unnecessary"
            ));
        }
        bulkDictionaryStorageResultCount.incrementAndGet();
    }

    /**
     * Type listed in the secondary metadata with no data in the primary.
     */
    protected <D extends BaseDictionary> void addBulkDictionary2( Class<?> dictType ) {
        if (bulkDictionaryStorageResult.size() <= getMaxResultCount()) {
            bulkDictionaryStorageResult.add(String.format(
                    "Dictionary type: %s, unnecessary",
                    dictType.getName()
            ));
        }
        bulkDictionaryStorageResultCount.incrementAndGet();
    }    
    
    
    /**
     * DB property mismatch, value1 from primary and value2 from secondary. Example: key k with a
     * and b gives key: k, differents "a" != "b"; a missing secondary value gives new "a"; a null
     * primary value gives unnecessary with value2.
     */
    protected void addDBProperty(String key, String value1, String value2) {
        if (dbPropertiesStorageResult.size() <= getMaxResultCount()) {
            dbPropertiesStorageResult.add(String.format(
                    "key: %s, %s",
                    String.valueOf(key),
                    value1 != null ? 
                        value2 != null ?
                            String.format("differents \"%s\" != \"%s\"", String.valueOf(value1), String.valueOf(value2))
                            :
                            "new \""+ String.valueOf(value1) + "\""
                        :
                        "unnecessary \"" + String.valueOf(value2) + "\""
            ));
        }
        dbPropertiesStorageResultCount.incrementAndGet();
    }
    
    
    
    
    /**
     * Compares one entity class within one part in two passes. Pass one loads each primary UID in
     * the interval and compares it with the secondary copy by modified date, version count and
     * per-version metadata, then compares its indexes. Pass two reports secondary UIDs missing
     * from the primary. Per-UID errors are counted and reported, unless stop-on-error lets them
     * propagate to the pool task.
     */
    protected <T extends BaseEntity> void processEntityStorage(PhysicalStorage primaryPhysicalStorage, PhysicalStorage secondaryPhysicalStorage, Part part, Class<T> entityClass, LongRunningTask.EventsCallback callback) throws Throwable {
        EntityPhysicalStorage primaryEntityPhysicalStorage = primaryPhysicalStorage.getEntityStorage();
        EntityPhysicalStorage secondaryEntityPhysicalStorage = secondaryPhysicalStorage.getEntityStorage();
        LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();
        Collection<String> uidList;
        // The UID list comes from its own short session, closed before the loop, which opens fresh
        // sessions for each UID.
        PhysicalStorageSession primaryUidsSession = primaryPhysicalStorage.createSession(null);
        try {
            uidList = primaryEntityPhysicalStorage.getEntityUids(
                    entityClass, 
                    part.getFrom(), part.getTo(), 
                    config.isUsedCreateDate(), false, SortOrder.DESC, null, 
                    primaryUidsSession
            );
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
                    // Built only to fetch version metadata for this UID.
                    EntityReference<T> entityRef = new EntityReference<>(uid, entityClass, null);
                    PhysicalEntityData<T> entity1 = primaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, primarySession);
                    
                    // A listed UID that no longer loads is skipped with a warning and is not
                    // counted as a difference.
                    if (entity1 == null) {
                        log.warn(String.format("entity not found: class %s, uid %s", entityClass.getName(), uid));
                        continue;
                    }
                    
                    List<PhysicalVersionMetadataData> versionsMetadata1 = primaryEntityPhysicalStorage.getVersionsMetadata(entityRef, primarySession);

                    
                    // An entity without primary version metadata is skipped with a warning, so it
                    // is never reported.
                    if (versionsMetadata1 == null || versionsMetadata1.size() == 0) {
                        log.warn(String.format("entity versions meta data not found: class %s, uid %s", entityClass.getName(), uid));
                        continue;
                    }
                    
                    PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
                    try {
                        PhysicalEntityData<T> entity2 = secondaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, secondarySession);
                        List<PhysicalVersionMetadataData> versionsMetadata2 = secondaryEntityPhysicalStorage.getVersionsMetadata(entityRef, secondarySession);
                        // Different when the secondary copy or its metadata is missing, the
                        // modified dates differ, or the version counts differ. Only when all of
                        // these match are versions compared one by one.
                        boolean isVersionsDifferent = versionsMetadata2 == null || entity2 == null || !isObjectsEquals(entity1.getModified(), entity2.getModified()) || versionsMetadata2.size() != versionsMetadata1.size();
                        if (!isVersionsDifferent && versionsMetadata2 != null) {
                            // Each primary version is matched by version number in the secondary
                            // list. A missing number or a different modified date marks the entity
                            // as different. Example: versions 1, 2 against 1, 3 differ at number 2
                            // although the counts match.
                            for (PhysicalVersionMetadataData version1 : versionsMetadata1) {
                                PhysicalVersionMetadataData version2 = null;
                                for (PhysicalVersionMetadataData version : versionsMetadata2) {
                                    if (version.getVersionNumber() == version1.getVersionNumber()) {
                                        version2 = version;
                                        break;
                                    }
                                }
                                if (version2 == null || !isVersionsEquals(version1, version2)) {
                                    isVersionsDifferent = true;
                                    break;
                                }
                            }
                        }
                        if (isVersionsDifferent) {
                            addEntity(part, entity1, entity2);
                            // Without search-over-max the class stops once the shared list reaches
                            // the cap, which includes lines added by other threads.
                            if (!config.isSearchOverMax() && entityStorageResult.size() >= getMaxResultCount()) {
                                return;
                            }
                        }
                        
                        // Indexes are compared for every loaded primary entity, whether or not the
                        // entity itself differed, reusing the same session pair.
                        Collection<IndexHandler<T, EntityIndex<T>>> handlers = storageRegistry.getIndexHandlers(entityClass);
                        
                        for (IndexHandler<T, EntityIndex<T>> handler : handlers) {
                            Class indexClass = handler.getIndexClass();
                            // A handler without an index class is thrown as an error, which ends
                            // this UID in the outer catch.
                            if (indexClass==null) {
                                throw new Exception(String.format("Internal error: No index class defined in handler %s for entity %s", handler.getClass().getName(), entityClass.getName()));
                            }
                            
                            try {
                                processEntityIndexStorage(primaryEntityPhysicalStorage, primarySession, secondaryEntityPhysicalStorage, secondarySession, part, indexClass, uid);
                            } catch (Throwable t) {
                                // Without stop-on-error an index failure is logged and reported
                                // but not added to errorCount, and the loop moves on to the next
                                // handler.
                                if (config.isStopOnError()) {
                                    throw t;
                                }
                                log.error(String.format("error in task (class %s, index %s, uid %s): %s", entityClass.getName(), indexClass.getName(), uid, t.toString()), t);
                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, index {1}, uid {2}: {3}", t, new Object[]{entityClass.getName(), indexClass.getName(), uid, t.toString()}));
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
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", t, new Object[]{entityClass.getName(), uid, t.toString()}));
            }
        }
        
        // The primary UIDs are not used again, so the list is emptied before pass two loads the
        // secondary list.
        uidList.clear();

        Collection<String> uidList2;
        
        PhysicalStorageSession secondaryUidsSession = secondaryPhysicalStorage.createSession(null);
        try {
            if (log.isDebugEnabled()) {
                log.debug("Entity pass two getEntityUids params: entityClass=" + MiscUtil.getSimpleClassName(entityClass)
                        + ", part.from=" + ((part.getFrom()!=null)?(part.getFrom().toString() + " (" + Long.toString(part.getFrom().getTime()) + ")"):("null"))
                        + ", part.to=" + ((part.getTo()!=null)?(part.getTo().toString() + " (" + Long.toString(part.getTo().getTime()) + ")"):("null"))
                        + ", useCreateDate=" + Boolean.toString(config.isUsedCreateDate())
                        + ", SortOrder.DESC, null");
            }
            
            uidList2 = secondaryEntityPhysicalStorage.getEntityUids(
                    entityClass, 
                    part.getFrom(), part.getTo(), 
                    config.isUsedCreateDate(), false, SortOrder.DESC, null, 
                    secondaryUidsSession
            );
        } finally {
            secondaryUidsSession.close();
        }
        // Pass two: secondary UIDs whose entity also loads from the primary are skipped, whatever
        // their dates; the rest are reported as unnecessary and get no index comparison.
        for (String uid : uidList2) {
            try {
                if (isToBeStopped()) {
                    return;
                }
                    if (log.isDebugEnabled()) {
                        log.debug("Entity pass two uid details: entityClass="+MiscUtil.getSimpleClassName(entityClass)+", uid="+String.valueOf(uid));
                    }
                
                PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
                try {
                    PhysicalEntityData<T> entity1 = primaryEntityPhysicalStorage.loadEntity(entityClass, uid, null, primarySession);
                    if (entity1 != null) {
                        continue;
                    }
                    
                    addEntity2(part, uid, entityClass);
                    
                    if (!config.isSearchOverMax() && entityStorageResult.size() >= getMaxResultCount()) {
                        return;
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
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", t, new Object[]{entityClass.getName(), uid, t.toString()}));
            }
        }
        
    }

    /**
     * Compares every index record of one entity UID for one index class. Both sides' per-storage
     * maps are flattened and keyed by index UID, so a later record with the same UID replaces an
     * earlier one. Primary records missing or unequal on the secondary side are reported, then
     * secondary records whose UID is not in the primary are reported as unnecessary.
     */
    protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> void processEntityIndexStorage(EntityPhysicalStorage primaryEntityPhysicalStorage, PhysicalStorageSession primarySession, EntityPhysicalStorage secondaryEntityPhysicalStorage, PhysicalStorageSession secondarySession, Part part, Class<I> indexClass, String uid) throws Exception {
        // Returning here saves both index loads once the cap is already reached.
        if (!config.isSearchOverMax() && indexStorageResult.size() >= getMaxResultCount()) {
            return;
        }
        
        Map<EntityPhysicalStorage, List<D>> data1 = primaryEntityPhysicalStorage.getIndexes(indexClass, uid, primarySession);
        Map<EntityPhysicalStorage, List<D>> data2 = secondaryEntityPhysicalStorage.getIndexes(indexClass, uid, secondarySession);

        List<D> indexes1 = data1.values().stream().flatMap(f -> f.stream()).collect(Collectors.toList());
        List<D> indexes2 = data2.values().stream().flatMap(f -> f.stream()).collect(Collectors.toList());
        
        Map<String, D> map1 = new HashMap<>();
        Map<String, D> map2 = new HashMap<>();
        
        // Property names from the meta registry drive the reflective, property-by-property
        // comparison.
        Collection<String> indexProperties = getIndexProperties(indexClass);
        
        for (D index2 : indexes2) {
            map2.put(index2.getUid(), index2);
        }

        // map1 is filled in the same loop that compares, so pass two relies on this loop having
        // run to the end.
        for (D index1 : indexes1) {
            map1.put(index1.getUid(), index1);
            
            D index2 = map2.get(index1.getUid());
            if (index2 == null || !isEqualIndexDatas(index1, index2, indexProperties)) { 
                addIndex(part, index1, index2);
                if (!config.isSearchOverMax() && indexStorageResult.size() >= getMaxResultCount()) {
                    return;
                }
            }
        }
        
        // map2 is no longer needed; pass two looks up primary UIDs in map1. Example: primary a, b
        // and secondary b, c with equal b reports a as new and c as unnecessary.
        map2.clear();
        
        for (D index2 : indexes2) {
            if (map1.get(index2.getUid()) == null) {
                addIndex(part, null, index2);
                if (!config.isSearchOverMax() && indexStorageResult.size() >= getMaxResultCount()) {
                    return;
                }
            }
        }

    }
    
    /**
     * Dictionary variant of the two-pass scheme for one class and one part, holding a single
     * session pair for both passes. Records are compared with isDictionariesEqual over uid, dates,
     * type, code, deleted flag and data.
     */
    protected <D extends BaseDictionary> void processDictionaryStorage(PhysicalStorage primaryPhysicalStorage, PhysicalStorage secondaryPhysicalStorage, Part part, Class<D> dictionaryClass, LongRunningTask.EventsCallback callback) throws Throwable {
        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
        try {
            DictionaryPhysicalStorage primaryDictionaryPhysicalStorage = primaryPhysicalStorage.getDictionaryStorage();
            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
            try {
                DictionaryPhysicalStorage secondaryDictionaryPhysicalStorage = secondaryPhysicalStorage.getDictionaryStorage();
                Collection<String> uidList;
                uidList = primaryDictionaryPhysicalStorage.getDictionaryUids(dictionaryClass, 
                        part.getFrom(), part.getTo(), 
                        config.isUsedCreateDate(), false, SortOrder.DESC, null, 
                        primarySession
                );
                for (String uid : uidList) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        PhysicalDictionaryData<D> dictionary1 = primaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, primarySession);
                        // A primary UID not found in either storage yields two nulls, which
                        // isDictionariesEqual treats as equal, so nothing is reported.
                        PhysicalDictionaryData<D> dictionary2 = secondaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, secondarySession);
                        if (!isDictionariesEqual(dictionary1, dictionary2)) {
                            addDictionary(part, dictionary1, dictionary2, dictionaryClass);
                            if (!config.isSearchOverMax() && dictionaryStorageResult.size() >= getMaxResultCount()) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", dictionaryClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", t, new Object[]{dictionaryClass.getName(), uid, t.toString()}));
                    }
                }
                
                uidList.clear();
                
                Collection<String> uidList2;
                uidList2 = secondaryDictionaryPhysicalStorage.getDictionaryUids(dictionaryClass, 
                        part.getFrom(), part.getTo(), 
                        config.isUsedCreateDate(), false, SortOrder.DESC, null, 
                        secondarySession
                );
                // Pass two looks each secondary UID up in the primary with no interval limit; only
                // a null result is reported.
                for (String uid : uidList2) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        PhysicalDictionaryData<D> dictionary1 = primaryDictionaryPhysicalStorage.findDictionaryByUid(dictionaryClass, uid, false, primarySession);
                        if (dictionary1 == null) {
                            addDictionary2(part, uid);
                            if (!config.isSearchOverMax() && dictionaryStorageResult.size() >= getMaxResultCount()) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", dictionaryClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", t, new Object[]{dictionaryClass.getName(), uid, t.toString()}));
                    }
                }
                
            } finally {
                secondarySession.close();
            }
        } finally {
            primarySession.close();
        }
    }
    
    /**
     * Asset variant of the two-pass scheme, holding one session pair. Assets count as equal only
     * when both exist and their modified dates match.
     */
    protected <A extends BaseAsset> void processAssetStorage(PhysicalStorage primaryPhysicalStorage, PhysicalStorage secondaryPhysicalStorage, Part part, Class<A> assetClass, LongRunningTask.EventsCallback callback) throws Throwable {
        PhysicalStorageSession primarySession = primaryPhysicalStorage.createSession(null);
        try {
            AssetPhysicalStorage primaryAssetPhysicalStorage = primaryPhysicalStorage.getAssetStorage();
            PhysicalStorageSession secondarySession = secondaryPhysicalStorage.createSession(null);
            try {
                AssetPhysicalStorage secondaryAssetPhysicalStorage = secondaryPhysicalStorage.getAssetStorage();
                Collection<String> uidList;
                uidList = primaryAssetPhysicalStorage.getAssetUids(assetClass, 
                        part.getFrom(), part.getTo(), 
                        SortOrder.DESC, null, 
                        primarySession
                );
                for (String uid : uidList) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        PhysicalAssetData<A> asset1 = primaryAssetPhysicalStorage.loadAsset(assetClass, uid, primarySession);
                        // A wrapper without an asset object is thrown as an internal error to the
                        // per-UID catch instead of being compared.
                        if (asset1 != null && asset1.getAsset() == null) { 
                            throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                        }
                        if (asset1 == null) {
                            log.warn(String.format("asset not found: class %s, uid %s", assetClass.getName(), uid));
                            continue;
                        }
                        PhysicalAssetData<A> asset2 = secondaryAssetPhysicalStorage.loadAsset(assetClass, uid, secondarySession);
                        if (asset2 != null && asset2.getAsset() == null) { 
                            throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                        }
                        // Only presence and the modified date decide equality here.
                        if (!isAssetsEquals(asset1, asset2)) {
                            log.warn(String.format("asset modified date is null: class %s, uid %s", assetClass.getName(), uid));
                            addAsset(part, asset1, asset2);
                            if (!config.isSearchOverMax() && assetStorageResult.size() >= getMaxResultCount()) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", assetClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", t, new Object[]{assetClass.getName(), uid, t.toString()}));
                    }
                }
                
                uidList.clear();
                
                Collection<String> uidList2;
                uidList2 = secondaryAssetPhysicalStorage.getAssetUids(assetClass, 
                        part.getFrom(), part.getTo(), 
                        SortOrder.DESC, null, 
                        secondarySession
                );
                for (String uid : uidList2) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        // The same null-asset check guards pass two before the absence test.
                        PhysicalAssetData<A> asset1 = primaryAssetPhysicalStorage.loadAsset(assetClass, uid, primarySession);
                        if (asset1 != null && asset1.getAsset() == null) { 
                            throw new Exception(String.format("Internal error: PhysicalAssetData<%s>.getAsset() == null, uid = %s", assetClass.getName(), uid));
                        }
                        if (asset1 == null) {
                            addAsset2(part, uid);
                            if (!config.isSearchOverMax() && assetStorageResult.size() >= getMaxResultCount()) {
                                return;
                            }
                        } 
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, uid %s): %s", assetClass.getName(), uid, t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, uid {1}: {2}", t, new Object[]{assetClass.getName(), uid, t.toString()}));
                    }
                }
                
            } finally {
                secondarySession.close();
            }
        } finally {
            primarySession.close();
        }
    }
    
    /**
     * Runs once per doJob, not per part. For each type in the primary metadata it loads data from
     * both storages and compares type, modified date and data; it then reports types in the
     * secondary metadata whose primary data is null.
     */
    protected  void processBulkDictionaryStorage(PhysicalStorage primaryPhysicalStorage, PhysicalStorage secondaryPhysicalStorage, LongRunningTask.EventsCallback callback) throws Throwable {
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
                        PhysicalBulkDictionaryData data1 = primaryBulkDictionaryPhysicalStorage.loadData(metadata1.getDictionaryType(), primarySession);
                        PhysicalBulkDictionaryData data2 = secondaryBulkDictionaryPhysicalStorage.loadData(metadata1.getDictionaryType(), secondarySession);
                        // A primary type with no data on either side compares equal; data only in
                        // the secondary is reported as unnecessary by addBulkDictionary.
                        if (!isBulkDictionariesEquals(data1, data2)) {
                            addBulkDictionary(data1, data2);
                            if (!config.isSearchOverMax() && bulkDictionaryStorageResult.size() >= getMaxResultCount()) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        // The error text allows for a null dictionary type.
                        log.error(String.format("error in task (class %s, dictType %s): %s", "PhysicalBulkDictionaryMetadata", (metadata1.getDictionaryType() != null ? metadata1.getDictionaryType().getName() : "null"), t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, dictType {1}: {2}", t, new Object[]{"PhysicalBulkDictionaryMetadata", (metadata1.getDictionaryType() != null ? metadata1.getDictionaryType().getName() : "null"), t.toString()}));
                    }
                }
                
                List<PhysicalBulkDictionaryMetadata<?>> metadataList2 = secondaryBulkDictionaryPhysicalStorage.loadMetadata(secondarySession);
                for (PhysicalBulkDictionaryMetadata<?> metadata2 : metadataList2) {
                    try {
                        if (isToBeStopped()) {
                            return;
                        }
                        PhysicalBulkDictionaryData<?> data1 = primaryBulkDictionaryPhysicalStorage.loadData(metadata2.getDictionaryType(), primarySession);
                        if (data1 == null) {
                            addBulkDictionary2(metadata2.getDictionaryType());
                            if (!config.isSearchOverMax() && bulkDictionaryStorageResult.size() >= getMaxResultCount()) {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        if (config.isStopOnError()) {
                            throw t;
                        }
                        errorCount.incrementAndGet();
                        log.error(String.format("error in task (class %s, dictType %s): %s", "PhysicalBulkDictionaryMetadata", (metadata2.getDictionaryType() != null ? metadata2.getDictionaryType().getName() : "null"), t.toString()), t);
                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, dictType {1}: {2}", t, new Object[]{"PhysicalBulkDictionaryMetadata", (metadata2.getDictionaryType() != null ? metadata2.getDictionaryType().getName() : "null"), t.toString()}));
                    }
                }
                
            } finally {
                secondarySession.close();
            }
        } finally {
            primarySession.close();
        }
    }

    /**
     * Compares the full key-value maps of both DB properties storages, with no sessions and no
     * intervals. Pass one reports keys whose values differ or are absent in the secondary; pass
     * two reports keys present only in the secondary.
     */
    protected <D extends BaseDictionary> void processDBPropertiesStorage(PhysicalStorage primaryPhysicalStorage, PhysicalStorage secondaryPhysicalStorage, LongRunningTask.EventsCallback callback) throws Throwable {
        DBPropertiesPhysicalStorage primaryDBPropertiesPhysicalStorage = primaryPhysicalStorage.getDBPropertiesStorage();
        DBPropertiesPhysicalStorage secondaryDBPropertiesPhysicalStorage = secondaryPhysicalStorage.getDBPropertiesStorage();
        
        Map<String, String> keys1 = primaryDBPropertiesPhysicalStorage.getAllKeys();
        Map<String, String> keys2 = secondaryDBPropertiesPhysicalStorage.getAllKeys();
        
        for (Map.Entry<String, String> entry:  keys1.entrySet()) {
            String key = entry.getKey();
            String value1 = entry.getValue();
            try {
                String value2 = keys2.get(key);
                // A key missing from keys2 and a key mapped to null both give null here, so either
                // reports as new; two null values compare equal and report nothing.
                if (!isObjectsEquals(value1, value2)) {
                    addDBProperty(key, value1, value2);
                    if (!config.isSearchOverMax() && dbPropertiesStorageResult.size() >= getMaxResultCount()) {
                        return;
                    }
                }
                
            } catch (Throwable t) {
                if (config.isStopOnError()) {
                    throw t;
                }
                errorCount.incrementAndGet();
                log.error(String.format("error in task (class %s, key %s, value %s): %s", "DBProperties", String.valueOf(key), String.valueOf(value1), String.valueOf(t)), t);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, key {1}, value {2}: {3}", t, new Object[]{"PhysicalBulkDictionaryMetadata", String.valueOf(key), String.valueOf(value1), String.valueOf(t)}));
            }
        }
        
        for (Map.Entry<String, String> entry:  keys2.entrySet()) {
            String key = entry.getKey();
            try {
                // containsKey rather than get, so a primary key with a null value still counts as
                // present.
                if (keys1.containsKey(key)) {
                    continue;
                }
                addDBProperty(key, null, entry.getValue());
                if (!config.isSearchOverMax() && dbPropertiesStorageResult.size() >= getMaxResultCount()) {
                    return;
                }
                
            } catch (Throwable t) {
                if (config.isStopOnError()) {
                    throw t;
                }
                errorCount.incrementAndGet();
                log.error(String.format("error in task (class %s, key %s): %s", "DBProperties", String.valueOf(key), String.valueOf(t)), t);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}, key {1}: {2}", t, new Object[]{"PhysicalBulkDictionaryMetadata", String.valueOf(key), String.valueOf(t)}));
            }
        }
        
    }

    /**
     * Routes one type to its pass and skips it up front when that kind's list has reached the cap
     * and search-over-max is off. The dispatch order is the same as in getEntityTypeDate.
     */
    protected void processEntityType(PhysicalStorage primaryStorage, PhysicalStorage secondaryStorage, Class<?> clazz, Part part, LongRunningTask.EventsCallback callback) throws Throwable {
        if (BaseDictionary.class.isAssignableFrom(clazz)) {
            if (!config.isSearchOverMax() && dictionaryStorageResult.size() >= getMaxResultCount()) {
                return;
            }
            processDictionaryStorage(primaryStorage, secondaryStorage, part, (Class<BaseDictionary>)clazz, callback);
        } else {
            if (BaseEntity.class.isAssignableFrom(clazz)) {
                if (!config.isSearchOverMax() && entityStorageResult.size() >= getMaxResultCount()) {
                    return;
                }
                processEntityStorage(primaryStorage, secondaryStorage, part, (Class<BaseEntity>)clazz, callback);
            } else {
                if (BaseAsset.class.isAssignableFrom(clazz)) {
                    if (!config.isSearchOverMax() && assetStorageResult.size() >= getMaxResultCount()) {
                        return;
                    }
                    processAssetStorage(primaryStorage, secondaryStorage, part, (Class<BaseAsset>)clazz, callback);
                } else {
                    throw new IllegalArgumentException("Wrong class: "+clazz);
                }
            }
        }
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("task started");
        // Both storages are resolved before any pool is created, so a bad UID fails the task at
        // once.
        final PhysicalStorage primaryStorage = getPrimaryStorage();
        final PhysicalStorage secondaryStorage = getSecondaryStorage();
        
        if (doneTo != null) {
            // On resume, doneTo limits the new parts to the range not yet finished.
            partList = getPartList(doneTo, config.isUsedCreateDate(), callback);
        }
        if (partList == null) {
            // With no doneTo, a list from an earlier run of this instance is reused; otherwise
            // parts are built up to now.
            partList = getPartList(null, config.isUsedCreateDate(), callback);
        }

        Collection<Class<?>> entityTypeList = getEntityTypeList();
        
        // Each marker pass is queued only when its type is selected and not already finished in a
        // restored run. The markers are then removed so the per-part loop sees only object types.
        boolean isDbPropertiesProcess = entityTypeList.contains(FindDifferentsTask2Configuration.DBPropertiesType.class) && !isDBPropertiesStorageProcessed;
        entityTypeList.remove(FindDifferentsTask2Configuration.DBPropertiesType.class);
        
        boolean isBulkDictionaryProcess = entityTypeList.contains(PhysicalBulkDictionaryData.class) && !isBulkDictionaryStorageProcessed;
        entityTypeList.remove(PhysicalBulkDictionaryData.class);
        
        int typeCount = entityTypeList.size();
                
        if (log.isDebugEnabled()) {
            log.debug(String.format("part count %d, type count %d", partList.size(), typeCount));
        }
        
        // Tasks run concurrently up to the thread count, which is why all shared result state is
        // atomic or copy-on-write.
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(getClass().getName(), config.getThreadCount() > 0 ? config.getThreadCount() : 1);
        try {
            
            // One latch unit per part and type, plus one for each marker pass. Example: 3 parts, 5
            // types and both passes give 17.
            final int maxCount = partList.size() * typeCount + (isDbPropertiesProcess ? 1 : 0) + (isBulkDictionaryProcess ? 1 : 0);
            
            // On resume totalCount holds the previous unit count, so units cut away by the
            // narrower range count as done. Example: saved total 17, new total 11 gives doneCount
            // 6, and progress reads 7 of 17 after the first unit.
            doneCount += totalCount == -1 ? 0 : totalCount - maxCount;
            final int resumeDelta = doneCount;
            totalCount = maxCount;
            
            // The latch size must equal the number of submitted tasks, or await never returns.
            final CountDownLatch countDown = new CountDownLatch(maxCount);
            
            if (isDbPropertiesProcess) {
                
                service.submit(new Runnable(){

                    public void run() {
                        try {
                            if (isToBeStopped()) {
                                return;
                            }

                                try {
                                    // Errors are caught inside the task so they reach the
                                    // callback; with stop-on-error a stop is requested, and tasks
                                    // not yet started return at their isToBeStopped check.
                                    processDBPropertiesStorage(
                                            primaryStorage, secondaryStorage, callback
                                    );
                                    isDBPropertiesStorageProcessed = true;
                                    // Units finished so far, including this one, because this
                                    // task's own countDown comes later in finally. Example:
                                    // maxCount 17 and latch still at 17 gives 1.
                                    long current = maxCount - countDown.getCount() + 1;
                                    // Percentage over the resumed total, computed in long before
                                    // the byte cast. Example: current 1, delta 6, total 17 gives
                                    // 700 / 17 = 41.
                                    byte progress = (byte)(100L * (current + resumeDelta) / (maxCount + resumeDelta));
                                    callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                    callback.updateProgress(progress);

                                } catch (Throwable t) {
                                    errorCount.incrementAndGet();
                                    log.error("error in task", t);
                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта DBProperties: {0}", t, new Object[]{t.toString()}));
                                    if (config.isStopOnError() && !isToBeStopped()) {
                                        log.debug("stop task");
                                        try {
                                            stop();
                                        } catch (Exception e) {
                                            log.error("unable to stop task", e);
                                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи", t));
                                        }
                                    }
                                }
                        } finally {
                            // The pass is marked processed only after it completes, so a resumed
                            // run repeats it after a failure or stop.
                            countDown.countDown();
                        }
                    }

                });
                
            }
            
            if (isBulkDictionaryProcess) {
                
                service.submit(new Runnable(){

                    public void run() {
                        try {
                            if (isToBeStopped()) {
                                return;
                            }

                                try {
                                    processBulkDictionaryStorage(
                                            primaryStorage, secondaryStorage, callback
                                    );
                                    if (!isToBeStopped()) {
                                        isBulkDictionaryStorageProcessed = true;
                                    }
                                    long current = maxCount - countDown.getCount() + 1;
                                    byte progress = (byte)(100L * (current + resumeDelta) / (maxCount + resumeDelta));
                                    callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                    callback.updateProgress(progress);

                                } catch (Throwable t) {
                                    errorCount.incrementAndGet();
                                    log.error("error in task", t);
                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта PhysicalBulkDictionaryData: {0}", t, new Object[]{t.toString()}));
                                    if (config.isStopOnError() && !isToBeStopped()) {
                                        log.debug("stop task");
                                        try {
                                            stop();
                                        } catch (Exception e) {
                                            log.error("unable to stop task", e);
                                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи", t));
                                        }
                                    }
                                }
                        } finally {
                            // The pass is marked processed only after it completes without a
                            // stop, so a resumed run repeats it after a failure or stop.
                            countDown.countDown();
                        }
                    }

                });
                
            }
            
            // Progress events are thinned to roughly every 5 percent: pd is a twentieth of
            // maxCount, at least 1. Example: 17 units give pd 1, so every unit reports; 200 units
            // give pd 10.
            final int pd = Math.max(maxCount / 20, 1);
            
            for (final Part part : partList) {
                // downCount starts at the type count and reaches 0 only when every type of this
                // part finished without a stop; toXML treats only such parts as done.
                part.getDownCount().set(typeCount);
                
                for (final Class<?> entityType : entityTypeList) {
                    
                    service.submit(new Runnable(){

                        public void run() {
                            try {
                                if (isToBeStopped()) {
                                    return;
                                }

                                    try {
                                        // A return caused by a full result list still counts as a
                                        // finished type for this part.
                                        processEntityType(primaryStorage, secondaryStorage, entityType, part, callback);
                                        if (!isToBeStopped()) {
                                            part.getDownCount().decrementAndGet();
                                        }
                                        long current = maxCount - countDown.getCount() + 1;
                                        byte progress = (byte)(100L * (current + resumeDelta) / (maxCount + resumeDelta));
                                        // Reports when the running total hits a multiple of pd, at
                                        // 100 percent, or once a stop is requested.
                                        if ((current + resumeDelta)%pd==0 || progress >= 100 || isToBeStopped() ) {
                                            callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                            callback.updateProgress(progress);
                                        }

                                    } catch (Throwable t) {
                                        errorCount.incrementAndGet();
                                        log.error("error in task", t);
                                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", t, new Object[]{entityType.getName(), t.toString()}));
                                        if (config.isStopOnError() && !isToBeStopped()) {
                                            log.debug("stop task");
                                            try {
                                                stop();
                                            } catch (Exception e) {
                                                log.error("unable to stop task", e);
                                                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи", t));
                                            }
                                        }
                                    }
                            } finally {
                                // The latch is counted down in finally, including the early return
                                // on stop, so await() in doJob always completes. downCount is
                                // decremented only after a completed comparison.
                                countDown.countDown();
                            }
                        }

                    });
                    
                }
                
            }
            
            countDown.await();
            
        } finally {
            service.dispose();
        }
        
        // A stopped run writes no document; its results stay in memory for toXML.
        if (!isToBeStopped()) {
            if (
                    entityStorageResultCount.get() <= 0 &&
                    indexStorageResultCount.get() <= 0 &&
                    dictionaryStorageResultCount.get() <= 0 &&
                    assetStorageResultCount.get() <= 0 &&
                    bulkDictionaryStorageResultCount.get() <= 0 &&
                    dbPropertiesStorageResultCount.get() <= 0
                ) {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Несовпадений не найдено."));
            } else {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "несовпадения найдены."));
                // The document is built and saved only when at least one counter is positive.
                Document doc = buildDocument();
                EntityContainer<Document> container = EntityContainer.create(doc);
                LogicalStorage storage = LogicalStorage.get();
                storage.getEntityStorage().save(container, false);                
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "документ с результатами сравнения создан."));
            }
        }
        
        // taskFinished is called after a stop as well as after a full run.
        callback.taskFinished();
        log.debug("task finished");
    }

    /**
     * Builds a plain-text report: a header with both storage UIDs and the creation time, then one
     * section per storage kind in a fixed order, stored as UTF-8 bytes.
     */
    protected Document buildDocument() {
        Document doc = new Document();
        doc.setCreated(new Date());
        doc.setType(DocumentType.OTHER);
        doc.setName("Результат сравнения.txt");
        doc.setTitle("Результат сравнения");
        doc.setContentType(ContentType.TEXT);
        StringBuilder sb = new StringBuilder();
        sb.append("Результат сравнения\n\n");
        sb.append("Первичное хранилище: ").append(config.getPrimaryStorageUid()).append("\n");
        sb.append("Вторичное хранилище: ").append(config.getSecondaryStorageUid()).append("\n");
        sb.append("Дата: ").append(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(doc.getCreated())).append("\n");
        sb.append("\n");
        addSection(sb, "Entity storage", getResultText(entityStorageResult), entityStorageResultCount.get());
        addSection(sb, "Index storage", getResultText(indexStorageResult), indexStorageResultCount.get());
        addSection(sb, "Dictionary storage", getResultText(dictionaryStorageResult), dictionaryStorageResultCount.get());
        addSection(sb, "Asset storage", getResultText(assetStorageResult), assetStorageResultCount.get());
        addSection(sb, "Bulk dictionary storage", bulkDictionaryStorageResult, bulkDictionaryStorageResultCount.get());
        addSection(sb, "DB properties storage", dbPropertiesStorageResult, dbPropertiesStorageResultCount.get());
        
        doc.setContent(sb.toString().getBytes(Charset.forName("UTF-8")));
        
        // The report text goes to the log at info level when showDocument is true, otherwise at
        // debug.
        if (showDocument()) {
            log.info("Document:\n"+sb.toString());
        } else {
            log.debug("Document:\n"+sb.toString());
        }
        
        return doc;
    }
    
    /**
     * Hook for subclasses; false here keeps the report text at debug level.
     */
    protected boolean showDocument() {
        return false;
    }

    /**
     * Lists the kept lines followed by the real total, which exceeds the number of lines when the
     * cap was hit; a count of zero prints only the no-differences line.
     */
    protected void addSection(StringBuilder sb, String title, Iterable<String> results, int count) {
        sb.append(title).append("\n");
        if (count > 0) {
            for (String line : results) {
                sb.append("  ").append(line).append("\n");
            }
            sb.append("  ").append(String.format("Всего: %d", count)).append("\n");
        } else {
            sb.append("  ").append("Различий нет\n");
        }
        sb.append("\n");
    }

    /**
     * Lazy view mapping each Result to its text, so the Part-tagged lists can feed addSection
     * without copying; a null Result maps to null, and remove is forwarded to the underlying
     * iterator.
     */
    protected Iterable<String> getResultText(final Iterable<Result> delegate) {
        return new Iterable<String>(){

            @Override
            public Iterator<String> iterator() {
                final Iterator<Result> ownerIterator = delegate.iterator();
                return new Iterator<String>(){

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
    
    /**
     * One time interval of the scan, plus counters shared by every pool task working on this
     * interval.
     */
    protected static class Part {
        private final Date from, to;
        /**
         * Stays -1 until doJob sets it to the type count; toXML treats a part as done only at 0,
         * so parts never started never count as done.
         */
        private final AtomicInteger downCount = new AtomicInteger(-1);

        /**
         * Differences found in this interval, letting toXML save only the share of each total that
         * belongs to finished intervals.
         */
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

    /**
     * A difference line with the Part that produced it; a null part marks a line restored from
     * XML.
     */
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
    
    /**
     * Saves the configuration, progress counters and marker pass results when those passes
     * finished. For each per-part kind it saves restored lines plus the lines and counts of
     * finished parts. Unfinished parts are left out because a resumed run scans them again.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        config.toXML(elm);
        
        XHelper.writeInt(elm, "totalCount", totalCount);
        XHelper.writeInt(elm, "doneCount", doneCount);
        
        XHelper.writeBoolean(elm, "isdbpropertiesstorageprocessed", isDBPropertiesStorageProcessed);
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

        // Restored lines (null part) are always rewritten. New lines are written only for finished
        // parts, so the saved count sums the restored count and finished parts.
        if (entityStorageResultCount.get() > 0 && partList != null) {
            for (Result result : entityStorageResult) {
                if (result.getPart() == null) {
                    XHelper.writeString(elm, "entitystorageresult/item", result.getText());
                }
            }
            int _entityStorageResultCount = restoredEntityStorageResultCount;
            for (Part part : partList) {
                if (part.getDownCount().get() == 0) {
                    _entityStorageResultCount += part.getEntityStorageResultCount().get();
                    for (Result result : entityStorageResult) {
                        if (result.getPart() == part) {
                            XHelper.writeString(elm, "entitystorageresult/item", result.getText());
                        }
                    }
                }
            }
            // Example: restored 4, finished parts with 2 and 3, and an unfinished part with 5 save
            // 9, while entityStorageResultCount holds 14.
            XHelper.writeInt(elm, "entityStorageResultCount", _entityStorageResultCount);
        }

        // Index results follow the same restored-plus-finished rule as entities.
        if (indexStorageResultCount.get() > 0 && partList != null) {
            for (Result result : indexStorageResult) {
                if (result.getPart() == null) {
                    XHelper.writeString(elm, "indexstorageresult/item", result.getText());
                }
            }
            int _indexStorageResultCount = restoredIndexStorageResultCount;
            for (Part part : partList) {
                if(part.getDownCount().get() == 0) {
                    _indexStorageResultCount += part.getIndexStorageResultCount().get();
                    for (Result result : indexStorageResult) {
                        if (result.getPart() == part) {
                            XHelper.writeString(elm, "indexstorageresult/item", result.getText());
                        }
                    }
                }
            }
            XHelper.writeInt(elm, "indexStorageResultCount", _indexStorageResultCount);
        }

        // Dictionary results follow the same rule.
        if (dictionaryStorageResultCount.get() > 0 && partList != null) {
            for (Result result : dictionaryStorageResult) {
                if (result.getPart() == null) {
                    XHelper.writeString(elm, "dictionarystorageresult/item", result.getText());
                }
            }
            int _dictionaryStorageResultCount = restoredDictionaryStorageResultCount;
            for (Part part : partList) {
                if(part.getDownCount().get() == 0) {
                    _dictionaryStorageResultCount += part.getDictionaryStorageResultCount().get();
                    for (Result result : dictionaryStorageResult) {
                        if (result.getPart() == part) {
                            XHelper.writeString(elm, "dictionarystorageresult/item", result.getText());
                        }
                    }
                }
            }
            XHelper.writeInt(elm, "dictionaryStorageResultCount", _dictionaryStorageResultCount);
        }

        // Asset results follow the same rule.
        if (assetStorageResultCount.get() > 0 && partList != null) {
            for (Result result : assetStorageResult) {
                if (result.getPart() == null) {
                    XHelper.writeString(elm, "assetstorageresult/item", result.getText());
                }
            }
            int _assetStorageResultCount = restoredAssetStorageResultCount;
            for (Part part : partList) {
                if(part.getDownCount().get() == 0) {
                    _assetStorageResultCount += part.getAssetStorageResultCount().get();
                    for (Result result : assetStorageResult) {
                        if (result.getPart() == part) {
                            XHelper.writeString(elm, "assetstorageresult/item", result.getText());
                        }
                    }
                }
            }
            XHelper.writeInt(elm, "assetStorageResultCount", _assetStorageResultCount);
        }
        
        // doneTo becomes the start of the last part in the unbroken run of finished parts from the
        // newest; the first unfinished part ends the walk. Example: 08-12 and 04-08 done, 02-04
        // not done gives 04:00. With no finished part the previous doneTo is kept.
        Date date = doneTo;
        if (partList != null) {
            for (Part part : partList) {
                if(part.getDownCount().get() == 0) {
                    date = part.getFrom();
                } else {
                    break;
                }
            }
        }
        if (date != null) {
            XHelper.writeDate(elm, "doneto", date);
        }
        
    }

    /**
     * Rebuilds what toXML wrote: a new configuration, counters, flags and result lines tagged with
     * a null Part. Each per-part kind also remembers its restored count so the next toXML adds
     * only newly finished parts. doneTo is read last and sets the range of the next doJob.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        config = new FindDifferentsTask2Configuration();
        config.fromXML(elm);
        
        totalCount = XHelper.readInt(elm, "totalCount", -1);
        doneCount = XHelper.readInt(elm, "doneCount", 0);
        
        isDBPropertiesStorageProcessed = XHelper.readBoolean(elm, "isdbpropertiesstorageprocessed", false);
        // Counters and lists are reset before reading, so a second fromXML does not add to earlier
        // state.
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

        
        entityStorageResult.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "entitystorageresult/item")) {
            String line = XHelper.readString(itemElm, ".");
            entityStorageResult.add(new Result(line, null));
        }
        // A missing count defaults to 0, which covers kinds that toXML skipped.
        entityStorageResultCount.set(XHelper.readInt(elm, "entityStorageResultCount", 0));
        restoredEntityStorageResultCount = entityStorageResultCount.get();
        
        indexStorageResult.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "indexstorageresult/item")) {
            String line = XHelper.readString(itemElm, ".");
            indexStorageResult.add(new Result(line, null));
        }
        indexStorageResultCount.set(XHelper.readInt(elm, "indexStorageResultCount", 0));
        restoredIndexStorageResultCount = indexStorageResultCount.get();
        
        dictionaryStorageResult.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "dictionarystorageresult/item")) {
            String line = XHelper.readString(itemElm, ".");
            dictionaryStorageResult.add(new Result(line, null));
        }
        dictionaryStorageResultCount.set(XHelper.readInt(elm, "dictionaryStorageResultCount", 0));
        restoredDictionaryStorageResultCount = dictionaryStorageResultCount.get();
        
        assetStorageResult.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "assetstorageresult/item")) {
            String line = XHelper.readString(itemElm, ".");
            assetStorageResult.add(new Result(line, null));
        }
        assetStorageResultCount.set(XHelper.readInt(elm, "assetStorageResultCount", 0));
        restoredAssetStorageResultCount = assetStorageResultCount.get();
        
        doneTo = XHelper.readDate(elm, "doneto");
    }

    /**
     * Null-aware: two nulls are equal and one null is not. Otherwise type, modified date and data
     * must all match through isObjectsEquals, which compares arrays and collections element by
     * element.
     */
    protected <D extends BaseDictionary> boolean isBulkDictionariesEquals(PhysicalBulkDictionaryData<D> first, PhysicalBulkDictionaryData<D> second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }

        if (
                !isObjectsEquals(first.getDictionaryType(), second.getDictionaryType())||
                !isObjectsEquals(first.getModified(), second.getModified())||
                !isObjectsEquals(first.getData(), second.getData())
            ) {
            return false;
        }
        
        return true;
    }

    /**
     * Equal when both are absent, or when both exist with the same modified date. getAsset must be
     * non-null here, which processAssetStorage checks before calling.
     */
    protected <A extends BaseAsset> boolean isAssetsEquals(PhysicalAssetData<A> first, PhysicalAssetData<A> second) throws Exception {
        if (first != null) {
            return second != null && isObjectsEquals(first.getAsset().getModified(), second.getAsset().getModified());
        } else {
            return second == null;
        }
    }

    /**
     * Looks up the handler for the index class, then the meta description of the handler's index
     * class, and returns its property names. A missing handler or meta entry throws
     * IllegalStateException.
     */
    protected <E extends BaseEntity, I extends EntityIndex<E>> Collection<String> getIndexProperties(Class<I> clazz) {
        Collection<String> properties = new ArrayList<>();
        LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();
        IndexHandler<? extends BaseEntity, ? extends EntityIndex<? extends BaseEntity>> handler = storageRegistry.getIndexHandler(clazz);
        if (handler == null) {
            throw new IllegalStateException("No handler found for index: " + clazz.getName());
        }
        Class<?> indexClass = handler.getIndexClass();
        MetaRegistry metaRegistry = MetaRegistry.get();
        IndexType indexType = metaRegistry.getIndexes().get(indexClass.getName());
        if (indexType == null) {
            throw new IllegalStateException("No meta information found for index: " + indexClass.getName()+", handler is "+handler.getClass().getName());
        }
        properties.addAll(indexType.getProperties().keySet());
        
        return properties;
    }
    
    /**
     * Null-aware wrapper that compares two index records by the given properties.
     */
    protected <E extends BaseEntity, I extends EntityIndex<E>, D extends BaseIndexData<E, I>> boolean isEqualIndexDatas(D first, D second, Collection<String> properties) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        
        return isObjectsEquals(first, second, properties);
    }

    /**
     * Field-by-field dictionary comparison; the boxed deleted flags are compared with equals.
     */
    protected <D extends BaseDictionary> boolean isDictionariesEqual(PhysicalDictionaryData<D> first, PhysicalDictionaryData<D> second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        
        if (
                !isObjectsEquals(first.getUid(), second.getUid())||
                !isObjectsEquals(first.getCreated(), second.getCreated())||
                !isObjectsEquals(first.getModified(), second.getModified())||
                !isObjectsEquals(first.getDictionaryType(), second.getDictionaryType())||
                !isObjectsEquals(first.getCode(), second.getCode())||
                !isObjectsEquals(first.isDeleted(), second.isDeleted())||
                !isObjectsEquals(first.getData(), second.getData())
            ) {
            return false;
        }
        
        return true;
    }

    /**
     * Versions are compared only by modified date; the caller has already matched them by version
     * number.
     */
    protected boolean isVersionsEquals(PhysicalVersionMetadataData first, PhysicalVersionMetadataData second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        
        if (
                !isObjectsEquals(first.getModified(), second.getModified())
            ) {
            return false;
        }
        
        return true;
    }
    
    
    /**
     * Compares two objects of exactly the same class property by property. For each name it tries
     * a no-argument getX, then isX, then a field of that name, searching superclasses; a property
     * with none of these throws IllegalArgumentException. Example: code tries getCode, then
     * isCode, then the field code.
     */
    protected boolean isObjectsEquals(Object first, Object second, Collection<String> properties) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        if (first == null) {
            return second == null;
        }
        if (second == null || !first.getClass().equals(second.getClass())) {
            return false;
        }

        Class<?> clazz = first.getClass();
        
        for (String property : properties) {
            String methodName = getGetterMethodName(property);
            Method method = getDeclaredMethod(clazz, methodName);
            if (method == null) {
                methodName = getGetterMethodName2(property);
                method = getDeclaredMethod(clazz, methodName);
            }
            if (method != null) {
                // Non-public getters and fields are made accessible before they are invoked or
                // read.
                if (!Modifier.isPublic(method.getModifiers())) {
                    method.setAccessible(true);
                }
                Object firstValue = method.invoke(first);
                Object secondValue = method.invoke(second);
                
                // Values are compared with the two-argument overload, so nested arrays and
                // collections are compared element by element.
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

    private static String getGetterMethodName(String propertyName) {
        // Capitalises only the first character: name gives getName. An empty property name throws
        // StringIndexOutOfBoundsException.
        return "get" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
    }

    private static String getGetterMethodName2(String propertyName) {
        // Boolean getter form: active gives isActive.
        return "is" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
    }
    
    /**
     * Walks up the superclass chain and returns the first declared method with the name, a
     * non-void return and no parameters; interfaces are not searched.
     */
    private static Method getDeclaredMethod(Class<?> clazz, String methodName) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (methodName.equals(method.getName()) && method.getReturnType() != void.class && method.getParameterTypes().length == 0) {
                return method;
            }
        }
        Class<?> superclass = clazz.getSuperclass();
        if (superclass == null) {
            return null;
        }
        return getDeclaredMethod(superclass, methodName);
    }

    /**
     * Walks up the superclass chain for a declared field of that name, whatever its visibility.
     */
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

    /**
     * Serialises each object under its own object root element and compares the two XML strings,
     * so equality depends on toXML writing the same elements in the same order.
     */
    protected boolean isXSerializablesEquals(XSerializable first, XSerializable second) throws Exception {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        
        String firstXML;
        {
            org.w3c.dom.Document document = DocumentBuilderHelper.newDocument();
            Element element = document.createElement("object");
            document.appendChild(element);
            first.toXML(element);
            Writer out = new StringWriter();
            try {
                javax.xml.transform.Transformer transformer = XUtil.newTransformer();
                javax.xml.transform.Source input = new DOMSource(document);
                javax.xml.transform.Result output = new StreamResult(out);
                transformer.transform(input, output);
                firstXML = out.toString();
            } finally {
                out.close();
            }
        }
        
        String secondXML;
        {
            org.w3c.dom.Document document = DocumentBuilderHelper.newDocument();
            Element element = document.createElement("object");
            document.appendChild(element);
            second.toXML(element);
            Writer out = new StringWriter();
            try {
                javax.xml.transform.Transformer transformer = XUtil.newTransformer();
                javax.xml.transform.Source input = new DOMSource(document);
                javax.xml.transform.Result output = new StreamResult(out);
                transformer.transform(input, output);
                secondXML = out.toString();
            } finally {
                out.close();
            }
        }
        
        return isObjectsEquals(firstXML, secondXML);
    }
    
    /**
     * Null-aware equality that first requires identical runtime classes, then hands arrays to
     * isArraysEquals and collections to isCollectionsEquals, and otherwise uses equals. Example:
     * Integer 1 and Long 1 are unequal because their classes differ.
     */
    protected boolean isObjectsEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        Class<?> firstClass = first.getClass();
        if (second == null || !firstClass.equals(second.getClass())) {
            return false;
        }

        // Is it an array?
        if(firstClass.getComponentType() != null) {
            return isArraysEquals(first, second);
        }

        // Is it a Collection?
        if(Collection.class.isAssignableFrom(firstClass)) {
            return isCollectionsEquals((Collection<?>)first, (Collection<?>)second);
        }

        return first.equals(second);
              
    }

    /**
     * Compares length, then each element through isObjectsEquals; elements of primitive arrays are
     * read through Array.get as boxed values.
     */
    protected boolean isArraysEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        if (second == null || !first.getClass().equals(second.getClass())) {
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
     * Order-insensitive: same class and size, and every element of first has an equal element
     * somewhere in second. Duplicates are not counted, so a, a, b and a, b, b compare equal.
     */
    protected boolean isCollectionsEquals(Collection<?> first, Collection<?> second) {
        if (first == null) {
            return second == null;
        }
        if (second == null || !first.getClass().equals(second.getClass())) {
            return false;
        }
        
        int firstLength = first.size();
        if (firstLength != second.size()) {
            return false;
        }
        
        for (Object element:first) {
            boolean f = false;
            for (Object element2:second) {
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
