package com.evtavan.xtrip.server.gds.corteos.ibus.rest;

/**
 * Paths of the Corteos REST service (version 2) that CorteosRestRequestBuilder adds to the service
 * address:
 * <ul>
 * <li>COMPLEX_RESERVE - an order (complex reserve) with its services, by its id and the client's token
 * <li>SIMPLE_RESERVE - a service of an order (simple reserve), by its id and the agent's token
 * </ul>
 */
public enum CorteosRestEndpoint {
    /**
     * The paths are relative and carry no leading slash. Changing one changes every request built
     * for that endpoint.
     */
    COMPLEX_RESERVE("api/v2/ComplexReserve"),
    SIMPLE_RESERVE("api/v2/SimpleReserve");

    private final String endpoint;

    CorteosRestEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
