/*
 * Typed pointer to a CommissionCategory entry that holds only its code and reports
 * CommissionCategory as its target type.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a CommissionCategory by its code.
 */
public class CommissionCategoryReference extends DictionaryReference<CommissionCategory> {

    private static final long serialVersionUID = 5680190638925080691L;

    public CommissionCategoryReference() {
    }

    public CommissionCategoryReference(String code) {
        super(code);
    }

    @Override
    public Class<CommissionCategory> getType() {
        return CommissionCategory.class;
    }
}
