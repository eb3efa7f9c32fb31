/*
 * Status values for AdditionalService; REQUESTED is the only constant.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

public enum AdditionalServiceStatus {
    REQUESTED
}
