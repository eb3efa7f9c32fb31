package com.evtavan.xtrip.common.model.profile;

/**
 * Result of loading a profile from Sabre Profiles.
 */
public enum SabreProfilesLoadResult {
    /**
     * Constants serialize by name, so renaming one breaks stored results.
     */
    EMPLOYMENTS_NOT_FOUND,
    LOAD_ERROR,
    LOAD_NOT_ALLOWED,
    OK,
    PROFILE_NOT_CHANGED
}
