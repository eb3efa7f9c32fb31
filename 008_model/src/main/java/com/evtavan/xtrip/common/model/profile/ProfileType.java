package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of profile in Sabre Profiles.
 */
public enum ProfileType {
    /**
     * Constants serialize by name, so renaming one breaks stored serialized values.
     */
    CORPID,
    TAGENCY,
    TRAVELER
}
