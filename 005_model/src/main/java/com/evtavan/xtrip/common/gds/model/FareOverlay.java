package com.evtavan.xtrip.common.gds.model;

/**
 * Overlay of a fare that the GDS prices with.
 */
public enum FareOverlay {
    /**
     * The only overlay value this enum offers.
     */
    INCLUSIVE_TOUR
}
