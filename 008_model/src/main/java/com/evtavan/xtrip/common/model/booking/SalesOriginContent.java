/*
 * Content source of a sale; same constants as SalesOriginProvider, but a separate type.
 */
package com.evtavan.xtrip.common.model.booking;

public enum SalesOriginContent {
    DIRECT_CHANNEL,
    SABRE,
    SIRENA
}
