/*
 * JMS endpoint description whose getType yields JMS_QUEUE_OUT.
 */
package com.evtavan.xtrip.server.ibus.model;

public class JmsOutEndpointDescription extends BaseJmsEndpointDescription {

    @Override
    public EndpointType getType() {
        return EndpointType.JMS_QUEUE_OUT;
    }

}
