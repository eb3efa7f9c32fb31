/*
 * Points to a PenaltyCategory entry by code. The no-argument constructor leaves the code unset,
 * and getType names PenaltyCategory as the dictionary class the code refers to.
 */
package com.evtavan.xtrip.common.gds.model.dict;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Reference to a PenaltyCategory by its code.
 */
public class PenaltyCategoryReference extends DictionaryReference<PenaltyCategory> {

    private static final long serialVersionUID = -1908247861502336410L;

    public PenaltyCategoryReference() {
    }

    public PenaltyCategoryReference(String code) {
        super(code);
    }

    @Override
    public Class<PenaltyCategory> getType() {
        return PenaltyCategory.class;
    }
}
