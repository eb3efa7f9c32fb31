/*
 * Points to a ProfileGroup by its code alone; the code goes to the superclass, and getType returns
 * ProfileGroup.class.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a ProfileGroup by its code.
 */
public class ProfileGroupReference extends DictionaryReference<ProfileGroup> {

    private static final long serialVersionUID = -5690165149903087948L;

    public ProfileGroupReference() {
    }

    public ProfileGroupReference(String code) {
        super(code);
    }

    @Override
    public Class<ProfileGroup> getType() {
        return ProfileGroup.class;
    }
}
