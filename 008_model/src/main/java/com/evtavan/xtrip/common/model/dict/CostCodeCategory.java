package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of cost code categories.
 */
public class CostCodeCategory extends BaseDictionary {

    private static final long serialVersionUID = -2178411965334697726L;

    @Override
    public CostCodeCategoryReference toReference() {
        return new CostCodeCategoryReference(getCode());
    }
}
