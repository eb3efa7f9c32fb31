/*
 * Names the possible sources recorded on a billing data change entry.
 */
package com.evtavan.xtrip.common.model.booking.statistics;

public enum ProductBillingDataChangeDataSource {
    CLIENT,
    EXCHANGE_FILE,
    ONLINE
}
