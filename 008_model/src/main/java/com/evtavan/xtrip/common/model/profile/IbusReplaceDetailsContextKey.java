package com.evtavan.xtrip.common.model.profile;

/**
 * Keys of the values in an integration bus context of a replace-details operation.
 */
public enum IbusReplaceDetailsContextKey {
    /**
     * The constants are in alphabetical order; keep new keys sorted.
     */
    BOOKING_FILE_CONTAINER,
    BOOKING_FILE_REFERENCE,
    MESSAGES,
    ORGANIZATION_CONTAINER,
    ORGANIZATION_REFERENCE,
    PERSON_CONTAINER,
    PERSON_REFERENCE,
    PRODUCT,
    PRODUCT_UID,
    UPDATE_CONTRACT_RULES,
    VALUE
}
