/*
 * Key names for Ext API v2 context entries: organization containers, a date range and product
 * locks.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2;

public enum IBusExtApiV2ContextKeys {
    CLIENT_ORGANIZATION_CONTAINER,
    AGENCY_ORGANIZATION_CONTAINER,
    START_DATE,
    END_DATE,
    PRODUCT_LOCKS,
}
