/*
 * Lists the three outcomes a synchronization response can report.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

public enum SabreProfilesSynchronizationResponseType {
    SUCCESS,
    WARNING,
    ERROR
}
