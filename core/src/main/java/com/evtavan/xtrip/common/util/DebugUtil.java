package com.evtavan.xtrip.common.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread naming and stack logging for diagnostics. Debugging of a thread is on while its name holds
 * the marker set by the system property com.evtavan.xtrip.debugThreadMarker.
 */
public final class DebugUtil {

    private static final Logger log = LoggerFactory.getLogger(DebugUtil.class);

    /**
     * Each thread keeps its own stack of earlier names, so nested setThreadName calls unwind in
     * order.
     */
    private static final ThreadLocal<java.util.Deque<String>> names = ThreadLocal.withInitial(java.util.ArrayDeque::new);

    private DebugUtil() {
    }

    public static boolean isThreadDebugEnabled() {
        String marker = System.getProperty("com.evtavan.xtrip.debugThreadMarker");
        // The property is read on every call, so it can change at run time. An empty marker turns
        // debugging off instead of matching every thread.
        return marker != null && !marker.isEmpty() && Thread.currentThread().getName().contains(marker);
    }

    public static String getStackTrace() {
        return getStackTrace(Thread.currentThread());
    }

    public static String getStackTrace(Thread thread) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement elm : thread.getStackTrace())
            sb.append("\tat ").append(elm).append('\n');
        return sb.toString();
    }

    public static void logStackTrace() {
        log.debug("stack trace of " + Thread.currentThread().getName() + ":\n" + getStackTrace());
    }

    /**
     * Appends the operation to the thread name until {@link #restoreThreadName()}.
     */
    public static void setThreadName(String operation) {
        Thread thread = Thread.currentThread();
        // The current name is pushed before the rename, so restoreThreadName brings back exactly
        // the name this call replaced.
        names.get().push(thread.getName());
        thread.setName(thread.getName() + " " + operation);
    }

    public static void restoreThreadName() {
        // Takes the most recent name. Without a matching setThreadName it returns null and the
        // thread name stays as it is.
        String name = names.get().poll();
        if (name != null)
            Thread.currentThread().setName(name);
    }

    /**
     * The date with its time to the millisecond, for a debug print; "null" for none.
     */
    public static String toString(java.util.Date date) {
        // SimpleDateFormat is not thread safe, so a new one is made on each call instead of
        // sharing one.
        return date == null ? "null" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(date);
    }

    /**
     * The items one a line, decorated as {@link #decorate(String, String, String, boolean)}.
     */
    public static String decorate(Iterable<?> items, String indent, String title, boolean framed) {
        StringBuilder sb = new StringBuilder();
        // The newline goes only between items, so there is no blank last line before decorate adds
        // its own.
        for (Object item : items)
            sb.append(sb.length() > 0 ? "\n" : "").append(item);
        return decorate(sb.toString(), indent, title, framed);
    }

    /**
     * The text for a debug print: each line after the indent (none when null), under the title
     * when there is one, and between two rules of "=" when framed.
     */
    public static String decorate(String text, String indent, String title, boolean framed) {
        StringBuilder sb = new StringBuilder();
        String rule = "========================================";
        if (title != null)
            sb.append(framed ? "==== " + title + " ====" : title).append('\n');
        else if (framed)
            sb.append(rule).append('\n');
        // The -1 limit keeps trailing empty lines, and a null text prints as "null".
        for (String line : String.valueOf(text).split("\r?\n", -1))
            sb.append(indent == null ? "" : indent).append(line).append('\n');
        if (framed)
            sb.append(rule).append('\n');
        return sb.toString();
    }
}
