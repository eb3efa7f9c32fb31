/*
 * Kinds of extra service that an AdditionalService carries in its type field.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

public enum AdditionalServiceType {
    BOOSTER,
    INFANT_SEAT,
    SEAT,
    TABLE,
    TOLLROAD
}
