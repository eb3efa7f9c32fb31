/*
 * Code-only pointer to a MetroStation dictionary entry.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class MetroStationReference extends DictionaryReference<MetroStation> {

    private static final long serialVersionUID = -890303070648305313L;

    public MetroStationReference() {
    }

    public MetroStationReference(String code) {
        super(code);
    }

    /**
     * Returns MetroStation.class so the target type is known at runtime despite erasure.
     */
    @Override
    public Class<com.evtavan.xtrip.common.model.delivery.MetroStation> getType() {
        return com.evtavan.xtrip.common.model.delivery.MetroStation.class;
    }
}
