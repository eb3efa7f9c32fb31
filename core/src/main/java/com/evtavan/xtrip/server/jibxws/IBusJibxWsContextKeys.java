package com.evtavan.xtrip.server.jibxws;

/**
 * Keys of the JiBX web service transport in the message context: the request the steps build and
 * the answer of the service, and its logging.
 */
public enum IBusJibxWsContextKeys {
    /**
     * JibxWsInvoker requires WS_REQUEST and puts WS_RESPONSE only when the call succeeds.
     */
    WS_REQUEST,
    WS_RESPONSE,
    ENABLE_LOG_DOCUMENT,
    WS_LOG_DOCUMENT,
    WS_TRANSACTIONS
}
