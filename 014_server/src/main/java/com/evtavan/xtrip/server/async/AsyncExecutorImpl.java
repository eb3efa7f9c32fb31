/*
 * Runs asynchronous commands either on this node's executor or by persisting them as records for
 * later execution. execute checks the owner and turns the varargs options into an EnumSet, which
 * is null when none are given. For LOCAL it hands off to local; otherwise it serializes and gzips
 * the command into an AsyncCommandInfo tagged with this application's id and saves it through
 * AssetsStorage. local captures the caller's user and locale, and the submitted task reapplies
 * them on the worker thread, renames the thread while running, records timing metrics and may
 * resubmit itself after a failure. getTest returns an executor that runs every command through
 * local, but still proves that non-local commands serialize.
 */
package com.evtavan.xtrip.server.async;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.AsyncCommandInfo;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncExecutorImpl extends AsyncExecutor {

    private static final Logger log = LoggerFactory.getLogger(AsyncExecutorImpl.class);
    private static final String METRICS_KEY = "profiling.async";
    /**
     * Resolves to "profiling.async.local"; every metric key below appends a suffix such as
     * ".processed", ".unhandled", ".all" or ".fail" to it.
     */
    private static final String RUN_KEY = METRICS_KEY + ".local";
    /**
     * FastDateFormat is thread-safe, so this one instance can be shared by all worker threads
     * naming themselves.
     */
    private static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Blank ids become a fixed placeholder, so thread names and per-id metric keys always have a
     * non-empty id part.
     */
    private static String getId(String id) {
        return TextUtil.nonBlank(id) ? id : "(no name)";
    }

    private static void local(String id, AsyncCommand command, EnumSet<AsyncCommandOption> options) {
        // User and locale are read here on the calling thread and captured by the lambda, so the
        // command runs with the caller's user and locale, not whatever the worker thread last
        // held.
        String user = LogicalStorage.get().getUser();
        Locale locale = LocaleManager.get().getCurrentLocale();
        ExecutorServiceFacade.get().execute(() -> {
            // Taken before context setup, so every timing recorded below includes setup, command
            // run and metrics work.
            long time = System.currentTimeMillis();
            try {
                boolean rerun = false;
                try {
                    try {
                        LogicalStorage.get().setUser(user);
                        // A null locale leaves the worker thread's current locale as it is.
                        if (locale != null) {
                            LocaleManager.get().setCurrentLocale(locale);
                        }
                        // Saved so the finally block can restore it; without that the worker
                        // thread would keep this task's async name after the task ends.
                        String threadName = Thread.currentThread().getName();
                        final String fid = getId(id);
                        // For a blank id on thread 42 this gives "async-local-id:[(no
                        // name)]-thread:[42]-start:[...]", with the start time in DATE_FORMAT.
                        Thread.currentThread().setName(String.format("async-local-id:[%s]-thread:[%s]-start:[%s]",
                            fid,
                            Long.toString(Thread.currentThread().getId()),
                            DATE_FORMAT.format(new Date())));
                        try {
                            boolean fail = false;
                            try {
                                command.run();
                            } catch (Throwable e) {
                                fail = true;
                                LoggerFactory.getLogger(AsyncExecutorImpl.class)
                                    .error("unable to execute async command locally (" + id + ")", e);
                                IncidentsLog.reportException("unable to execute async command locally (" + id + ")", e);
                                // A rerun needs RERUN_ON_EXCEPTION without STRICTLY_SINGLE_RUN;
                                // with null options a failed command is never rerun.
                                if (options != null
                                    && options.contains(AsyncCommandOption.RERUN_ON_EXCEPTION)
                                    && !options.contains(AsyncCommandOption.STRICTLY_SINGLE_RUN)) {
                                    rerun = true;
                                }
                            }
                            // Two events per run, an aggregate and a per-id one; a failing id
                            // "sync" records "profiling.async.local.unhandled" and
                            // "profiling.async.local.id.<cleaned sync>.unhandled".
                            Metrics.get().timingAndEvent(
                                RUN_KEY + (fail ? ".unhandled" : ".processed"),
                                time);
                            String cleanId = Metrics.cleanKeyPart(fid);
                            Metrics.get().timingAndEvent(
                                RUN_KEY + ".id." + cleanId + (fail ? ".unhandled" : ".processed"),
                                time);
                        } finally {
                            Thread.currentThread().setName(threadName);
                        }
                    } finally {
                        // Recorded in finally, so ".all" counts successful and failed runs alike,
                        // and also runs whose setup threw.
                        Metrics.get().timingAndEvent(
                            RUN_KEY + ".all",
                            time);
                    }
                } finally {
                    // The rerun is a fresh submission through local, made after all metrics for
                    // this run are written; it captures user and locale from this worker thread,
                    // which were set to the caller's values above.
                    if (rerun) {
                        local(id, command, options);
                    }
                }
            } catch (Throwable e) {
                log.error("an unexpected error has occurred while execute async command (" + id + ")", e);
                IncidentsLog.reportException("an unexpected error has occurred while execute async command (" + id + ")",
                    e);
                Metrics.get().timingAndEvent(RUN_KEY + ".fail", time);
                Metrics.get().timingAndEvent(RUN_KEY + ".id." + Metrics.cleanKeyPart(getId(id)) + ".fail", time);
            }
        });
    }

    /**
     * Throws IllegalArgumentException for a blank owner before any option handling or
     * serialization.
     */
    public void execute(String owner, AsyncCommand command, AsyncCommandOption... options) {
        if (TextUtil.isBlank(owner)) {
            throw new IllegalArgumentException("empty owner");
        }
        // A null or empty array gives null rather than an empty set; null entries are dropped and
        // repeated options collapse into one.
        EnumSet<AsyncCommandOption> optionsSet =
            null != options && options.length != 0 ? Arrays.stream(options)
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(() -> EnumSet.noneOf(AsyncCommandOption.class))) : null;
        // LOCAL commands are never persisted, so they need not be serializable.
        if ((optionsSet != null && optionsSet.contains(AsyncCommandOption.LOCAL))) {
            local(owner, command, optionsSet);
            return;
        }
        AsyncCommandInfo info = new AsyncCommandInfo();
        info.setOwner(owner);
        try {
            // Serialization failure is rethrown unchecked, so the caller sees it at once and no
            // record is saved.
            info.setData(GZIPUtil.gzip(MiscUtil.serialize(command)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        info.setOptions(optionsSet);
        // Records which application node created the command.
        info.setNode(Environment.getApplicationId());
        AssetsStorage.get().save(info);
    }

    /**
     * Test executor that never persists: every command runs through local, on this node.
     */
    public static AsyncExecutor getTest() {
        return new AsyncExecutor() {
            public void execute(String owner, AsyncCommand command, AsyncCommandOption... options) {
                if (TextUtil.isBlank(owner)) {
                    throw new IllegalArgumentException("empty owner");
                }
                EnumSet<AsyncCommandOption> optionsSet =
                    null != options && options.length != 0 ? Arrays.stream(options)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toCollection(() -> EnumSet.noneOf(AsyncCommandOption.class))) : null;
                // Non-local commands are serialized and the bytes thrown away, only to surface the
                // serialization error the persisting executor would raise.
                if (null == optionsSet || !optionsSet.contains(AsyncCommandOption.LOCAL)) {
                    try {
                        MiscUtil.serialize(command);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                // optionsSet may be null here; local treats null options as no rerun.
                AsyncExecutorImpl.local(owner, command, optionsSet);
            }
        };
    }
}
