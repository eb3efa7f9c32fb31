/*
 * Points to a LegalForm by its code alone; getType returns LegalForm.class for code that resolves
 * references generically.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a LegalForm by its code.
 */
public class LegalFormReference extends DictionaryReference<LegalForm> {

    private static final long serialVersionUID = -2643428068587154657L;

    public LegalFormReference() {
    }

    public LegalFormReference(String code) {
        super(code);
    }

    @Override
    public Class<LegalForm> getType() {
        return LegalForm.class;
    }
}
