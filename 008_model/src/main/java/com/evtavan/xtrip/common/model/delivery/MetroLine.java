/*
 * Metro line dictionary entry that adds only a conversion to a code-only MetroLineReference.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

public class MetroLine extends BaseDictionary {

    private static final long serialVersionUID = -1604402572529115384L;


    @Override
    public MetroLineReference toReference() {
        return new MetroLineReference(getCode());
    }
}
