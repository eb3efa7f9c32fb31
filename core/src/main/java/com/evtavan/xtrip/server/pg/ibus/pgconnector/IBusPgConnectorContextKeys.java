package com.evtavan.xtrip.server.pg.ibus.pgconnector;

/**
 * Keys of the payment gateway routes' message context.
 */
public enum IBusPgConnectorContextKeys {
    /**
     * The payment operated on (a Payment).
     */
    PAYMENT,
    /**
     * The settings of the gateway (e.g. GatelinePgSettings).
     */
    PG_SETTINGS
}
