package com.evtavan.xtrip.common.model.profile;

/**
 * External system a profile is synchronized with.
 */
public enum ExternalSystem {
    /**
     * Written by ExternalSystemCode through writeObject; shares its simple name with a dictionary
     * type.
     */
    CONCUR,
    CONNECT_PROFILE,
    GET_THERE,
    ION,
    ISUITE,
    KDS,
    RAKETA
}
