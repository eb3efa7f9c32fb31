/*
 * Fixed list of seventeen code systems, among them IATA, ISO and ISO_ALPHA3.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Code system values.
 */
public enum CodeSystem {
    IATA,
    CRT,
    ISO,
    ISO_ALPHA3,
    HOTEL_AGGREGATOR,
    TRANSFERS_IWAY,
    SYSTEM,
    MIXVEL,
    EXPRESS,
    TA_NDC,
    FARELOGIX,
    YANDEX_TAXI,
    SU_NDC,
    INMOB,
    FARELOGIX_RESPONSE,
    EXPRESS_UZ,
    CORTEOS
}
