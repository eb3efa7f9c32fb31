/*
 * Endpoint description with no settings of its own; its type is always DIRECT.
 */
package com.evtavan.xtrip.server.ibus.model;

public class DirectEndpointDescription extends BaseEndpointDescription {

    @Override
    public EndpointType getType() {
        return EndpointType.DIRECT;
    }

}
