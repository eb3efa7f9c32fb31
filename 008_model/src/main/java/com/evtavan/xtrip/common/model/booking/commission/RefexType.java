/*
 * Distinguishes FULL from PARTIAL; carries no data or behavior.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum RefexType {
    FULL,
    PARTIAL
}
