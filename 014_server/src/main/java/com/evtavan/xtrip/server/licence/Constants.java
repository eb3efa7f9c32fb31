/*
 * Keys and labels for licence handling: two stored value keys, a ten-day interval in milliseconds
 * (864,000,000, which fits in an int), and three operation names.
 */
package com.evtavan.xtrip.server.licence;

public interface Constants {
    String DB_LICENCE_ID_KEY = "com.evtavan.xtrip.server.licence.LicenceID";
    String DB_LAST_VALID_DATE_KEY = "com.evtavan.xtrip.server.licence.LastValidDate";
    long MAX_VALID_INTERVAL = 10 * 24 * 60 * 60 * 1000;
    String OPERATION = "licence-document-processing";
    String TRIPARTITE_CONTRACT_USAGE = "tripartite-contract-usage";
    String EXCHANGETYPE_DATE_SHIFT_SHECK = "exchange-date-shift-check";
}
