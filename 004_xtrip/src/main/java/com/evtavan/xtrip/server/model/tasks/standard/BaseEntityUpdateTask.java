/*
 * Walks entities in time windows and hands each loaded entity to the subclass's processContainer,
 * spreading the work over a thread pool and reporting progress through the callback. doJob fixes a
 * date range (configured, or the earliest entity date found by getDate), cuts it into windows with
 * getPartList and submits one job per window and entity type; each job lists the uids in its
 * window through processEntityStorage. toXML saves how far the leading run of finished windows
 * reaches, with counters and per-window data, and fromXML restores them so a later doJob covers
 * only the rest. configure or fromXML must set config before doJob runs.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profiling.Profiler;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.BaseEntityUpdateTaskConfiguration;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.w3c.dom.Element;

/**
 * <p>
 * Базовая задача действиях с сущностями.
 * </p>
 */
public abstract class BaseEntityUpdateTask<C extends BaseEntityUpdateTaskConfiguration> extends BaseLongRunningTask<C> {

    /**
     * Read from pool threads as well as the calling thread; set by configure or recreated by
     * fromXML.
     */
    protected volatile C config;
    /**
     * Windows of the current run in processing order; null until doJob builds them, after which
     * toXML and getDataList read them.
     */
    private List<Part> partList = null;
    /**
     * Size of the whole job in window-and-type units; -1 means not yet known, and doJob keeps the
     * larger of the stored and the newly computed value so progress counts across a resume.
     */
    private int totalCount = -1;
    /**
     * Units done before this run; doJob sets it to totalCount minus the work still planned.
     */
    private int doneCount = 0;
    /**
     * Counts entity failures that were skipped because stopOnError was off; shared by all pool
     * threads.
     */
    protected AtomicInteger errorCount = new AtomicInteger();
    /**
     * Boundary restored by fromXML; when non-null, doJob builds windows only on the side of it
     * that is not yet covered.
     */
    private Date doneTo = null;
    /**
     * Window data restored from an earlier run, merged by getDataList and rewritten by toXML.
     */
    private final List<Object> earlierProcessed = new ArrayList<>();

    /**
     * Runs the job synchronously on the calling thread with the given callback.
     */
    public void test(LongRunningTask.EventsCallback callback) throws Exception {
        doJob(callback);
    }

    public C getConfig() {
        return config;
    }

    @Override
    public void configure(C configuration) throws Exception {
        this.config = configuration;
    }

    /**
     * Builds windows by stepping back from to (or from the current time when to is null) in steps
     * of hours until from is reached, so the list comes out newest first. For example from 00:00,
     * to 30:00 and hours 24 give [06:00, 30:00] then [00:00, 06:00]. A null from gives an empty
     * list, and a from at or after to gives none.
     */
    protected List<Part> getPartList(Date from, Date to, int hours) throws Exception {
        List<Part> result = new ArrayList<>();
        if (from == null) {
            return result;
        }
        Calendar current = Calendar.getInstance();
        if (to != null) {
            current.setTime(to);
        }
        Calendar next = Calendar.getInstance();
        while (current.getTimeInMillis() > from.getTime()) {
            next.setTimeInMillis(current.getTimeInMillis());
            next.add(Calendar.HOUR, -hours);
            // Clips the oldest window so it never starts before from.
            if (next.getTimeInMillis() < from.getTime()) {
                next.setTimeInMillis(from.getTime());
            }
            // Each window gets its own data object from createData, so subclasses can collect
            // per-window results without sharing state.
            result.add(new Part(next.getTime(), current.getTime(), createData()));
            current.add(Calendar.HOUR, -hours);
        }
        return result;
    }

