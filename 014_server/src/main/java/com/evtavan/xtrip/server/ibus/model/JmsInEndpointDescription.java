/*
 * JMS endpoint description whose getType yields JMS_QUEUE_IN.
 */
package com.evtavan.xtrip.server.ibus.model;

public class JmsInEndpointDescription extends BaseJmsEndpointDescription {

    @Override
    public EndpointType getType() {
        return EndpointType.JMS_QUEUE_IN;
    }

}
