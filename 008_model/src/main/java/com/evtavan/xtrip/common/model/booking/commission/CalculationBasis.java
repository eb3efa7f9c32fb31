/*
 * Selects which booking amount a commission, discount or fee is computed from.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum CalculationBasis {
    FARE,
    FARE_AND_PENALTY,
    PAYMENT_SUM_TO_SUPPLIER,
    PENALTY,
    TAXES,
    TOTAL,
    TOTAL_AND_PENALTY
}
