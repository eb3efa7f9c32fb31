/*
 * Message class of the TandC NDC service, as generated from its schema for the JiBX binding,
 * with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigInteger;

public class TicketDocQuantity {
    private BigInteger ticketDocQuantity;

    public void setTicketDocQuantity(BigInteger ticketDocQuantity) {
        this.ticketDocQuantity = ticketDocQuantity;
    }
}
