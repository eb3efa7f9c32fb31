package com.evtavan.xtrip.common.model.profile;

/**
 * Operation of a Sabre Profiles load.
 */
public enum SabreProfileLoadOperationType {
    /**
     * Constants serialize by name, so renaming one breaks stored values.
     */
    DELETE,
    LOAD
}
