/*
 * Keeps the storage-call settings of each thread in a ThreadLocal that holds a value only while
 * execute runs. execute saves the thread's current Settings, installs a fresh one and, in finally,
 * puts the outer one back or clears the slot. Nested calls therefore start from empty settings,
 * and the outer values return afterwards. Setters need an active execute and throw
 * IllegalStateException outside one, while getters outside one report null or false.
 */
package com.evtavan.xtrip.common.model.entity.misc;

import java.util.concurrent.Callable;

/**
 * Settings of entity storage calls made by the current thread inside execute: the data source
 * written to saved versions, the source of the action and whether repeated reads are skipped.
 * Each execute starts with empty settings and restores the outer ones when done.
 */
public final class EntityStorageThreadContext {

    public enum ActionSource {
        MIDOFFICE_CLIENT,
        MIDOFFICE_CLIENT_FX,
        PARSER,
        ONLINE
    }

    public interface RunnableWithException {
        void run() throws Exception;
    }

    private static final class Settings {
        String defaultDataSource;
        ActionSource actionSource;
        boolean ignoreReadTryCount;
    }

    private static final ThreadLocal<Settings> SETTINGS = new ThreadLocal<>();

    private EntityStorageThreadContext() {
    }

    public static <T> T execute(Callable<T> action) throws Exception {
        Settings outer = SETTINGS.get();
        SETTINGS.set(new Settings());
        try {
            return action.call();
        } finally {
            // remove, rather than set(null), leaves no entry behind in threads that are reused.
            if (outer == null) {
                SETTINGS.remove();
            } else {
                SETTINGS.set(outer);
            }
        }
    }

    public static void execute(RunnableWithException action) throws Exception {
        // Adapts the void action; its exceptions pass through unchanged.
        execute(() -> {
            action.run();
            return null;
        });
    }

    private static Settings current() {
        Settings result = SETTINGS.get();
        if (result == null) {
            throw new IllegalStateException("entity storage thread context is set only inside EntityStorageThreadContext.execute");
        }
        return result;
    }

    public static String getDefaultDataSource() {
        Settings settings = SETTINGS.get();
        return settings == null ? null : settings.defaultDataSource;
    }

    public static void setDefaultDataSource(String value) {
        current().defaultDataSource = value;
    }

    public static ActionSource getActionSource() {
        Settings settings = SETTINGS.get();
        return settings == null ? null : settings.actionSource;
    }

    public static void setActionSource(ActionSource value) {
        current().actionSource = value;
    }

    public static boolean isIgnoreReadTryCount() {
        Settings settings = SETTINGS.get();
        // False outside execute.
        return settings != null && settings.ignoreReadTryCount;
    }

    public static void setIgnoreReadTryCount(boolean value) {
        current().ignoreReadTryCount = value;
    }
}
