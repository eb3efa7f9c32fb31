/*
 * Distinguishes the two kinds a DiscountProperties type field can take.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum DiscountType {
    MANUALLY_CALCULATED,
    MINIMUM
}
