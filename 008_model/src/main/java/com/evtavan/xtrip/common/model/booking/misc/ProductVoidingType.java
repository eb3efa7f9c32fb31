/*
 * Kinds of voiding that ProductVoiding stores in its type field.
 */
package com.evtavan.xtrip.common.model.booking.misc;

public enum ProductVoidingType {
    RETAINED_SELL_FEE,
    VOIDING_FEE
}
