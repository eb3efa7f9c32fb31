/*
 * Names the six operations that a synchronization request can ask for.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

public enum SabreProfilesSynchronizationRequestType {
    UPDATE_ORGANIZATION,
    UPDATE_PERSON,
    DELETE_ORGANIZATION,
    DELETE_PERSON,
    READ_PERSON,
    SEARCH_PERSONS

}
