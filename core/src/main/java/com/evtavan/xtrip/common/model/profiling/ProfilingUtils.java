/*
 * Stores profiler states as Java-serialized bytes, one file per application under the data
 * folder's "profiling" directory. It also logs operations that run longer than a threshold. The
 * usual path is toByteArray, then saveApplicationProfilingData, and later
 * loadApplicationProfilingData, then fromByteArray. A null from a load passes through
 * fromByteArray as null.
 */
package com.evtavan.xtrip.common.model.profiling;

import com.evtavan.xtrip.common.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Saving and loading of profiler states, and logging of slow operations: an operation that takes
 * longer than the "profiling.slowOperationMillis" system property (default 10000) is logged with
 * the stack trace of the calling thread.
 */
public final class ProfilingUtils {

    private static final Logger log = LoggerFactory.getLogger("profiling.slow");
    /**
     * The threshold is read once, when the class is initialized, so setting the system property
     * later has no effect.
     */
    private static final long SLOW_MILLIS = Long.getLong("profiling.slowOperationMillis", 10000L);

    private ProfilingUtils() {
    }

    private static File getFile(String application) {
        // For application "server", this gives <data folder>/profiling/server.dat.
        return new File(new File(Environment.getDataFolder(), "profiling"), application + ".dat");
    }

    /**
     * The saved profiling data of the application, null when nothing was saved.
     */
    public static byte[] loadApplicationProfilingData(String application) throws IOException {
        File file = getFile(application);
        // A missing file yields null rather than an exception; fromByteArray turns that null back
        // into a null result.
        return file.exists() ? Files.readAllBytes(file.toPath()) : null;
    }

    public static void saveApplicationProfilingData(String application, byte[] data) throws IOException {
        File file = getFile(application);
        // mkdirs creates the profiling directory on first save. Files.write then replaces any
        // earlier file of that application.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    public static ApplicationProfilingData fromByteArray(byte[] data) throws IOException, ClassNotFoundException {
        if (data == null)
            return null;
        try (ObjectInputStream is = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The cast throws ClassCastException if the bytes hold some other serialized type.
            return (ApplicationProfilingData) is.readObject();
        }
    }

    public static byte[] toByteArray(ApplicationProfilingData data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream before toByteArray flushes its buffered data; reading bos
        // earlier could return incomplete bytes.
        try (ObjectOutputStream os = new ObjectOutputStream(bos)) {
            os.writeObject(data);
        }
        return bos.toByteArray();
    }

    /**
     * The new Exception is never thrown and only carries the caller's stack trace into the log.
     * With the default of 10000, an operation that took 12000 ms is logged, while one that took
     * exactly 10000 ms is not, because the test is strictly greater.
     */
    public static void monitorStacktrace(long startTime, String key) {
        long duration = System.currentTimeMillis() - startTime;
        if (duration > SLOW_MILLIS)
            log.warn(String.format("%s took %d ms", key, duration), new Exception("slow operation"));
    }

    /**
     * The query is put into the message with %s, so its toString decides what the log shows; a
     * null query prints as "null".
     */
    public static void monitorQuery(long startTime, String key, Object query) {
        long duration = System.currentTimeMillis() - startTime;
        if (duration > SLOW_MILLIS)
            log.warn(String.format("%s took %d ms, query: %s", key, duration, query), new Exception("slow query"));
    }
}
