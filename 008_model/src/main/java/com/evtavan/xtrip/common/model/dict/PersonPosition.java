/*
 * Plain dictionary entry with no extra fields; toReference wraps its code in a
 * PersonPositionReference.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of person positions.
 */
public class PersonPosition extends BaseDictionary {

    private static final long serialVersionUID = 6777189318979137118L;

    @Override
    public PersonPositionReference toReference() {
        return new PersonPositionReference(getCode());
    }
}
