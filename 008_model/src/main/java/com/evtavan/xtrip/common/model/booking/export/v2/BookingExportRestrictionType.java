/*
 * EXCEPT or ONLY, stored next to each list in BookingXmlExportSettings.
 */
package com.evtavan.xtrip.common.model.booking.export.v2;

public enum BookingExportRestrictionType {
    EXCEPT,
    ONLY
}
