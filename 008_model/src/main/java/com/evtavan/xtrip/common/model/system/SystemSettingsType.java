package com.evtavan.xtrip.common.model.system;

/**
 * Group a system settings object belongs to.
 */
public enum SystemSettingsType {
    /**
     * OTHER holds any settings object outside the named groups.
     */
    SCHEDULED_TASK_SETTINGS,
    CLEANUP_OBJECTS_SETTINGS,
    DELETE_VERSIONS_SETTINGS,
    ARCHIVE_SETTINGS,
    QUEUE_WATCH_SETTINGS,
    SEARCH_LOGGING_SETTINGS,
    PG_CONFIGURATION,
    OTHER
}
