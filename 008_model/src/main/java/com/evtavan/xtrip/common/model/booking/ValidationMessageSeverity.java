/*
 * Severity levels a ValidationMessage can carry in its severity field.
 */
package com.evtavan.xtrip.common.model.booking;

public enum ValidationMessageSeverity {
    ERROR,
    MESSAGE,
    SHIPMENT_ERROR,
    USER_ERROR,
    WARNING
}
