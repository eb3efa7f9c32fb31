package com.evtavan.xtrip.common.model.system;

/**
 * Request method values.
 */
public enum RequestMethod {
    POST,
    GET
}
