package com.evtavan.xtrip.common.incidents;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Per-thread named values that are attached to every incident reported from the thread until
 * clearContext is called.
 */
public final class IncidentsContext {

    /**
     * One map per thread. On pooled threads the values outlive the task until clearContext is
     * called.
     */
    private static final ThreadLocal<Map<String, String>> CONTEXT = ThreadLocal.withInitial(LinkedHashMap::new);

    private IncidentsContext() {
    }

    public static void setContextValue(String name, Object value) {
        // A null value is kept as a null entry, so the name still shows up in reports.
        CONTEXT.get().put(name, value == null ? null : value.toString());
    }

    public static Map<String, String> getContext() {
        // Returns a copy, so callers cannot change the thread's map through it.
        return new LinkedHashMap<>(CONTEXT.get());
    }

    public static void clearContext() {
        CONTEXT.remove();
    }
}
