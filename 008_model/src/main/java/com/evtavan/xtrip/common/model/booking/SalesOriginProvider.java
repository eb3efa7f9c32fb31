/*
 * Provider of a sale; its constants match SalesOriginContent, but the types are distinct.
 */
package com.evtavan.xtrip.common.model.booking;

public enum SalesOriginProvider {
    DIRECT_CHANNEL,
    SABRE,
    SIRENA
}
