package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of the object kept in the trash bin.
 */
public enum TrashBinItemType {
    /**
     * TrashBinItem and its index both store one of these constants.
     */
    BOOKING_FILE,
    ORGANIZATION,
    PERSON,
    CONTRACT,
    MODEL_CONTRACT,
    TRIPARTITE_CONTRACT,
    SALES_POINT,
    SHIPMENT,
    RECEIPT,
    ACCOUNTING_ENTRY,
    SYSTEM_SETTINGS,
    UNIVERSAL_PRODUCT_DESCRIPTION
}
