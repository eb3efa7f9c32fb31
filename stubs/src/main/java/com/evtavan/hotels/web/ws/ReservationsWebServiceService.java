package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client service class (not served by any registry):
 * it names the port of the service, whose operations the bus's JAX-WS transport calls by name, with
 * the arguments and results the port declares.
 */
public abstract class ReservationsWebServiceService {

    public abstract ReservationsWebService getReservationsWebServicePort();
}
