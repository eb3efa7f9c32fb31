package com.evtavan.xtrip.common.model.profiling;

import com.evtavan.xtrip.common.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects timings of named operations into a ProfilerState; published in the Environment.
 * Settings: "enabled" (default false), "keys" (comma separated key prefixes to profile, all when
 * empty) and "application" (name the state is saved under at shutdown, default "server").
 */
public class Profiler {

    private static final Logger log = LoggerFactory.getLogger(Profiler.class);

    private final ProfilerState state;
    private final boolean enabled;
    private final List<String> keys = new ArrayList<>();
    private final String application;
    /**
     * Volatile because isProfilingEnabled reads it without holding the lock that start takes.
     */
    private volatile boolean started;

    public Profiler(ProfilerState state, Properties config) {
        this.state = state;
        this.enabled = Boolean.parseBoolean(config.getProperty("enabled", "false"));
        this.application = config.getProperty("application", "server");
        // Entries are trimmed and blank ones dropped, so "db, ,http" gives [db, http]. An empty
        // setting leaves keys empty, which profiles every key.
        for (String key : config.getProperty("keys", "").split(",")) {
            if (!key.trim().isEmpty())
                keys.add(key.trim());
        }
    }

    public static Profiler get() {
        return Environment.getPublished(Profiler.class);
    }

    /**
     * Starts collecting; the state is saved when the JVM shuts down.
     */
    public synchronized void start() {
        // A second call does nothing, so only one shutdown hook is ever added.
        if (started)
            return;
        started = true;
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                ProfilingUtils.saveApplicationProfilingData(application,
                        ProfilingUtils.toByteArray(new ApplicationProfilingData(state)));
            } catch (Exception e) {
                log.error("unable to save profiler state", e);
            }
        }, "profiler-save"));
    }

    public ProfilerState getState() {
        return state;
    }

    public boolean isProfilingEnabled(String key) {
        if (!started || !enabled)
            return false;
        if (keys.isEmpty())
            return true;
        for (String prefix : keys) {
            // Prefix match, so the key "db.query" is profiled when "db" is listed.
            if (key.startsWith(prefix))
                return true;
        }
        return false;
    }

    /**
     * Adds the time passed since startTime to the key; details, when given, are logged.
     */
    public void updateTiming(String key, long startTime, String details) {
        if (!isProfilingEnabled(key))
            return;
        // startTime must come from System.currentTimeMillis. Started at 1000 and ending at 1250,
        // this records 250 ms.
        long duration = System.currentTimeMillis() - startTime;
        state.update(key, duration);
        if (details != null && log.isDebugEnabled())
            log.debug(key + " took " + duration + " ms: " + details);
    }
}
