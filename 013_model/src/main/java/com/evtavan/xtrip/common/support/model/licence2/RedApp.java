package com.evtavan.xtrip.common.support.model.licence2;

/**
 * An application of the Red Apps that a licence card allows; the licence servlet answers with
 * their names, which the installations' licence check reads back as its own apps.
 */
public enum RedApp {
    /**
     * Renaming a constant changes the name the licence servlet sends and that installations read
     * back.
     */
    COMMISSION_CALCULATOR,
    BALANCE_CHECK,
    PASSIVE_SEGMENTS,
    KEY_CONTACTS,
    DOCS_APIS,
    VAT,
    QUALITY_CHECK,
    UDIDS,
    AFS,
    PAYER,
    FOPS,
    QUEUES,
    REFUNDS_EXCHANGES,
    TRAVEL_POLICY;
}
