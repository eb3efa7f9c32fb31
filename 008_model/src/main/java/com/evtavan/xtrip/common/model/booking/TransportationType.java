/*
 * Four transportation scopes, with NONE as an explicit value besides null.
 */
package com.evtavan.xtrip.common.model.booking;

public enum TransportationType {
    COMBINED,
    DOMESTIC,
    INTERNATIONAL,
    NONE
}
