/*
 * Lists the six kinds of address, from legal to home.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Address type values.
 */
public enum AddressType {
    LEGAL,
    FACTUAL,
    BUSINESS,
    DELIVERY,
    CONTACT,
    HOME
}
