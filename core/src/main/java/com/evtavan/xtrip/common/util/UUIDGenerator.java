package com.evtavan.xtrip.common.util;

import java.util.UUID;

/**
 * Unique ids for new objects.
 */
public final class UUIDGenerator {

    private UUIDGenerator() {
    }

    public static String generate() {
        return generate(true);
    }

    /**
     * A random UUID, with or without its dashes.
     */
    public static String generate(boolean withDashes) {
        String result = UUID.randomUUID().toString();
        // 36 characters with dashes, 32 hex digits without.
        return withDashes ? result : result.replace("-", "");
    }
}
