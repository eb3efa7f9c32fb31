/*
 * Lists the kinds of dimension that a DimensionSettings entity can be set to.
 */
package com.evtavan.xtrip.common.model.finance;

/**
 * Dimension type values.
 */
public enum DimensionType {
    ORGANIZATION,
    PAYMENT_TYPE,
    AGENT,
    CONTRACT_TYPE,
    SALES_POINT,
    CASH,
    CASH_REGISTER,
    CASH_REGISTER_WORKPLACE
}
