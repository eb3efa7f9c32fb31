/*
 * Base for tasks that walk large sets of stored assets or entities in parallel. A subclass's doJob
 * calls processObjects once per class name, passing a ProcessCallback that supplies the search
 * criteria, projections, thread count and the work for each row; count gives the total used for
 * progress. processObjects first finds the oldest and newest modified dates, then cuts that span
 * into hour, day or month windows and queries each window on its own pool thread. All worker
 * threads share the error count, processed count and progress state, and the stop flag or too many
 * errors end the run early.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.IrrelevanceTolerantEntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.ProjectionResult;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.StorageQuery;
import com.evtavan.xtrip.common.search.utils.DynamicCriterionsHelper;
import com.evtavan.xtrip.common.search.utils.DynamicFieldsConstants;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.DateInterval;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public abstract class BaseQueryObjectsTask<T extends Serializable & XSerializable> implements LongRunningTask<T> {
    protected static final String PROGRESS_UPDATE = "обработано {0} объектов из {1}";

    private static final String COLLECTING_REFERENCES = "cобираем ссылки на объекты типа {0}";
    private static final String ERROR_OCCURRED = "ошибка при обработке {0}";

    private static final String COUNT_ALLIAS = "itemsCount";

    /**
     * Aliases under which the min and max modified dates come back from the projection query.
     */
    protected static final String MIN_DATE_ALLIAS = "minDateAllias";
    protected static final String MAX_DATE_ALLIAS = "maxDateAllias";

    protected final transient Logger log = LoggerFactory.getLogger(getClass());

    private volatile boolean toBeStopped = false;

    /**
     * The run stops once errorsCount goes above this, so with 100 it is the 101st error that halts
     * further objects.
     */
    protected int maxErrors = 100;

    protected final AtomicInteger errorsCount = new AtomicInteger(0);

    /**
     * Objects handled so far across all threads and all processObjects calls, including ones that
     * failed; it only grows.
     */
    private volatile AtomicInteger processed = new AtomicInteger(0);

    private volatile int lastProgress = 0;

    /**
     * Time of the last progress report. It starts at construction time, so the first report comes
     * no earlier than five minutes later.
     */
    private volatile Date lastDate = new Date();

    /**
     * Hooks a subclass supplies for one processObjects run. getCriterions filters both the date
     * range query and the window queries, getProjections picks the columns each row map holds,
     * getUid reads the uid out of that map, and getTotalCount is the denominator for progress.
     */
    public interface ProcessCallback {

        int getThreadsCount();

        int getTotalCount();

        void processObject(Class<?> objectClass, Map<String, String> obj) throws Exception;

        String getUid(Map<String, String> obj);

        Collection<? extends Projection> getProjections(Class<?> objectClass);

        String getThreadPrefix();

        List<SearchCriterion> getCriterions(Class<?> objectClass);

    }

    public T config;

    protected boolean isSearchIrrelevanceTolerant() {
        return false;
    }

    @Override
    public void configure(T configuration) throws Exception {
        config = configuration;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "config", config);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The cast is unchecked; whatever was written under config is taken as T.
        config = (T) XHelper.readObject(elm, "config");
    }

    protected void processObjects(String className, EventsCallback eventsCallback, ProcessCallback processCallback) throws Exception {
        // Checked here, per window before submitting, when each window's task starts and per row,
        // so a stop or an error overflow takes effect at each of these points.
        if (errorsCount.get() > maxErrors || isToBeStopped()) {
            log.debug("interrupted");
            return;
        }

        log.debug(String.format("preparing date intervals for object %s", className));
        final Class<?> objectClass = XHelper.getClass(className);
        eventsCallback.addEvent(null, SystemHelper.createMessage(
                MessageType.MESSAGE,
                COLLECTING_REFERENCES,
                className));

        ProjectionQuery query = new ProjectionQuery();
        updateQuery(query, processCallback.getCriterions(objectClass));
        query.getProjections().add(Projection.min("modified", MIN_DATE_ALLIAS));
        query.getProjections().add(Projection.max("modified", MAX_DATE_ALLIAS));
        ProjectionResult sr = null;
        // Assets are searched in AssetsStorage and everything else in EntityStorage, where
        // isSearchIrrelevanceTolerant chooses the search parameters.
        if (BaseAsset.class.isAssignableFrom(objectClass)) {
            sr = AssetsStorage.get().search((Class<BaseAsset>) objectClass, query);
        } else {
            EntityStorageSearchParameters params = isSearchIrrelevanceTolerant() ?
                    IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS : new EntityStorageSearchParameters();
            sr = EntityStorage.get().search((Class<EntityIndex<BaseEntity>>) objectClass, query, params);
        }
        // No dates means no matching objects, so nothing is scheduled.
        Date minDate = sr.getDate(MIN_DATE_ALLIAS);
        Date maxDate = sr.getDate(MAX_DATE_ALLIAS);
        if (minDate == null || maxDate == null) {
            return;
        }
        // One millisecond is added because each window's upper bound is exclusive; without it, the
        // objects with the newest modified date would fall outside every window.
        maxDate = new Date(maxDate.getTime() + 1);
        long duration = Duration.between(minDate.toInstant(), maxDate.toInstant()).toMinutes();
        int step;
        // A span under two days (2880 minutes) gives hourly windows, under 62 days daily ones, and
        // otherwise monthly; for example, 10 days is 14400 minutes, so the windows are daily.
        if (duration < 60 * 24 * 2) {
            step = Calendar.HOUR_OF_DAY;
        } else if (duration < 60 * 24 * 62) {
            step = Calendar.DAY_OF_MONTH;
        } else {
            step = Calendar.MONTH;
        }

        List<DateInterval> dates = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // Windows are half-open and back to back from minDate, and the last one may run past
        // maxDate. For a min at 10:30 and a max exactly ten days later, the loop yields 11 daily
        // windows.
        for (Date currentDate = minDate; currentDate.compareTo(maxDate) < 0; currentDate = cal.getTime()) {
            cal.setTime(currentDate);
            cal.add(step, 1);
            dates.add(new DateInterval(currentDate, cal.getTime()));
        }
        final String className1 = className;
        log.debug(String.format("got %s date intervals for object %s", Integer.toString(dates.size()), className1));
        int threadsCount = processCallback.getThreadsCount();
        // User and locale are read on the calling thread so the workers can copy them in.
        String user = LogicalStorage.get().getUser();
        Locale currentLocale = LocaleManager.get().getCurrentLocale();
        ExecutorServiceFacade service = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool(threadsCount > 0 ? threadsCount : 1,
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        // Names are the prefix plus a random number from 0 to 100, so two threads
                        // can share a name.
                        Thread thread = new Thread(r);
                        //устанавливаем имя в потоках
                        thread.setName(processCallback.getThreadPrefix() + "-" + Math.round(100 * Math.random()));
                        return thread;
                    }
                });
        try {
            // Shared by all windows of this call: a uid that was handled once, even if it failed,
            // is skipped if it turns up again.
            Set<String> updatedUids = Collections.newSetFromMap(new ConcurrentHashMap<>());
            List<java.util.concurrent.Future<Void>> futures = new ArrayList<>();
            for (DateInterval interval : dates) {
                if (errorsCount.get() > maxErrors || isToBeStopped()) {
                    // Leaving here stops further submissions without waiting for windows already
                    // queued; the finally block still disposes the pool.
                    return;
                }
                futures.add(service.submit(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (errorsCount.get() > maxErrors || isToBeStopped()) {
                            return null;
                        }
                        // задаем пользователя, для потоков отличных от основного
                        if (LocaleManager.get().getCurrentLocale() == null) {
                            // Pool threads may start without a locale or user, so the caller's
                            // values are set only where none is present.
                            LocaleManager.get().setCurrentLocale(currentLocale);
                        }
                        if (LogicalStorage.get().getUser() == null) {
                            LogicalStorage.get().setUser(user);
                        }
                        log.debug(String.format("processing object %s for date interval %s", className1, interval));
                        ProjectionQuery query = new ProjectionQuery();
                        updateQuery(query, processCallback.getCriterions(objectClass));
                        query.getCriteria().getCriterions().add(SearchCriterion.ge("modified", interval.getBeginDate()));
                        query.getCriteria().getCriterions().add(SearchCriterion.lt("modified", interval.getEndDate()));
                        query.getProjections().addAll(processCallback.getProjections(objectClass));
                        List<Map<String, Object>> data = null;
                        if (BaseAsset.class.isAssignableFrom(objectClass)) {
                            data = AssetsStorage.get().search((Class<BaseAsset>) objectClass, query).getData();
                        } else {
                            data = EntityStorage.get().search((Class<EntityIndex<BaseEntity>>) objectClass, query).getData();
                        }
                        log.debug(String.format("got %s objects of type %s for date interval %s", Integer.toString(data.size()), className1, interval));
                        for (Map<String, Object> obj : data) {
                            if (errorsCount.get() > maxErrors || isToBeStopped()) {
                                break;
                            }
                            String uid = processCallback.getUid((Map) obj);
                            //пропускаем обработку уже удаленных ранее объектов
                            if (updatedUids.contains(uid)) {
                                log.debug(String.format("object with uid %s was already deleted", uid));
                                continue;
                            } else {
                                // A failing object is logged, reported as an event and counted
                                // toward maxErrors, but it does not stop the other rows or
                                // windows.
                                try {
                                    processCallback.processObject(objectClass, (Map) obj);
                                } catch (Throwable t) {
                                    log.error(String.format("unable to process object %s uid = %s", className1, uid), t);
                                    eventsCallback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR,
                                            ERROR_OCCURRED, t,
                                            t.getMessage()));
                                    errorsCount.addAndGet(1);
                                } finally {
                                    // Runs on success and failure alike, so every attempted object
                                    // counts as processed for progress.
                                    updatedUids.add(uid);
                                    incrementAndUpdateProgress(eventsCallback, className1, processCallback.getTotalCount());
                                }
                            }
                        }
                        return null;
                    }
                }));
            }
            // Waits for every window in submission order. A worker's exception surfaces here
            // wrapped in ExecutionException and leaves processObjects.
            for (java.util.concurrent.Future<Void> future : futures) {
                future.get();
            }
        } finally {
            service.dispose();
        }
    }

    /**
     * @param callback    - callback
     * @param clsName     - имя текущего класса
     * @param totalActual - количество объектов, которые необходимо обработать
     */
    protected synchronized void incrementAndUpdateProgress(EventsCallback callback, String clsName, int totalActual) {
        // Synchronized so the worker threads update the counter, lastDate and lastProgress
        // together. A report goes out at most every 300000 ms, which is five minutes. Progress is
        // sent only when it has risen, e.g. 250 of 1000 gives 25, while the count message is sent
        // on every report.
        processed.incrementAndGet();
        int newProgress = (int) Math.round(100.0 * processed.get() / totalActual);
        // для логирования - через каждые 5 минут шлем информацию о количестве обработанных объектов
        Date currentDate = new Date();
        if (currentDate.getTime() - lastDate.getTime() < 300000) {
            return;
        }
        lastDate = currentDate;
        if (newProgress > lastProgress) {
            lastProgress = newProgress;
            callback.updateProgress((byte) newProgress);
        }
        callback.addEvent("progress", SystemHelper.createMessage(
                MessageType.MESSAGE,
                PROGRESS_UPDATE,
                processed.get(), totalActual));
    }

    /**
     * Counts the uids matching the callback's criteria for the class, with no date window, through
     * a count projection on asset or entity storage.
     */
    protected <E> int count(ProcessCallback clb, Class<E> clazz) {
        ProjectionQuery query = new ProjectionQuery();
        updateQuery(query, clb.getCriterions(clazz));
        query.getProjections().add(Projection.count("uid", COUNT_ALLIAS));

        if (BaseAsset.class.isAssignableFrom(clazz)) {
            Class<BaseAsset> assetCls = (Class<BaseAsset>) clazz;
            return AssetsStorage.get().search(assetCls, query).getInt(COUNT_ALLIAS);
        } else {
            Class<EntityIndex<BaseEntity>> assetCls = (Class<EntityIndex<BaseEntity>>) clazz;
            return EntityStorage.get().search(assetCls, query).getInt(COUNT_ALLIAS);
        }
    }

    /**
     * Adds the given criteria to the query, then lets DynamicCriterionsHelper fill in dynamic
     * values, with the current time offered under the NOW key.
     */
    public void updateQuery(StorageQuery query, List<SearchCriterion> criterions) {
        Map<String, Object> dynamicParams = new HashMap<>();
        query.getCriteria().getCriterions().addAll(criterions);
        dynamicParams.put(DynamicFieldsConstants.NOW.name(), new Date());
        DynamicCriterionsHelper.updateQuery(query, dynamicParams);
    }

    protected abstract void doJob(EventsCallback callback) throws Exception;

    @Override
    public void start(EventsCallback callback) throws Exception {
        // Calls doJob directly, with no incident reporting or finished check around it.
        doJob(callback);
    }

    @Override
    public void stop() throws Exception {
        toBeStopped = true;
    }

    @Override
    public void abort() throws Exception {
        stop();
    }

    protected boolean isToBeStopped() {
        return toBeStopped;
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    public boolean isDeleteAfterStop() {
        return false;
    }

    @Override
    public int getStopTimeoutInSeconds() {
        return 10;
    }

}
