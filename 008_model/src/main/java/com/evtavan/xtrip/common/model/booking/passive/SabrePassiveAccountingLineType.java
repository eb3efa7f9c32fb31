/*
 * The kind of booking an accounting line belongs to: air, hotel or railway.
 */
package com.evtavan.xtrip.common.model.booking.passive;

public enum SabrePassiveAccountingLineType {
    AIR,
    HOTEL,
    RAILWAY
}
