package com.evtavan.xtrip.common.model.dict;

/**
 * Hotel tariff type values.
 */
public enum HotelTariffType {
    /**
     * Only two constants; there is no fallback value for other tariffs.
     */
    REGULAR,
    RECEPTION
}
