/*
 * An Xeption carrying a fixed message text, with null passed for the other three constructor
 * arguments.
 */
package com.evtavan.xtrip.server.gds.sabre.exception;

import com.evtavan.xtrip.common.model.Xeption;

public class DepartureOrArrivalAirportDoesNotExistException extends Xeption {

    public DepartureOrArrivalAirportDoesNotExistException() {
        super(null, null, "Departure or Arrival Airport does not exist", null);
    }

}
