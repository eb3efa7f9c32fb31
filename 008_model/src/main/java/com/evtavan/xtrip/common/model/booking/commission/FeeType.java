/*
 * MANUALLY_CALCULATED or STANDARD, held as FeePropertiesIndex's type field.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum FeeType {
    MANUALLY_CALCULATED,
    STANDARD
}
