/*
 * Fixed set of outcome levels carried in a passive-segment response's responseType.
 */
package com.evtavan.xtrip.server.model.synchronization.sabrepassive;

public enum SabrePassiveSegmentsResponseType {

    SUCCESS,

    WARNING,

    ERROR;
}
