/*
 * A single key constant, IWAY_ORDER, for an order entry.
 */
package com.evtavan.xtrip.common.model.booking;

public enum IBusIwayContextKeys {
    IWAY_ORDER
}
