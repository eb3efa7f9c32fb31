package com.evtavan.xtrip.common.gds.model;

/**
 * Kind of a notification for the agent found in an airline message.
 */
public enum QueueWatchAgentNotificationType {
    /**
     * Carried in the notificationType field, apart from which data class holds it.
     */
    ALITALIA_COVID19,
    EMIRATES_COVID19,
    TERMINAL_CHANGE
}
