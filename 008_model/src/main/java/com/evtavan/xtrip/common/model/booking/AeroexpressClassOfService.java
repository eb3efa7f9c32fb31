/*
 * Four fixed service classes a ticket can carry as its classOfService.
 */
package com.evtavan.xtrip.common.model.booking;

public enum AeroexpressClassOfService {
    BUSINESS,
    CHILD,
    COMMON,
    ROUNDTRIP
}
