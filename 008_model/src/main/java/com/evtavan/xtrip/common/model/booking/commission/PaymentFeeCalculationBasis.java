/*
 * Four bases held in the basis field of payment fee properties and their index.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum PaymentFeeCalculationBasis {
    FEES,
    PRICE,
    PRICE_AND_FEES,
    TRANSACTION
}
