/*
 * Points at a shipment category by code; getType returns ShipmentCategory.class, so code holding
 * only the generic reference can still learn the target class.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a ShipmentCategory by its code.
 */
public class ShipmentCategoryReference extends DictionaryReference<ShipmentCategory> {

    private static final long serialVersionUID = 5521805724952430176L;

    public ShipmentCategoryReference() {
    }

    public ShipmentCategoryReference(String code) {
        super(code);
    }

    @Override
    public Class<ShipmentCategory> getType() {
        return ShipmentCategory.class;
    }
}
