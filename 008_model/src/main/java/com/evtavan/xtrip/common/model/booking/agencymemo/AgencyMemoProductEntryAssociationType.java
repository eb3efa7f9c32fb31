/*
 * Says whether an entry is associated with a product or with a report.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

public enum AgencyMemoProductEntryAssociationType {
    PRODUCT,
    REPORT
}
