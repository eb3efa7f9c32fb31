/*
 * Enumerates four operation kinds, EXCHANGE, REFUND, SELL and VOID, held by ProductIndex's
 * operationBatch field.
 */
package com.evtavan.xtrip.common.model.booking;

public enum OperationBatch {
    EXCHANGE,
    REFUND,
    SELL,
    VOID
}
