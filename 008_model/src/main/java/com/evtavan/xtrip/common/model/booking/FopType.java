/*
 * Five FOP kinds, as plain constants with no fields or methods.
 */
package com.evtavan.xtrip.common.model.booking;

public enum FopType {
    DISCOUNT,
    FEE,
    PAYMENT,
    PRODUCT,
    SERVICE
}
