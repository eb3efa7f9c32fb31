/*
 * Enum of additional service categories, holding one constant used by the product and its index
 * class.
 */
package com.evtavan.xtrip.common.model.booking.additionalservice;

public enum AdditionalServiceCategory {
    CERTIFICATE_OF_COMPLETED_FLIGHT
}
