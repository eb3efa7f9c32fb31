/*
 * Two choices: e-tickets only, or printed blanks or e-tickets.
 */
package com.evtavan.xtrip.common.model.booking.misc;

public enum BlankTypePolicy {
    ONLY_ETICKET,
    PRINTED_OR_ETICKET
}
