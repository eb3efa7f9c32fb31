/*
 * Turns name/value pairs into StackTraceElement entries whose declaring class is "context" and
 * puts them ahead of a throwable's real frames. Wherever the trace is printed or logged, the
 * values then appear first.
 */
package com.evtavan.xtrip.common.incidents;

import java.util.Map;

/**
 * Attaches context values to an exception as extra stack trace elements, so they reach the
 * incidents log together with the trace.
 */
public final class IncidentsHelper {

    public static final String CONTEXT_CLASS = "context";

    private IncidentsHelper() {
    }

    public static StackTraceElement getContextStackTraceElement(String name, Object value) {
        // With no file name and line -1, a printed trace shows this as context.name=value(Unknown
        // Source).
        return new StackTraceElement(CONTEXT_CLASS, name + "=" + value, null, -1);
    }

    public static void addStackTraceElement(Throwable t, StackTraceElement... elements) {
        if (t == null || elements == null || elements.length == 0)
            return;
        StackTraceElement[] trace = t.getStackTrace();
        // Context entries go first. For example, 2 values and a 5-frame trace give 7 elements,
        // with the values at indexes 0 and 1.
        StackTraceElement[] result = new StackTraceElement[elements.length + trace.length];
        System.arraycopy(elements, 0, result, 0, elements.length);
        System.arraycopy(trace, 0, result, elements.length, trace.length);
        t.setStackTrace(result);
    }

    public static void enrichStacktrace(Throwable t, Map<String, ?> values) {
        if (values == null)
            return;
        addStackTraceElement(t, values.entrySet().stream()
                .map(e -> getContextStackTraceElement(e.getKey(), e.getValue()))
                .toArray(StackTraceElement[]::new));
    }
}
