/*
 * Base for endpoint descriptions; each subclass reports its own fixed EndpointType.
 */
package com.evtavan.xtrip.server.ibus.model;

public abstract class BaseEndpointDescription extends BaseItemDescription {

    public abstract EndpointType getType();

}
