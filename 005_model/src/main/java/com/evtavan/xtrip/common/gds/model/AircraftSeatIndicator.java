package com.evtavan.xtrip.common.gds.model;

/**
 * Property of a seat in a seats map.
 */
public enum AircraftSeatIndicator {
    /**
     * A seat may carry several of these; AircraftSeat keeps them in a list.
     */
    AISLE_SEAT,
    BULKHEAD_SEAT,
    EXIT_ROW_SEAT,
    LAP_CHILD,
    LEG_SPACE_SEAT,
    RESTRICTED_DECLINE,
    WINDOW_SEAT
}
