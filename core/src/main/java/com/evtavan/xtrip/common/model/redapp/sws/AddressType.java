package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The type of a DOCA address: residence or destination.
 */
public enum AddressType {
    /**
     * Residence address.
     */
    R,
    /**
     * Destination address.
     */
    D
}
