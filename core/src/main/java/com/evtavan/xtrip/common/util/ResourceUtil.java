package com.evtavan.xtrip.common.util;

import java.net.URL;

/**
 * Class path resources.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * The resource named relative to the package of the class (absolute with a leading "/"); null
     * when missing.
     */
    public static URL getResource(Class<?> cls, String name) {
        return getResource(cls, name, false);
    }

    /**
     * As {@link #getResource(Class, String)}; a missing mandatory resource is an error.
     */
    public static URL getResource(Class<?> cls, String name, boolean mandatory) {
        // Class.getResource resolves a relative name against the package of cls, and a name
        // starting with "/" from the class path root.
        URL result = cls.getResource(name);
        if (result == null && mandatory)
            throw new IllegalArgumentException(String.format("resource %s not found near %s", name, cls.getName()));
        return result;
    }

    /**
     * The resource by its full path in the class path of the current thread; null when missing.
     */
    public static URL getResource(String path) {
        // The context loader comes first so the calling application's resources are visible. The
        // loader of this class is used when the thread has none.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
            loader = ResourceUtil.class.getClassLoader();
        // ClassLoader.getResource takes names without a leading slash, so "/a/b.txt" and "a/b.txt"
        // find the same resource.
        return loader.getResource(path.startsWith("/") ? path.substring(1) : path);
    }
}
