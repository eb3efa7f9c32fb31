package com.zendanix.services.merch.request.v03;

/**
 * Stand-in for the Sabre web service enumeration class RequestType, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public enum RequestType {

    PAYLOAD
}
