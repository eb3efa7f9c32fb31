package com.evtavan.xtrip.common.model.erasure;

/**
 * Kind of item found by a personal data erasure search.
 */
public enum ErasureItemType {
    /**
     * Each constant is returned by exactly one ErasureItem subclass's getType.
     */
    CUSTOMER,
    ORDER,
    PERSON,
    TRAVELLER
}
