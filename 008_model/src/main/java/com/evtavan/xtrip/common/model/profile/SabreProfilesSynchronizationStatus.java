package com.evtavan.xtrip.common.model.profile;

/**
 * Result of the last synchronization of a profile with Sabre Profiles.
 */
public enum SabreProfilesSynchronizationStatus {
    /**
     * Only VALIDATION_ERROR counts as an error in SabreProfilesValidationResult.isError.
     */
    OK,
    VALIDATION_ERROR,
    SYNC_ERROR
}
