package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of legal forms.
 */
public class LegalForm extends BaseDictionary {

    private static final long serialVersionUID = -1955444520500114530L;

    @Override
    public LegalFormReference toReference() {
        return new LegalFormReference(getCode());
    }
}
