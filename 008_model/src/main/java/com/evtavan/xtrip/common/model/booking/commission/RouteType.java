/*
 * ONE_WAY or ROUND_TRIP; FeePropertiesIndex keeps a list of these.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum RouteType {
    ONE_WAY,
    ROUND_TRIP
}
