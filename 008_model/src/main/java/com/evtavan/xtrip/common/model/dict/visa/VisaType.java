/*
 * Visa type entry with only the base dictionary fields; toReference returns a VisaTypeReference
 * holding its code.
 */
package com.evtavan.xtrip.common.model.dict.visa;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

/**
 * Dictionary of visa types.
 */
public class VisaType extends BaseDictionary {

    private static final long serialVersionUID = -5361043790817439531L;

    @Override
    public VisaTypeReference toReference() {
        return new VisaTypeReference(getCode());
    }
}
