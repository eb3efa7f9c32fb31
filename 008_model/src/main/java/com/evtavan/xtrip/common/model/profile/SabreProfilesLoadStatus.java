package com.evtavan.xtrip.common.model.profile;

/**
 * Status of a Sabre Profiles load.
 */
public enum SabreProfilesLoadStatus {
    /**
     * Constants serialize by name; renaming one breaks stored statuses.
     */
    LOAD_ERROR,
    NOT_FOUND_ERROR,
    OK
}
