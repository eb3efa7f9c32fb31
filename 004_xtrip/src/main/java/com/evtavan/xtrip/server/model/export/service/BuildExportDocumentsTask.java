/*
 * Runs as a scheduled job that turns pending ExportReference assets into export documents. Each
 * run loads all references sorted by modification time. It deletes entries whose ref is null or
 * already queued earlier in the list, and hands the rest to a fixed thread pool. Every worker
 * takes a named per-reference lock and reloads its entry. It then calls ExportDocumentsHelper, for
 * a live container or for the old entity of a deleted one, and deletes the entry. A static flag
 * skips a run while another is in progress, and the run waits up to five minutes on a latch
 * counted down once per submitted worker.
 */
package com.evtavan.xtrip.server.model.export.service;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.ExportReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BuildExportDocumentsTask extends BaseScheduledTask {

    /**
     * Metric keys form a tree: PROCESS_KEY suffixes describe the whole run and BUILD_DOCUMENT_KEY
     * suffixes describe one worker, with outcomes such as processed, not-processed and fail.
     */
    private static final String METRICS_KEY = "profiling.export.build-export-documents";
    private static final String PROCESS_KEY = METRICS_KEY + ".process";
    private static final String BUILD_DOCUMENT_KEY = METRICS_KEY + ".build";
    /**
     * Worker pool size; read in configure and used each time doJob creates a pool.
     */
    private int threadCount = 2;


    @Override
    public void configure(Properties config) throws Exception {
        // The hyphenated key wins over the camelCase one, which in turn falls back to the current
        // value of 2, so either spelling can set the pool size.
        threadCount = getParameter("thread-count", getParameter("threadCount", threadCount));
    }

    /**
     * Static, so it is shared by every instance of the task; set at the start of a run and cleared
     * in the outermost finally so that a run that throws still releases it.
     */
    private static AtomicBoolean RUNNING = new AtomicBoolean(false);

    @Override
    protected void doJob() throws Exception {
        try {
            // A run already in progress makes this one return at once without recording any
            // metric.
            if (RUNNING.get()) {
                return;
            }
            try {
                RUNNING.set(true);

                // Start time of the whole run; the run-level metrics and the failure events below
                // are timed from it.
                final long timing = System.currentTimeMillis();
                try {
                    final SearchQuery query = new SearchQuery();
                    // Oldest modification first, so when several entries point at the same entity
                    // the duplicate filter below keeps the earliest one.
                    query.getCriteria().getOrders().put(ExportReference.Property.modified.name(), SortOrder.ASC);
                    query.getPreferredProperties().add("refUid");
                    query.getPreferredProperties().add("refType");
                    query.getPreferredProperties().add("refCaption");
                    final List<ExportReference> data = AssetsStorage.get().search(ExportReference.class, query).getData();
                    // An empty result ends the run here; the outer finally blocks still record the
                    // all timing and clear the running flag, but no pool is created.
                    if (data.size() == 0) {
                        Metrics.get().timingAndEvent(PROCESS_KEY + ".no-data", timing);
                        log.debug("no refs found");
                        return;
                    }

                    Metrics.get().value(PROCESS_KEY + ".data", data.size());
                    // The pool is created per run and disposed in the finally below, so its size
                    // follows the current threadCount.
                    final ExecutorServiceFacade executor = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool("export-document-builder", threadCount);
                    try {

                        final LockManager lockManager = LockUtil.getLockManager();
                        // The user and locale of the scheduling thread are captured here and set
                        // again on each worker before it touches storage.
                        final String currentUser = LogicalStorage.get().getUser();
                        final Locale currentLocale = LocaleManager.get().getCurrentLocale();

                        final List<ExportReference> uniqueRefs = new ArrayList<>();

                        for (final ExportReference item : data) {
                            final EntityReference<?> ref = item.getRef();

                            log.info("process ExportReference ref=" + (ref != null ? ref.getUid() : "(null)") +
                                    ", old.version=" + (item.getOldEntity() != null ? item.getOldEntity().getVersionInfo().getVersionNumber() : "(null)") +
                                    ", old.revision=" + (item.getOldEntity() != null ? item.getOldEntity().getRevision() : "(null)")
                            );

                            // Keeps the first entry for each distinct ref and deletes the rest,
                            // including entries with a null ref. Example: A and B point at the
                            // same entity and C has no ref; A was modified earlier, so A is kept
                            // and B and C are deleted.
                            if (ref != null && uniqueRefs.stream().noneMatch(i -> ref.equals(i.getRef()))) {
                                uniqueRefs.add(item);
                            } else {
                                Metrics.get().timingAndEvent(PROCESS_KEY + ".not-processed", timing);
                                try {
                                    // A failed delete is only logged and counted; the entry stays
                                    // in storage and is fetched again by the next run.
                                    AssetsStorage.get().delete(item);
                                } catch (Exception e) {
                                    log.error("an error has occurred. ref to delete: " + ref, e);
                                    Metrics.get().timingAndEvent(PROCESS_KEY + ".fail", timing);
                                }
                            }
                        }

                        // Counted down exactly once per submitted worker in its finally, whatever
                        // the outcome.
                        final CountDownLatch barrier = new CountDownLatch(uniqueRefs.size());
                        for (final ExportReference item : uniqueRefs) {

                            // Stopping between submissions returns without awaiting the latch; the
                            // finally blocks still dispose the pool and clear the flag.
                            if (isToBeStopped()) {
                                return;
                            }

                            executor.submit(() -> {

                                EntityReference<?> ref = item.getRef();

                                try {

                                    // Checked again inside the worker because it may start well
                                    // after submission; returning here still counts down the
                                    // latch.
                                    if (isToBeStopped()) {
                                        return;
                                    }

                                    final long buildTiming = System.currentTimeMillis();
                                    try {
                                        LogicalStorage.get().setUser(currentUser);
                                        if (currentLocale != null) {
                                            LocaleManager.get().setCurrentLocale(currentLocale);
                                        }

                                        // The lock key combines the ref with a fixed name, so two
                                        // workers, even from different runs, do not build the same
                                        // entity at once. Waiting only one millisecond means a
                                        // busy lock skips the entry without deleting it, leaving
                                        // it for a later run.
                                        NamedLock lock = lockManager.getLock(LockUtil.getLockKey(ref, "build-export-documents"));
                                        try (lock) {
                                            if (!lock.tryLock(1, TimeUnit.MILLISECONDS)) {
                                                Metrics.get().timingAndEvent(BUILD_DOCUMENT_KEY + ".not-processed", buildTiming);
                                                return;
                                            }

                                            try {
                                                // Reloaded by uid because the entry may have been
                                                // deleted or changed since the search; a missing
                                                // entry or one without a ref is skipped as not
                                                // processed.
                                                final ExportReference freshItem = AssetsStorage.get().load(ExportReference.class, item.getUid());
                                                if (null == freshItem) {
                                                    Metrics.get().timingAndEvent(BUILD_DOCUMENT_KEY + ".not-processed", buildTiming);
                                                    return;
                                                } else if (freshItem.getRef() == null) {
                                                    Metrics.get().timingAndEvent(BUILD_DOCUMENT_KEY + ".not-processed", buildTiming);
                                                    return;
                                                }

                                                // From here on the ref comes from the fresh copy, so
                                                // the logs and the build use its current target.
                                                ref = freshItem.getRef();

                                                if (freshItem.getModified() != null) {
                                                    // Latency from last modification to build: an entry
                                                    // modified at 10:00:00.000 and built at 10:00:02.500
                                                    // records 2500.
                                                    Metrics.get().value(BUILD_DOCUMENT_KEY + ".latency", System.currentTimeMillis() - freshItem.getModified().getTime());
                                                }

                                                try {
                                                    // A live entry builds from the container its ref
                                                    // resolves to now. A deleted one builds from the
                                                    // stored old entity, passed both as container and as
                                                    // old state, with true as the fifth argument.
                                                    if (!freshItem.isDeleted()) {
                                                        final EntityContainer<?> ctr = EntityStorage.get().resolve(ref);
                                                        // An unresolvable ref is only logged; the entry is
                                                        // still deleted below.
                                                        if (null == ctr) {
                                                            log.warn("no container found to create export document. " + ref);
                                                        } else {
                                                            log.info("build ExportReference ctr=" + ctr.getUid() +
                                                                    ", ctr.version=" + ctr.getVersionInfo().getVersionNumber() +
                                                                    ", ctr.revision=" + ctr.getRevision() +
                                                                    ", old.version=" + (freshItem.getOldEntity() != null ? freshItem.getOldEntity().getVersionInfo().getVersionNumber() : "(null)") +
                                                                    ", old.revision=" + (freshItem.getOldEntity() != null ? freshItem.getOldEntity().getRevision() : "(null)")
                                                            );

                                                            ExportDocumentsHelper.createExportDocuments((EntityContainer) ctr, freshItem.getOldEntity(), null, null, false, false);
                                                        }
                                                    } else {
                                                        if (null == freshItem.getOldEntity()) {
                                                            log.warn("no container found to create export document. " + ref);
                                                        } else {
                                                            log.info("build delete ExportReference ref=" + ref.getUid());

                                                            ExportDocumentsHelper.createExportDocuments((EntityContainer) freshItem.getOldEntity(), freshItem.getOldEntity(), null, null, true, false);
                                                        }
                                                    }
                                                } catch (Exception e2) {
                                                    // Build errors are logged and counted but still let
                                                    // the entry be deleted, so this task does not retry
                                                    // a failed build.
                                                    log.error("an error has occurred while create export document. " + ref, e2);
                                                    Metrics.get().timingAndEvent(BUILD_DOCUMENT_KEY + ".fail", timing);
                                                }

                                                // Deleting the entry marks the work as done; an
                                                // exception here skips the processed metric and is
                                                // caught by the outer Throwable handler after the
                                                // lock is released.
                                                AssetsStorage.get().delete(freshItem);

                                                Metrics.get().timingAndEvent(BUILD_DOCUMENT_KEY + ".processed", buildTiming);
                                            } finally {
                                                lock.unlock();
                                            }
                                        }
                                        log.debug("export document created successfully. " + ref);
                                    } finally {
                                        // Recorded for every worker that got past the stop check,
                                        // including skipped and failed ones.
                                        Metrics.get().timingAndEvent(BUILD_DOCUMENT_KEY + ".all", buildTiming);
                                    }

                                } catch (Throwable t2) {
                                    // Catches anything thrown outside the build call, such as from
                                    // load, delete or locking, so one entry cannot end the worker
                                    // without the latch being counted down.
                                    log.error("an unexpected error has occurred while create export document. " + ref, t2);
                                    Metrics.get().timingAndEvent(BUILD_DOCUMENT_KEY + ".fail", timing);
                                } finally {
                                    barrier.countDown();
                                }
                            });
                        }

                        // Waits at most five minutes; on timeout the run records a wait event and
                        // goes on to dispose the pool while some workers have not finished.
                        if (!barrier.await(5, TimeUnit.MINUTES)) {
                            Metrics.get().timingAndEvent(PROCESS_KEY + ".wait", timing);
                        }

                    } finally {
                        executor.dispose();
                        Metrics.get().timingAndEvent(PROCESS_KEY + ".data", timing);
                    }
                } finally {
                    Metrics.get().timingAndEvent(PROCESS_KEY + ".all", timing);
                }
            } finally {
                // Cleared on every path, including early returns and exceptions, so the next
                // scheduled run can proceed.
                RUNNING.set(false);
            }
        } catch (InterruptedException e) {
            // Interruption, such as during the latch wait, is logged as a warning and any other
            // throwable as an error; both count as fatal.
            log.warn("build export document task interrupted", e);
            Metrics.get().event(PROCESS_KEY + ".fatal");
        } catch (Throwable t) {
            log.error("an unexpected error has occurred", t);
            Metrics.get().event(PROCESS_KEY + ".fatal");
        }
    }

}
