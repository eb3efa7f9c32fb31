/*
 * Typed pointer to a CostCodeCategory entry that holds its code, and optionally a caption, and
 * reports CostCodeCategory as its target type.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a CostCodeCategory by its code.
 */
public class CostCodeCategoryReference extends DictionaryReference<CostCodeCategory> {

    private static final long serialVersionUID = 2841736140091041885L;

    public CostCodeCategoryReference() {
    }

    public CostCodeCategoryReference(String code) {
        super(code);
    }

    /**
     * Passes the caption together with the code to the parent constructor.
     */
    public CostCodeCategoryReference(String code, String caption) {
        super(code, caption);
    }

    @Override
    public Class<CostCodeCategory> getType() {
        return CostCodeCategory.class;
    }
}
