/*
 * Lifecycle states of a request: NEW, then search, process and restore phases, each running, done,
 * failed or interrupted.
 */
package com.evtavan.xtrip.common.model.personal.data;

/**
 * Processing status of a personal data request.
 */
public enum PersonalDataRequestStatus {
    NEW,
    SEARCHING,
    SEARCH_DONE,
    SEARCH_FAILED,
    SEARCH_INTERRUPTED,
    PROCESSING,
    PROCESS_DONE,
    PROCESS_FAILED,
    PROCESS_INTERRUPTED,
    RESTORING,
    RESTORE_DONE,
    RESTORE_FAILED,
    RESTORE_INTERRUPTED
}
