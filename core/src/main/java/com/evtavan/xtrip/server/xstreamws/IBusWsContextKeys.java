package com.evtavan.xtrip.server.xstreamws;

/**
 * Keys of the XStream web service transport in the message context: the request the steps build,
 * the answer of the service and the log document of the exchange.
 */
public enum IBusWsContextKeys {
    WS_XSTREAM_REQUEST,
    WS_XSTREAM_RESPONSE,
    WS_LOG_DOCUMENT
}
