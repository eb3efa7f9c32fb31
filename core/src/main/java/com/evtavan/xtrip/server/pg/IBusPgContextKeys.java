package com.evtavan.xtrip.server.pg;

/**
 * Keys of the data a payment gateway connector hands to its routes and gets back.
 */
public enum IBusPgContextKeys {
    /**
     * The parameters of the operation (a PaymentParameters).
     */
    INPUT_PAYMENT_PARAMETERS,
    /**
     * The result of the operation (PaymentInitiationResult, PaymentCheckResult).
     */
    OUTPUT_PAYMENT_PARAMETERS,
    /**
     * The connector (a PGConnector) whose gateway the route talks to.
     */
    PG_CONNECTOR
}
