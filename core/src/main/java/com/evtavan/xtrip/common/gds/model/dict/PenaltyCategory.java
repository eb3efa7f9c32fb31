/*
 * Dictionary entry for one penalty category; toReference builds a PenaltyCategoryReference that
 * carries only this entry's code.
 */
package com.evtavan.xtrip.common.gds.model.dict;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

/**
 * Dictionary of the categories of penalties.
 */
public class PenaltyCategory extends BaseDictionary {

    private static final long serialVersionUID = 4460287993513925310L;

    @Override
    public PenaltyCategoryReference toReference() {
        return new PenaltyCategoryReference(getCode());
    }
}
