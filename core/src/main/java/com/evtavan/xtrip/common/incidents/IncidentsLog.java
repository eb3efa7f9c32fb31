/*
 * Writes incident reports through two SLF4J loggers, "incidents" and "incidents.admin". Each entry
 * of the thread's IncidentsContext is appended to the message as a tab-indented name=value line.
 * Only reportException checks the cause chain, and it drops the report when any throwable in the
 * chain asks to be ignored. The stack-trace methods always log, passing a fresh Exception whose
 * trace records the calling path.
 */
package com.evtavan.xtrip.common.incidents;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports incidents to the "incidents" logger, which the logging configuration routes to the
 * incidents server. The values of the thread's IncidentsContext are added to every report.
 */
public final class IncidentsLog {

    private static final Logger log = LoggerFactory.getLogger("incidents");
    private static final Logger adminLog = LoggerFactory.getLogger("incidents.admin");

    private IncidentsLog() {
    }

    public static void reportException(String message, Throwable t) {
        if (isIgnored(t))
            return;
        log.error(withContext(message), t);
    }

    public static void reportStackTrace(String message) {
        log.error(withContext(message), new Exception(message));
    }

    public static void reportAdminStackTrace(String message) {
        adminLog.error(withContext(message), new Exception(message));
    }

    private static boolean isIgnored(Throwable t) {
        // Walks t and then its causes in turn; a throwable whose cause is itself ends the walk.
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            if (c instanceof IncidentsIgnorableException && ((IncidentsIgnorableException) c).isIgnoreIncidents())
                return true;
        }
        return false;
    }

    private static String withContext(String message) {
        Map<String, String> context = IncidentsContext.getContext();
        if (context.isEmpty())
            return message;
        // String.valueOf turns a null message into "null" before the context lines are added; with
        // an empty context, a null message is passed through unchanged.
        StringBuilder sb = new StringBuilder(String.valueOf(message));
        for (Map.Entry<String, String> e : context.entrySet())
            sb.append("\n\t").append(e.getKey()).append('=').append(e.getValue());
        return sb.toString();
    }
}
