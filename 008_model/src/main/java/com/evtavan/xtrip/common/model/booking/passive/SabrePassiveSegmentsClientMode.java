/*
 * Two client mode constants, neither carrying any data of its own.
 */
package com.evtavan.xtrip.common.model.booking.passive;

public enum SabrePassiveSegmentsClientMode {
    CWT,
    REGULAR
}
