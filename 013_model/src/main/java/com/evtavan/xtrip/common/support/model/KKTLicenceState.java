package com.evtavan.xtrip.common.support.model;

/**
 * State of a cash register licence.
 */
public enum KKTLicenceState {
    /**
     * Only two states exist, with no value for an unknown licence; a null state is possible.
     */
    VALID, INVALID
}
