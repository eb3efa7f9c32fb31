/*
 * Points to a BlankType by its code, as the DictionaryReference subtype that BlankType.toReference
 * builds.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

public class BlankTypeReference extends DictionaryReference<BlankType> {

    private static final long serialVersionUID = 367517514382254894L;

    public BlankTypeReference() {
    }

    public BlankTypeReference(String code) {
        super(code);
    }

    /**
     * Reports BlankType as the referenced class, the only type-specific member here.
     */
    @Override
    public Class<com.evtavan.xtrip.common.model.booking.BlankType> getType() {
        return com.evtavan.xtrip.common.model.booking.BlankType.class;
    }
}
