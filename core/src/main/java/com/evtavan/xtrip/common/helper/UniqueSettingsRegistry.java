package com.evtavan.xtrip.common.helper;

import com.evtavan.xtrip.common.Environment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fixed uids of the settings entities that exist once, by the name of their class.
 */
public class UniqueSettingsRegistry {

    /**
     * A concurrent map, so registering and reading from different threads need no lock.
     */
    private final Map<String, String> uids = new ConcurrentHashMap<>();

    public static UniqueSettingsRegistry get() {
        return Environment.getPublished(UniqueSettingsRegistry.class);
    }

    public void register(String className, String uid) {
        // A second registration of the same class replaces the earlier uid.
        uids.put(className, uid);
    }

    /**
     * The uid of the class; an error when the class is not registered.
     */
    public String getUidByClassName(String className) {
        String result = uids.get(className);
        if (result == null)
            throw new IllegalArgumentException("no unique settings registered for " + className);
        return result;
    }
}
