/*
 * Plain dictionary entry with no extra fields; toReference wraps its code in a
 * ProfileGroupReference.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of profile groups.
 */
public class ProfileGroup extends BaseDictionary {

    private static final long serialVersionUID = 7691244892928951797L;

    @Override
    public ProfileGroupReference toReference() {
        return new ProfileGroupReference(getCode());
    }
}
