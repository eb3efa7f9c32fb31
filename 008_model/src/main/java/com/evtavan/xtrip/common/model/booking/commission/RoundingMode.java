/*
 * Not java.math.RoundingMode: code in this package gets this enum unless it imports the other.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum RoundingMode {
    HALF_UP,
    MATH,
    NONE,
    UP
}
