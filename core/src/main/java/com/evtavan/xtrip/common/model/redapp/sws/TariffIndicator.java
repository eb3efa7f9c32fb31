package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * Whether an airline document was issued at a domestic or a foreign tariff.
 */
public enum TariffIndicator {
    DOMESTIC,
    FOREIGN
}
