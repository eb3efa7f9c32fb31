package com.evtavan.xtrip.common.util;

import java.util.UUID;

/**
 * UUID helpers.
 */
public final class UUIDUtil {

    private UUIDUtil() {
    }

    /**
     * The standard dashed form, as {@link UUIDGenerator#generate()} writes uids.
     */
    public static String toString(UUID uuid) {
        // Null in gives null out. The form is the same lower-case dashed one that generate()
        // returns.
        return uuid == null ? null : uuid.toString();
    }
}
