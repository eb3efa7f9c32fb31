package com.evtavan.xtrip.common.model.corteos;

/**
 * What the task loading persons from Corteos does with them: only compares them with the persons
 * found here and reports the result (CHECK), or also makes the new persons and brings the found
 * ones up to date (LOAD). No caller names the constants; they are this task's own.
 */
public enum LoadProfilesTaskMode {
    /**
     * CHECK changes no person; only LOAD creates or updates them.
     */
    CHECK,
    LOAD
}
