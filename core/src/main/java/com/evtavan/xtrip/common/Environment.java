package com.evtavan.xtrip.common;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Process wide registry of published objects and of the application folders.
 * <p>An object is published under a class (its own class when none is given); lookups by a class
 * that was not used as a key fall back to the latest published object that is an instance of it.</p>
 */
public final class Environment {

    private static final Logger log = LoggerFactory.getLogger(Environment.class);

    /**
     * Insertion order is publication order. Supertype lookups and dispose rely on it.
     */
    private static final Map<Class<?>, Object> published = new LinkedHashMap<>();

    private static volatile File rootFolder;

    private static volatile String applicationId;

    /**
     * True until configure is called.
     */
    private static volatile boolean test = true;

    private Environment() {
    }

    /**
     * Called once by the application plug-in at startup; an environment never configured this way
     * is a test environment.
     */
    public static void configure(File root, String appId) {
        rootFolder = root;
        applicationId = appId;
        test = false;
    }

    public static boolean isTest() {
        return test;
    }

    public static String getApplicationId() {
        // Read once from the system property, with "xtrip" as the default.
        if (applicationId == null)
            applicationId = System.getProperty("com.evtavan.xtrip.applicationId", "xtrip");
        return applicationId;
    }

    public static File getRootFolder() {
        if (rootFolder == null)
            rootFolder = new File(System.getProperty("com.evtavan.xtrip.root", System.getProperty("user.dir")));
        return rootFolder;
    }

    public static File getConfigurationFolder() {
        return folder("config");
    }

    public static File getDataFolder() {
        return folder("data");
    }

    public static File getTempFolder() {
        return folder("temp");
    }

    private static File folder(String name) {
        File result = new File(getRootFolder(), name);
        // A folder that cannot be created is only logged, and the path is still returned.
        if (!result.isDirectory() && !result.mkdirs())
            log.warn("failed creating folder " + result);
        return result;
    }

    public static synchronized void publish(Object obj) {
        publish(obj.getClass(), obj);
    }

    public static synchronized void publish(Class<?> cls, Object obj) {
        // Remove before put: a LinkedHashMap keeps a replaced key at its old place, and the
        // removal moves the class to the end as the latest.
        published.remove(cls);
        published.put(cls, obj);
        log.info("published " + cls.getName());
        // Wakes every thread in getPublishedWithWait so it looks again.
        Environment.class.notifyAll();
    }

    public static synchronized void unpublish(Class<?> cls) {
        published.remove(cls);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getPublished(Class<T> cls) {
        Object result = published.get(cls);
        if (result != null)
            return (T) result;
        // No exact key: scan from the latest backwards. If A then B both implement I,
        // getPublished(I) returns B.
        List<Object> values = new ArrayList<>(published.values());
        for (int n = values.size() - 1; n >= 0; n--)
            if (cls.isInstance(values.get(n)))
                return (T) values.get(n);
        return null;
    }

    public static synchronized boolean isPublished(Class<?> cls) {
        return getPublished(cls) != null;
    }

    /**
     * Blocks until an object of the class is published.
     */
    public static synchronized <T> T getPublishedWithWait(Class<T> cls) {
        T result;
        // A loop, because every publish wakes every waiter, whatever class it waits for; wait
        // releases the lock so publish can run.
        while ((result = getPublished(cls)) == null)
            try {
                Environment.class.wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("interrupted waiting for " + cls.getName(), e);
            }
        return result;
    }

    public static synchronized Map<Class<?>, Object> getPublishedObjects() {
        // A snapshot: later publications do not show in it.
        return Collections.unmodifiableMap(new LinkedHashMap<>(published));
    }

    /**
     * Disposes published {@link Disposable} objects, latest first, and clears the registry; an
     * object is withdrawn once disposed, so the ones published before it are still there while it
     * is disposed.
     */
    public static void dispose() {
        List<Map.Entry<Class<?>, Object>> entries;
        // The entries are copied under the lock and disposed outside it, so other threads can
        // still use the registry meanwhile.
        synchronized (Environment.class) {
            entries = new ArrayList<>();
            for (Map.Entry<Class<?>, Object> entry : published.entrySet())
                entries.add(new AbstractMap.SimpleEntry<>(entry));
        }
        Collections.reverse(entries);
        for (Map.Entry<Class<?>, Object> entry : entries) {
            Object obj = entry.getValue();
            if (obj instanceof Disposable)
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable e) {
                    log.error("failed disposing " + obj, e);
                }
            synchronized (Environment.class) {
                // Two-argument remove: an object published under the same class during disposal is
                // not removed here.
                published.remove(entry.getKey(), obj);
            }
        }
        synchronized (Environment.class) {
            // Objects published during disposal are dropped here without being disposed.
            published.clear();
        }
    }
}
