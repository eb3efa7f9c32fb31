/*
 * Three kinds of currency rate, held in CurrencyRate's type field.
 */
package com.evtavan.xtrip.common.model.booking;

public enum CurrencyRateType {
    CBR,
    IATA,
    NBU
}
