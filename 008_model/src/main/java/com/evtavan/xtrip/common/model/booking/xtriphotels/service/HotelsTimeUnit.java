/*
 * Declares no constants, so the only value this type can hold is null.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels.service;

public enum HotelsTimeUnit {
    
}
