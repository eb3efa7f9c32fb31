/*
 * Visa application status entry with only the base dictionary fields; toReference wraps its code
 * in a VisaApplicationStatusReference.
 */
package com.evtavan.xtrip.common.model.dict.visa;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

/**
 * Dictionary of visa application statuses.
 */
public class VisaApplicationStatus extends BaseDictionary {

    private static final long serialVersionUID = -6119480639155952037L;

    @Override
    public VisaApplicationStatusReference toReference() {
        return new VisaApplicationStatusReference(getCode());
    }
}
