/*
 * Endpoint kinds; each endpoint description subclass returns one of these from getType.
 */
package com.evtavan.xtrip.server.ibus.model;

public enum EndpointType {
    JMS_QUEUE_IN,
    JMS_QUEUE_OUT,
    EMAIL_IN,
    EMAIL_OUT,
    RESTFUL_IN,
    DIRECT
}
