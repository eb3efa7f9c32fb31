package com.evtavan.xtrip.common.gds.model;

/**
 * Type of a DOCA address.
 */
public enum DocaAddressType {
    /**
     * A DocaInformation holds one of these in its type field.
     */
    DESTINATION,
    RESIDENCE
}
