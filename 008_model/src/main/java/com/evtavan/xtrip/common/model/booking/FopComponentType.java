/*
 * Nine kinds of amount a FopComponent's type field can hold.
 */
package com.evtavan.xtrip.common.model.booking;

public enum FopComponentType {
    DEDUCTION,
    DISCOUNTS,
    OWN_FEES,
    PENALTY,
    PRODUCT,
    SERVICE,
    TAXES,
    TECHNICAL_PROVIDER_FEES,
    VENDOR_FEES
}
