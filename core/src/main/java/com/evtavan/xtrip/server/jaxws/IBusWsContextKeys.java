package com.evtavan.xtrip.server.jaxws;

/**
 * Keys of the JAX-WS web service transport in the message context: the request the steps build,
 * the answer of the service and the log document of the exchange.
 */
public enum IBusWsContextKeys {
    /**
     * Set by a request builder and read by JaxWsInvoker, which puts WS_RESPONSE.
     */
    WS_REQUEST,
    WS_RESPONSE,
    WS_LOG_DOCUMENT
}
