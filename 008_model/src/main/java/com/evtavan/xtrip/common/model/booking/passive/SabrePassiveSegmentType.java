/*
 * The three kinds of passive segment: air, hotel and rail.
 */
package com.evtavan.xtrip.common.model.booking.passive;

public enum SabrePassiveSegmentType {
    AIR,
    HOTEL,
    RAIL
}
