package com.evtavan.xtrip.common.gds.model;

/**
 * Shape of a route: one way, there and back, or several stops.
 */
public enum RouteType {
    /**
     * RouteSegment holds no route type; nothing there checks the segment count fits the shape.
     */
    ONEWAY,
    ROUNDTRIP,
    MULTISTOP
}
