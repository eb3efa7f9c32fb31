package com.evtavan.xtrip.common.model.profiling;

import com.evtavan.xtrip.common.Environment;

/**
 * Records a timing in the published profiler, if there is one and the key is profiled.
 */
public final class ProfilingHelper {

    private ProfilingHelper() {
    }

    public static void stat(String key, long startTime) {
        // Checking isPublished first means stat does nothing when no Profiler is published.
        if (Environment.isPublished(Profiler.class) && Profiler.get().isProfilingEnabled(key))
            Profiler.get().updateTiming(key, startTime, null);
    }
}
