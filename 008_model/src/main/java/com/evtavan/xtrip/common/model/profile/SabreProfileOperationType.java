package com.evtavan.xtrip.common.model.profile;

/**
 * Operation last run on a profile in Sabre Profiles.
 */
public enum SabreProfileOperationType {
    /**
     * Constants serialize by name; renaming one breaks stored operation values.
     */
    SYNCHRONIZATION,
    DELETE
}
