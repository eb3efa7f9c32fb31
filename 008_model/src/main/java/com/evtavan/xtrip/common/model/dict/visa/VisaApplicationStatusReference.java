/*
 * Reference to a visa application status by code; getType returns VisaApplicationStatus.class, so
 * code working with DictionaryReference can tell which dictionary the code names.
 */
package com.evtavan.xtrip.common.model.dict.visa;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Reference to a VisaApplicationStatus by its code.
 */
public class VisaApplicationStatusReference extends DictionaryReference<VisaApplicationStatus> {

    private static final long serialVersionUID = 2208360583700698638L;

    public VisaApplicationStatusReference() {
    }

    public VisaApplicationStatusReference(String code) {
        super(code);
    }

    @Override
    public Class<VisaApplicationStatus> getType() {
        return VisaApplicationStatus.class;
    }
}