    /**
     * стартовая дата получаетcя для каждого типа сущности в нескольких потоках,
     * после чего происходит сравнение найденых дат, и выбирается минимальная
     */
    protected Date getDate(final boolean isUsedCreateDate, final LongRunningTask.EventsCallback callback) throws Exception {

        final Collection<Class<?>> entityTypeList = getEntityTypeList();
        Date result = null;
        // A thread-safe deque, since pool threads add to it concurrently.
        final Collection<Date> dateList = new LinkedBlockingDeque<>();

        final ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(getClass().getName(),
                config.getThreadCount() > 0 ? config.getThreadCount() : 1);
        // One count per type; each job counts down in its finally block, so await returns even
        // when a type fails or the task is stopped.
        final CountDownLatch countDown = new CountDownLatch(entityTypeList.size());
        try {
            for (final Class<?> entityType : entityTypeList) {

                service.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A stopped task simply adds no date for this type.
                            if (isToBeStopped()) {

                                return;

                            }
                            Date typeDate = getEntityTypeDate(entityType, isUsedCreateDate);
                            if (typeDate != null) {

                                dateList.add(typeDate);

                            }

                        } catch (Throwable t) {
                            log.error("error in task", t);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", t, entityType.getName(), t.toString()));
                            if (config.isStopOnError() && !isToBeStopped()) {
                                log.debug("stop task");
                                try {
                                    stop();
                                } catch (Throwable e) {
                                    log.error("unable to stop task", e);
                                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при остановке задачи", e));
                                }
                            }

                        } finally {
                            // Runs on success, early return and failure alike.
                            countDown.countDown();
                        }
                    }
                });

            }

            countDown.await();
        } finally {
            service.dispose();
        }

        // Picks the earliest of the collected dates; the result stays null when no type produced a
        // date.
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

    protected Date getEntityTypeDate(Class<?> clazz, boolean isUsedCreateDate) throws Exception {
        if (BaseEntity.class.isAssignableFrom(clazz)) {
            return getEntityStorageDate((Class<BaseEntity>) clazz, isUsedCreateDate);
        }
        throw new IllegalArgumentException("Wrong class for reindex task: " + clazz);
    }

    /**
     * Asks storage for the first uid in ascending order, with a limit of 1 and no date bounds,
     * then loads that entity and returns its created or modified date depending on
     * isUsedCreateDate. The result is null when the type has no entities or the entity cannot be
     * loaded.
     */
    protected <T extends BaseEntity> Date getEntityStorageDate(Class<T> clazz, boolean isUsedCreateDate) throws Exception {
        LogicalEntityStorage entityStorage = LogicalStorage.get().getEntityStorage();
        List<String> uidList1 = entityStorage.getEntityUids(clazz, null, null, config.isUsedCreateDate(), true, SortOrder.ASC, 1);
        Date date1 = null;
        if (uidList1.size() >= 1) {
            EntityContainer<T> entity1 = EntityStorage.get().load(clazz, uidList1.get(0));
            date1 = entity1 != null ? (isUsedCreateDate ? entity1.getCreated() : entity1.getModified()) : null;
        }

        return date1;
    }

    protected boolean acceptType(String typeId) {
        return true;
    }

    /**
     * Collects a class for each registered entity type whose id is in the configured type list
     * (all types when that list is null or empty) and which acceptType allows. A HashSet removes
     * duplicates but gives no fixed order.
     */
    protected Collection<Class<?>> getEntityTypeList() throws Exception {
        Collection<Class<?>> result = new HashSet<>();
        MetaRegistry metaRegistry = MetaRegistry.get();
        Set<String> typeList = config.getTypeList();
        for (EntityType value : metaRegistry.getEntities().values()) {
            if (typeList != null && typeList.size() > 0 && !typeList.contains(value.getId())) {
                continue;
            }
            if (acceptType(value.getId())) {
                // The type id is used as a class name, so an id with no matching class fails with
                // ClassNotFoundException.
                result.add(Class.forName(value.getId()));
            }
        }
        return result;
    }

    /**
     * Lists the uids in the window, ordered as configured, then loads each entity and passes it
     * with the window's data to processContainer. It returns false only when a stop is seen before
     * an entity, which leaves the window unfinished for this type; otherwise it returns true after
     * every uid was visited, even if some failed.
     */
    protected <E extends BaseEntity> boolean processEntityStorage(Part part, Class<E> entityClass, LongRunningTask.EventsCallback callback) throws Throwable {
        LogicalEntityStorage entityStorage = LogicalStorage.get().getEntityStorage();

        Collection<String> uidList = entityStorage.getEntityUids(entityClass, part.getFrom(), part.getTo(), config.isUsedCreateDate(), true, config.isDescOrder() ? SortOrder.DESC : SortOrder.ASC, null);
        for (String uid : uidList) {
            EntityContainer<E> etc = null;
            try {
                // Checked before each entity, so a stop takes effect within one entity's
                // processing.
                if (isToBeStopped()) {
                    return false;
                }
                long timing = System.currentTimeMillis();
                try {
                    etc = entityStorage.load(entityClass, uid, new EntityStorageLoadParameters());
                    if (etc != null) {
                        processContainer(etc, entityStorage, part.getData());
                    }
                } finally {
                    String key = "tasks." + MiscUtil.getSimpleClassName(getClass()) + ".processEntityStorage." +
                            MiscUtil.getSimpleClassName(entityClass);
                    if (Profiler.get().isProfilingEnabled(key)) {
                        Profiler.get().updateTiming(key, timing, null);
                    }
                }
            } catch (Throwable t) {
                // With stopOnError the failure propagates to the job in doJob, which stops the
                // task; without it the failure is counted and reported, and the loop moves on to
                // the next uid.
                if (config.isStopOnError()) {
                    throw t;
                }
                errorCount.incrementAndGet();
                log.error(String.format("error in task %s (class %s, uid %s): %s", etc == null ? null : etc.toReference(), entityClass.getName(), uid, t.toString()), t);
                callback.addEvent(null,
                        SystemHelper.createMessage(MessageType.ERROR,
                                "Возникла ошибка при обработке объекта {0} type {1}, uid {2}: {3}",
                                t, etc == null ? null : etc.toReference(), entityClass.getName(), uid, t.toString()));
            }
        }
        return true;
    }

    /**
     * Default per-window data is null, which getDataList and toXML skip.
     */
    protected Object createData() {

        return null;

    }

    /**
     * Called once after all windows are done, before taskFinished; the default does nothing.
     */
    protected void makeResult(LongRunningTask.EventsCallback callback) {

    }

    /**
     * Returns restored data followed by the non-null data of every window in the current run,
     * finished or not. It returns an empty list when there is nothing to return.
     */
    protected List<Object> getDataList() {
        if (partList == null && earlierProcessed.isEmpty()) {
            return Collections.emptyList();

        }
        List<Object> result = null;
        if (!earlierProcessed.isEmpty()) {
            result = new ArrayList<>();
            result.addAll(earlierProcessed);
        }
        if (partList != null) {
            for (Part part : partList) {
                Object data = part.getData();
                if (data == null) {

                    continue;

                }
                if (result == null) {

                    result = new ArrayList<>();

                }
                result.add(data);

            }
        }
        return result != null ? result : Collections.emptyList();

    }

    /**
     * Does the actual work on one loaded entity; data is the object that createData made for the
     * entity's window.
     */
    protected abstract <E extends BaseEntity> void processContainer(EntityContainer<E> etc, LogicalEntityStorage entityStorage, Object data) throws Exception;

    /**
     * Only BaseEntity subclasses are handled; any other class throws IllegalArgumentException,
     * which the job in doJob reports as an error.
     */
    protected boolean processEntityType(Class<?> clazz, Part part, LongRunningTask.EventsCallback callback) throws Throwable {
        if (BaseEntity.class.isAssignableFrom(clazz)) {
            return processEntityStorage(part, (Class<BaseEntity>) clazz, callback);
        }
        throw new IllegalArgumentException("Wrong class for reindex task: " + clazz);
    }

    /**
     * A new format per call, since SimpleDateFormat is not safe to share across threads.
     */
    private static DateFormat createDateTimeFormat() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
    }

    /**
     * Runs the whole job: it fixes the range and the defaults (one thread, 24-hour windows),
     * reports the parameters, builds the windows and submits one job per window and type. It then
     * waits for all jobs, calls makeResult, reports the error count and signals taskFinished. An
     * interrupted wait is reported as an error, and taskFinished is not called then.
     */
    @Override
    protected void doJob(final LongRunningTask.EventsCallback callback) throws Exception {
        try {
            log.debug("task started");
            Date configDate = config.getDate();
            Date startDate = configDate != null ? configDate : getDate(config.isUsedCreateDate(), callback);
            // After a descending run is resumed, the range ends at the saved boundary; otherwise
            // it ends now.
            Date finishDate = doneTo != null && config.isDescOrder() ? doneTo : new Date();
            int threadCount = config.getThreadCount() > 0 ? config.getThreadCount() : 1;
            int hours = config.getHours() > 0 ? config.getHours() : 24;
            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Параметры запуска:"));
            DateFormat dateTimeFormat = createDateTimeFormat();
            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Дата начала диапазона: {0}", startDate != null ? (dateTimeFormat.format(startDate) + (configDate != null ? "" : " (вычислена)")) : "(вычислить не удалось)"));
            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Дата окончания диапазона: {0}", dateTimeFormat.format(finishDate)));
            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Интервал в часах: {0}", Integer.toString(hours)));
            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  Количество потоков: {0}", Integer.toString(threadCount)));
            printParameters(callback);
            if (doneTo != null) {
                // Descending resume redoes the older side from start up to doneTo; ascending
                // resume covers doneTo up to now.
                partList = config.isDescOrder() ? getPartList(startDate, doneTo, hours) : getPartList(doneTo, finishDate, hours);
            }
            if (partList == null) {
                partList = getPartList(startDate, finishDate, hours);
            }
            // getPartList gives newest-first order, so the ascending mode reverses the list to
            // process the oldest window first.
            if (!config.isDescOrder()) {
                Collections.reverse(partList);
            }
            final Collection<Class<?>> entityTypeList = getEntityTypeList();

            final int typeCount = entityTypeList.size();

            final ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(getClass().getName(), threadCount);
            try {
                final int maxCount = partList.size() * typeCount;
                if (totalCount == -1 || totalCount < maxCount) {
                    totalCount = maxCount;
                }
                // Work done before this run. For example a saved total of 40 with 25 units now
                // planned gives doneCount 15 and an initial progress of 100*15/40 = 37.
                doneCount = totalCount - maxCount;
                final int resumeDelta = doneCount;
                final CountDownLatch countDown = new CountDownLatch(maxCount);
                if ((maxCount + resumeDelta) != 0) {
                    byte progress = (byte) (100 * resumeDelta / (maxCount + resumeDelta));
                    callback.addEvent("progress",
                            SystemHelper.createMessage(MessageType.MESSAGE,
                                    "обработано {0} из {1}", resumeDelta, maxCount + resumeDelta));
                    callback.updateProgress(progress);
                }
                // Progress is reported about every 5 percent; for maxCount 200 the step is 10.
                final int pd = Math.max(maxCount / 20, 1);
                final AtomicLong lastUpdateProgress = new AtomicLong(System.currentTimeMillis());
                final long shadowPeriod = 5 * 60 * 1000;
                final String taskName = MiscUtil.getSimpleClassName(getClass());
                for (final Part part : partList) {
                    // The window's counter starts at the type count, and each type that finishes
                    // the window lowers it, so 0 means every type is done; toXML relies on this.
                    part.getDownCount().set(typeCount);
                    for (final Class<?> entityType : entityTypeList) {
                        service.submit(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (isToBeStopped()) {
                                        return;
                                    }
                                    long timing = System.currentTimeMillis();
                                    try {
                                        // Storage access runs with system authorization on the
                                        // pool thread before the entity type is processed.
                                        LogicalStorage.get().authorizeAsSystem();
                                        if (processEntityType(entityType, part, callback)) {
                                            part.getDownCount().decrementAndGet();
                                            // The latch is counted down only in the outer finally,
                                            // so this job has not yet been counted and the +1
                                            // includes it.
                                            long current = maxCount - countDown.getCount() + 1;
                                            byte progress = (byte) (100 * (current + resumeDelta) / (maxCount + resumeDelta));
                                            // Reporting is skipped unless the count hits a step
                                            // multiple, progress reaches 100, a stop was
                                            // requested, or more than five minutes have passed
                                            // since the last report.
                                            if ((current + resumeDelta) % pd != 0 && progress < 100 && !isToBeStopped() && (System.currentTimeMillis() - lastUpdateProgress.get()) <= shadowPeriod) {
                                                return;
                                            }
                                            lastUpdateProgress.set(System.currentTimeMillis());
                                            callback.addEvent("progress",
                                                    SystemHelper.createMessage(MessageType.MESSAGE,
                                                            "обработано {0} из {1}", current + resumeDelta, maxCount + resumeDelta));
                                            callback.updateProgress(progress);
                                        }

                                    } catch (Throwable t) {
                                        log.error("error in task", t);
                                        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обработке объекта {0}: {1}", t, entityType.getName(), t.toString()));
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
                                        String key = "tasks." + taskName + ".processPart." + MiscUtil.getSimpleClassName(entityType);
                                        if (Profiler.get().isProfilingEnabled(key)) {
                                            Profiler.get().updateTiming(key, timing, null);
                                        }
                                    }
                                } finally {
                                    // Always counts down, so the await below cannot hang on a
                                    // failed or skipped job.
                                    countDown.countDown();
                                }
                            }
                        });
                    }
                }
                // Jobs for later windows may finish before earlier ones; only the leading finished
                // run is recorded by toXML.
                countDown.await();
            } finally {
                service.dispose();
            }
            makeResult(callback);
            if (errorCount.get() > 0) {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "Возникло ошибок: {0}", errorCount.get()));
            }
            callback.taskFinished();
            log.debug("task finished");
        } catch (InterruptedException e) {
            log.error("task interrupted", e);
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Таска была прервана", e));
        }
    }

    protected void printParameters(LongRunningTask.EventsCallback callback) {
    }

    /**
     * A time window with its own data object and a count of entity types that have not finished it
     * yet.
     */
    protected static class Part {
        private final Date from;
        private final Date to;
        private final Object data;
        /**
         * -1 until doJob schedules the window, then the type count, lowered to 0 as types finish.
         */
        private final AtomicInteger downCount = new AtomicInteger(-1);

        public Part(Date from, Date to, Object data) {
            this.from = from;
            this.to = to;
            this.data = data;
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

        public Object getData() {
            return data;
        }
    }

    /**
     * Saves the configuration, counters, the resume boundary and window data, so that fromXML and
     * a later doJob can continue after the windows already finished.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        config.toXML(elm);
        XHelper.writeInt(elm, "totalCount", totalCount);
        List<Object> processed = null;
        if (!earlierProcessed.isEmpty()) {
            processed = new ArrayList<>();
            processed.addAll(earlierProcessed);
        }
        // Without a newly finished part, the doneTo restored from an earlier run is kept.
        Date date = doneTo;
        if (partList != null) {
            for (Part part : partList) {
                // Stops at the first window that is not fully done, so only a contiguous finished
                // prefix moves the boundary forward.
                if (part.getDownCount().get() != 0) {
                    break;
                }
                date = config.isDescOrder() ? part.getFrom() : part.getTo();
                doneCount++;
                Object data = part.getData();
                if (data != null) {
                    if (processed == null) {
                        processed = new ArrayList<>();
                    }
                    processed.add(data);
                }
            }
        }
        if (date != null) {
            // doneTo holds the outer date of that leading run: the from date of its last part in
            // descending order, the to date in ascending order. On resume, doJob builds its
            // windows only over the side of this date that is not yet covered.
            XHelper.writeDate(elm, "doneTo", date);
        }
        XHelper.writeInt(elm, "doneCount", doneCount);
        XHelper.writeInt(elm, "errorCount", errorCount.get());
        if (processed != null) {
            for (Object data : processed) {
                XHelper.writeObject(elm, "data/item", data);
            }
        }
    }

    /**
     * Restores the state written by toXML, creating a fresh configuration through
     * getConfigurationClass; missing counters fall back to -1, 0 and 0.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        config = getConfigurationClass().newInstance();
        config.fromXML(elm);
        totalCount = XHelper.readInt(elm, "totalCount", -1);
        doneCount = XHelper.readInt(elm, "doneCount", 0);
        errorCount.set(XHelper.readInt(elm, "errorCount", 0));
        doneTo = XHelper.readDate(elm, "doneTo");
        // Cleared first so that repeated restores do not duplicate data.
        earlierProcessed.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "data/item")) {
            Object data = XHelper.readObject(itemElm, ".");
            earlierProcessed.add(data);
        }
    }


    /**
     * Must return a class with a public no-argument constructor, since fromXML instantiates it
     * reflectively.
     */
    protected abstract Class<C> getConfigurationClass();

}
