/*
 * Delivery region dictionary entry whose only added behaviour is turning itself into a code-only
 * reference.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

public class DeliveryRegion extends BaseDictionary {

    private static final long serialVersionUID = 125797960720997743L;


    @Override
    public DeliveryRegionReference toReference() {
        return new DeliveryRegionReference(getCode());
    }
}
