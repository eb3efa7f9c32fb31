/*
 * Shipment category entry with only the base dictionary fields; toReference wraps its code in a
 * ShipmentCategoryReference.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of shipment categories.
 */
public class ShipmentCategory extends BaseDictionary {

    private static final long serialVersionUID = -1209500039061444543L;

    @Override
    public ShipmentCategoryReference toReference() {
        return new ShipmentCategoryReference(getCode());
    }
}
