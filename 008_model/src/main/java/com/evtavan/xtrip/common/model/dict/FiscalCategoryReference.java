/*
 * Reference to a FiscalCategory by code; getType makes the cache resolve it in the FiscalCategory
 * dictionary and makes equals match it only with such references.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a FiscalCategory by its code.
 */
public class FiscalCategoryReference extends DictionaryReference<FiscalCategory> {

    private static final long serialVersionUID = -1012593979308688395L;

    public FiscalCategoryReference() {
    }

    public FiscalCategoryReference(String code) {
        super(code);
    }

    @Override
    public Class<FiscalCategory> getType() {
        return FiscalCategory.class;
    }
}
