package com.hititcs.crane.ws.main;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the operations
 * of the service.
 */
public interface CranePort {

    /**
     * The booking of the reference.
     */
    AirBookingResponseType readBooking(AirBookingReadRequest request);
}
