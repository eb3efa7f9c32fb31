/*
 * On each scheduled run this class works through stored asynchronous commands. It lists
 * AsyncCommandInfo uids oldest first, loads each record, and submits a job for it to a temporary
 * pool of threadCount threads. It then waits on a latch for those jobs before disposing the pool.
 * Each job takes on the scheduler thread's user and locale, takes a per-record lock with a 1 ms
 * wait, reloads the record, decompresses and deserializes the command, and runs it. The record is
 * deleted afterwards unless its options and the outcome keep it for another attempt. Metrics under
 * "profiling.async" record heartbeats, latency, outcomes and timings, overall and per owner.
 */
package com.evtavan.xtrip.server.model.export.service;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.AsyncCommandInfo;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang.time.FastDateFormat;

public class ProcessAsyncCommandsTask extends BaseScheduledTask {
    private static final String METRICS_KEY = "profiling.async";

    private static final String PROCESS_KEY = METRICS_KEY + ".process";
    private static final String RUN_KEY = METRICS_KEY + ".run";

    /**
     * Pool size used when configure finds neither parameter.
     */
    private int threadCount = 2;

    @Override
    public void configure(Properties config) throws Exception {
        // The camel-case key is read only as the default for the hyphenated one.
        threadCount = getParameter("thread-count", getParameter("threadCount", threadCount));
    }

    private static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Static, so a run that is still in progress makes every later doJob call in the JVM return at
     * once.
     */
    private static final AtomicBoolean RUNNING = new AtomicBoolean(false);

