/*
 * Enumerates seven card vendor constants, from VISA through MIR.
 */
package com.evtavan.xtrip.common.model.system;

/**
 * Card vendor values.
 */
public enum CardVendor {
    VISA,
    MASTERCARD,
    JCB,
    AMEX,
    DINERS_CLUB,
    AIR_TRAVEL_CARD,
    MIR
}
