/*
 * Points to a PersonPosition by its code alone, and getType returns PersonPosition.class so
 * generic reference handling knows the target dictionary.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a PersonPosition by its code.
 */
public class PersonPositionReference extends DictionaryReference<PersonPosition> {

    private static final long serialVersionUID = 4615951724037250785L;

    public PersonPositionReference() {
    }

    public PersonPositionReference(String code) {
        super(code);
    }

    @Override
    public Class<PersonPosition> getType() {
        return PersonPosition.class;
    }
}
