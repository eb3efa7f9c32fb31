/*
 * Names the message-context entries used for an HTTP call and its log.
 */
package com.evtavan.xtrip.server.model.ibus.http;

public enum IBusHttpContextKeys {
    HTTP_REQUEST,
    HTTP_RESPONSE,
    HTTP_LOG_DOCUMENT,
    ENABLE_LOG_DOCUMENT;
}
