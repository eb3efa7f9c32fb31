/*
 * Code-only pointer to a DeliveryRegion dictionary entry.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class DeliveryRegionReference extends DictionaryReference<DeliveryRegion> {

    private static final long serialVersionUID = 616031372605480277L;

    public DeliveryRegionReference() {
    }

    public DeliveryRegionReference(String code) {
        super(code);
    }

    /**
     * Ties the reference to DeliveryRegion at runtime, where the generic parameter alone is
     * erased.
     */
    @Override
    public Class<com.evtavan.xtrip.common.model.delivery.DeliveryRegion> getType() {
        return com.evtavan.xtrip.common.model.delivery.DeliveryRegion.class;
    }
}
