/*
 * Treats a null Boolean as false and otherwise returns its value.
 */
package com.evtavan.xtrip.common.util;

/**
 * Helpers for nullable booleans.
 */
public final class BooleanUtil {

    private BooleanUtil() {
    }

    public static boolean nullAsFalse(Boolean value) {
        return value != null && value;
    }
}
