package com.evtavan.xtrip.common.gds.model;

/**
 * Kind of an event found by watching a GDS queue; the settings of a queue name the kind they
 * give, TEXT_ANALYSIS_REQUIRED ones read it from the airline messages.
 */
public enum QueueWatchEventType {
    /**
     * ScheduleChangeEvent returns SCHEDULE_CHANGE from getType, fixed by its class.
     */
    AGENT_NOTIFICATION,
    AGENT_TOUCH,
    DUPE_WARNING,
    EMD_TIMELIMIT_CHANGE,
    IGNORE,
    MANUAL_HANDLING,
    SCHEDULE_CHANGE,
    SEGMENTS_CANCELED,
    SERVICE_STATUS_CHANGE,
    TEXT_ANALYSIS_REQUIRED,
    TICKET_TIMELIMIT_CHANGE,
    TICKETING
}
