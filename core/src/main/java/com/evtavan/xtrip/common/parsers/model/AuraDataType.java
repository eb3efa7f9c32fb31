package com.evtavan.xtrip.common.parsers.model;

/**
 * Kind of a record of an Aura document: a ticket or a supplement to it.
 */
public enum AuraDataType {
    /**
     * A SUPPLEMENT record adds to a ticket, such as a service fee.
     */
    PRODUCT, SUPPLEMENT
}