    @SuppressWarnings("unchecked")
    @Override
    protected void doJob() throws Exception {
        //  in case we have issued this task, but it hasn't completed in period interval
        if (RUNNING.get()) {
            return;
        }
        try {
            // Set inside the try block so that the outer finally clears it on every exit path,
            // including early returns.
            RUNNING.set(true);
            long timing = System.currentTimeMillis();
            try {
                Metrics.get().event(PROCESS_KEY + ".heartbeat");
                SearchQuery query = new SearchQuery();
                // Only uids are fetched here, in creation order, and each full record is loaded
                // just before it is submitted.
                query.getCriteria().getOrders().put(AsyncCommandInfo.Property.created.name(), SortOrder.ASC);
                query.getPreferredProperties().add(BaseAsset.Property.uid.name());
                List<AsyncCommandInfo> data = AssetsStorage.get().search(AsyncCommandInfo.class, query).getData();
                // With no stored commands, no pool is created and only the no-data metric is
                // recorded.
                if (data.size() == 0) {
                    Metrics.get().timingAndEvent(PROCESS_KEY + ".no-data",timing);
                    log.debug("no refs found");
                    return;
                }
                Metrics.get().value(PROCESS_KEY + ".data", data.size());
                ExecutorServiceFacade executor = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool("async", threadCount);
                try {
                    // Taken on the scheduler thread and applied on each pool thread before its
                    // command runs.
                    String currentUser = LogicalStorage.get().getUser();
                    Locale currentLocale = LocaleManager.get().getCurrentLocale();
                    // Counts one per listed record. Each job counts down in its outer finally,
                    // whether it stops early, fails or completes.
                    CountDownLatch barrier = new CountDownLatch(data.size());
                    for (AsyncCommandInfo uidOnlyItem : data) {
                        // An early return skips the await below, and the finally block still
                        // disposes the pool.
                        if (isToBeStopped()) {
                            return;
                        }
                        final AsyncCommandInfo item = AssetsStorage.get().load(AsyncCommandInfo.class, uidOnlyItem.getUid());
                        executor.submit(() -> {
                            long runStartTime = System.currentTimeMillis();
                            try {
                                if (isToBeStopped()) {
                                    return;
                                }
                                try {
                                    LogicalStorage.get().setUser(currentUser);
                                    if (currentLocale != null) {
                                        LocaleManager.get().setCurrentLocale(currentLocale);
                                    }
                                    // The first callback runs the command under the record's lock,
                                    // waiting at most 1 ms for it. The second callback only
                                    // records not-processed metrics.
                                    LockUtil.lock(item, 1, TimeUnit.MILLISECONDS, () -> {
                                        // Reloaded under the lock because the record may have been
                                        // deleted or marked launched since it was listed. A
                                        // missing record counts as not processed.
                                        AsyncCommandInfo freshItem = AssetsStorage.get().load(item.getClass(), item.getUid());
                                        if (null == freshItem) {
                                            Metrics.get().timingAndEvent(RUN_KEY + ".not-processed", runStartTime);
                                            Metrics.get().timingAndEvent(RUN_KEY + ".id." + Metrics.cleanKeyPart(getId(item)) + ".not-processed", runStartTime);
                                            return;
                                        }
                                        String id = getId(freshItem);
                                        String graphiteId = Metrics.cleanKeyPart(id);
                                        // Latency is the time since the record was last modified.
                                        // A record modified 2.5 s before this point records 2500.
                                        if (freshItem.getModified() != null) {
                                            long latency = System.currentTimeMillis() - freshItem.getModified().getTime();
                                            Metrics.get().value(RUN_KEY + ".latency", latency);
                                            Metrics.get().value(RUN_KEY + ".id." + graphiteId + ".latency", latency);
                                        }
                                        String currentThreadName = Thread.currentThread().getName();
                                        // The thread is renamed with the owner, thread id and
                                        // start time for diagnostics, and the finally block
                                        // restores the name.
                                        Thread.currentThread().setName(String.format("async-id:[%s]-thread:[%s]-start:[%s]",
                                                id, Long.toString(Thread.currentThread().getId()), DATE_FORMAT.format(new Date())));
                                        try {
                                            // Records that are already launched are skipped and
                                            // counted as not processed.
                                            if (!freshItem.isLaunched()) {
                                                boolean success = true;
                                                boolean fail = false;
                                                // STRICTLY_SINGLE_RUN saves the launched flag before
                                                // the command runs. Because of that, later runs skip
                                                // the record, and a failure no longer sets success
                                                // to false, so the record is deleted.
                                                if (freshItem.getOptions() != null && freshItem.getOptions().contains(AsyncCommandOption.STRICTLY_SINGLE_RUN)) {
                                                    freshItem.setLaunched(true);
                                                    AssetsStorage.get().save(freshItem);
                                                }
                                                byte[] bytes = GZIPUtil.gunzip(freshItem.getData());
                                                AsyncCommand command = (AsyncCommand) MiscUtil.deserialize(bytes);
                                                try {
                                                    command.run();
                                                } catch (InterruptedException e) {
                                                    fail = true;
                                                    log.warn("execute async command interrupted (" + freshItem.getOwner() + ": " + freshItem.getUid() + ")", e);
                                                    if (!freshItem.isLaunched()) {
                                                        success = false;
                                                    }
                                                } catch (Throwable e) {
                                                    fail = true;
                                                    log.error("unable to execute async command (" + freshItem.getOwner() + ": " + freshItem.getUid() + ")", e);
                                                    IncidentsLog.reportException("unable to execute async command (" + freshItem.getOwner() + ": " + freshItem.getUid() + ")", e);
                                                    if (freshItem.getOptions() != null && freshItem.getOptions().contains(AsyncCommandOption.RERUN_ON_EXCEPTION)) {
                                                        if (!freshItem.isLaunched()) {
                                                            success = false;
                                                        }
                                                    }
                                                }
                                                if (success) {
                                                    AssetsStorage.get().delete(freshItem);
                                                }
                                                // The fail flag alone chooses between the
                                                // "unhandled" and "processed" suffixes, even when
                                                // the record is kept.
                                                Metrics.get().timingAndEvent(RUN_KEY + (fail ? ".unhandled" : ".processed"), runStartTime);
                                                Metrics.get().timingAndEvent(RUN_KEY + ".id." + graphiteId + (fail ? ".unhandled" : ".processed"), runStartTime);
                                            } else {
                                                Metrics.get().timingAndEvent(RUN_KEY + ".not-processed", runStartTime);
                                                Metrics.get().timingAndEvent(RUN_KEY + ".id." + graphiteId + ".not-processed", runStartTime);
                                            }
                                        } finally {
                                            Thread.currentThread().setName(currentThreadName);
                                        }
                                    }, () -> {
                                        Metrics.get().timingAndEvent(RUN_KEY + ".not-processed", runStartTime);
                                        Metrics.get().timingAndEvent(RUN_KEY + ".id." + Metrics.cleanKeyPart(getId(item)) + ".not-processed", runStartTime);
                                    });
                                    log.debug("async command executed successfully (" + item.getOwner() + ": " + item.getUid() + ")");
                                } finally {
                                    // Recorded for every job that got past its stop check,
                                    // whatever the outcome.
                                    Metrics.get().timingAndEvent(RUN_KEY + ".all", runStartTime);
                                }
                            } catch (Throwable t) {
                                // Anything that escapes, including errors from locking or
                                // reloading, is logged and reported here. It is not rethrown, so
                                // the pool thread moves on and the latch is still counted down.
                                log.error("an unexpected error has occurred while execute async command (" + item.getOwner() + ": " + item.getUid() + ")", t);
                                IncidentsLog.reportException("an unexpected error has occurred while execute async command (" + item.getOwner() + ": " + item.getUid() + ")", t);
                                Metrics.get().timingAndEvent(RUN_KEY + ".fail", runStartTime);
                                Metrics.get().timingAndEvent(RUN_KEY + ".id." + Metrics.cleanKeyPart(getId(item)) + ".fail", runStartTime);
                            } finally {
                                barrier.countDown();
                            }
                        });
                    }

                    // Waits with no time limit, emitting a heartbeat and the elapsed run time
                    // every 30 seconds until every job has counted down.
                    while (!barrier.await(30, TimeUnit.SECONDS)) {
                        Metrics.get().event(PROCESS_KEY + ".heartbeat");
                        Metrics.get().timingAndEvent(PROCESS_KEY + ".wait", timing);
                    }
                } finally {
                    // The pool is disposed even when submitting or waiting fails.
                    executor.dispose();
                    Metrics.get().timingAndEvent(PROCESS_KEY + ".data",timing);
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting ends the run with a warning instead of an exception,
                // while other throwables are rethrown after the fail metric.
                Metrics.get().timingAndEvent(PROCESS_KEY + ".fail",timing);
                log.warn("execute async commands task interrupted", e);
            } catch (Throwable t) {
                Metrics.get().timingAndEvent(PROCESS_KEY + ".fail",timing);
                throw t;
            } finally {
                Metrics.get().timingAndEvent(PROCESS_KEY + ".all",timing);
            }
        } finally {
            RUNNING.set(false);
        }
    }

    /**
     * Falls back to "(no name)" when the owner is blank, so that metric keys and thread names
     * always have an id part.
     */
    private String getId(AsyncCommandInfo item) {
        String id = item.getOwner();
        if (TextUtil.isBlank(id)) {
            id = "(no name)";
        }
        return id;
    }
}
