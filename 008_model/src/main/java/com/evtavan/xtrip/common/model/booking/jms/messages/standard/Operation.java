/*
 * Kinds of change an EntityExportMessage reports for its entity.
 */
package com.evtavan.xtrip.common.model.booking.jms.messages.standard;

public enum Operation {
    ADD,
    DELETE,
    UPDATE
}
