/*
 * Pure string helpers for generated code: they split a fully qualified class name at its last dot,
 * capitalize a name, and derive a serial version from a class name and its property names.
 */
package com.evtavan.xtrip.common.gen;

import java.util.Map;

/**
 * Name helpers for generated code.
 */
public final class GenUtil {

    private GenUtil() {
    }

    public static String getSimpleClassName(String className) {
        // With no dot, lastIndexOf gives -1, so "Foo" comes back whole, while "a.b.Foo" gives
        // "Foo".
        return className.substring(className.lastIndexOf('.') + 1);
    }

    public static String getPackageName(String className) {
        int index = className.lastIndexOf('.');
        return index < 0 ? "" : className.substring(0, index);
    }

    public static String capitalize(String value) {
        return value == null || value.isEmpty() ? value : Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }

    /**
     * A serial version derived from the class name and the names of its properties.
     */
    public static long generateSerialVersionUID(String className, Map<String, ?> properties) {
        long result = 1125899906842597L;
        // The key set is appended as text such as "[a, b]", so the result also depends on the
        // map's iteration order; the product wraps on overflow.
        String text = className + properties.keySet();
        for (int n = 0; n < text.length(); n++)
            result = 31 * result + text.charAt(n);
        return result;
    }
}
