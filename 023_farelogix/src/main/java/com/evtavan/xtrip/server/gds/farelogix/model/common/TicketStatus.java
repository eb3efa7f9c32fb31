/*
 * Ticket states with a case-insensitive parser that returns null, rather than throwing, on blank
 * or unknown input.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.util.TextUtil;

public enum TicketStatus {
    TICKETED,
    VOIDED,
    EXCHANGED,
    REFUNDED;

    public static TicketStatus parse(String status) {
        if (TextUtil.isBlank(status)) {
            return null;
        }
        // A linear scan over constant names: Voided matches VOIDED, but the text is not trimmed,
        // so a value with a leading space finds nothing.
        for (TicketStatus ticketStatus : values()) {
            if (ticketStatus.name().equalsIgnoreCase(status)) {
                return ticketStatus;
            }
        }
        return null;
    }
}
