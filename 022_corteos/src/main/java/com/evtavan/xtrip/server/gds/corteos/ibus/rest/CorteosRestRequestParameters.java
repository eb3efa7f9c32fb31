package com.evtavan.xtrip.server.gds.corteos.ibus.rest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request of the Corteos REST service: its endpoint and its query parameters, in the order
 * they are added.
 */
public class CorteosRestRequestParameters {
    private CorteosRestEndpoint endpoint;
    /**
     * A LinkedHashMap keeps parameters in the order they are added. Putting a name again keeps its
     * first position but the later value.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public CorteosRestEndpoint getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(CorteosRestEndpoint value) {
        endpoint = value;
    }

    /**
     * The live map is returned, and callers add parameters to it directly.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }
}
