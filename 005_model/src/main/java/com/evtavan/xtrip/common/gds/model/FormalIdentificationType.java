package com.evtavan.xtrip.common.gds.model;

/**
 * Document that identifies a passenger at ticketing (FOID).
 */
public enum FormalIdentificationType {
    /**
     * Each constant names a kind of number given as FOID; the number itself is not held here.
     */
    PASSPORT_NUMBER,
    CREDIT_CARD_NUMBER,
    FREQUENT_FLYER_CARD_NUMBER,
    PNR_NUMBER,
    TICKET_NUMBER
}
