/*
 * Commission category entry with no fields of its own; toReference returns a
 * CommissionCategoryReference built from its code.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of commission categories.
 */
public class CommissionCategory extends BaseDictionary {

    private static final long serialVersionUID = -7650176550647865056L;

    @Override
    public CommissionCategoryReference toReference() {
        return new CommissionCategoryReference(getCode());
    }
}
