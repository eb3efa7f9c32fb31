package com.evtavan.xtrip.server.pg.gateline;

/**
 * Перечисление параметров {@link MessageContext контекста сообщений} IBus
 */
public enum IBusPGGatelineContextKeys {
    /**
     * Relative operation path such as "order/{id}/cancel", stored after the request is built.
     */
    OPERATION,
    /**
     * Map of form parameters sent in the request body; set only when a body is sent.
     */
    REQUEST_PARAMETERS
}
