/*
 * Kinds of passive-segment request, written and read as the request's requestType.
 */
package com.evtavan.xtrip.server.model.synchronization.sabrepassive;

public enum SabrePassiveSegmentsRequestType {

    CREATE_PASSIVE_SEGMENTS_EXISTING_RESERVATION,

    CREATE_PASSIVE_SEGMENTS_NEW_RESERVATION;
}
