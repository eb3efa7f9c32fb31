package com.evtavan.xtrip.common.model.trip;

/**
 * Declares no constants, so a BusinessTripStatus reference can only be null.
 */
public enum BusinessTripStatus {
    
}
