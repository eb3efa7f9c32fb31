/*
 * Reference to a FeeRemarkTemplate by code; getType ties it to that dictionary for equals and
 * cache lookups.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a FeeRemarkTemplate by its code.
 */
public class FeeRemarkTemplateReference extends DictionaryReference<FeeRemarkTemplate> {

    private static final long serialVersionUID = 5288207301863492214L;

    public FeeRemarkTemplateReference() {
    }

    public FeeRemarkTemplateReference(String code) {
        super(code);
    }

    @Override
    public Class<FeeRemarkTemplate> getType() {
        return FeeRemarkTemplate.class;
    }
}
