/*
 * Reference to a visa type by code; getType returns VisaType.class, telling generic
 * DictionaryReference code which dictionary the code belongs to.
 */
package com.evtavan.xtrip.common.model.dict.visa;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Reference to a VisaType by its code.
 */
public class VisaTypeReference extends DictionaryReference<VisaType> {

    private static final long serialVersionUID = -6988862532027605057L;

    public VisaTypeReference() {
    }

    public VisaTypeReference(String code) {
        super(code);
    }

    @Override
    public Class<VisaType> getType() {
        return VisaType.class;
    }
}
