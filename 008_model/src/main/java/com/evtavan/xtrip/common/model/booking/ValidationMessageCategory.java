/*
 * Categories a ValidationMessage can carry in its category field.
 */
package com.evtavan.xtrip.common.model.booking;

public enum ValidationMessageCategory {
    FOP_DETALIZATION,
    OTHER,
    RULES,
    STATISTICS,
    STOCK_CONTROL,
    VAT_CALCULATION
}
