/*
 * Dictionary of fiscal categories with only the common fields; toReference wraps the code in a
 * FiscalCategoryReference.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of fiscal categories.
 */
public class FiscalCategory extends BaseDictionary {

    private static final long serialVersionUID = -9141762169564180069L;

    @Override
    public FiscalCategoryReference toReference() {
        return new FiscalCategoryReference(getCode());
    }
}
