/*
 * Names the three kinds of delivery item: finance document, product or simple.
 */
package com.evtavan.xtrip.common.model.delivery;

public enum DeliveryItemType {
    FINANCE_DOCUMENT,
    PRODUCT,
    SIMPLE
}
