package com.evtavan.xtrip.common.model.profile;

/**
 * Result kind of a synchronization with Sabre Profiles.
 */
public enum SabreProfilesSynchronizationResultType {
    /**
     * These values are stored through writeEnum, so renaming or reordering constants can change
     * how saved results read back.
     */
    ERROR,
    OK,
    WARNING
}
