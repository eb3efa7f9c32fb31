/*
 * The seven kinds a ticket can be, from CORRECTION through REFERRAL.
 */
package com.evtavan.xtrip.common.model.booking;

public enum TicketType {
    CORRECTION,
    EXTERNAL,
    E_TICKET,
    FAKE,
    NOT_OWN,
    OWN,
    REFERRAL
}
