/*
 * Declares no constants, so any VisaEntryType field can only be null.
 */
package com.evtavan.xtrip.common.model.booking.visa;

public enum VisaEntryType {
    
}
