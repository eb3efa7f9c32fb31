/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigInteger;

public class TicketDocQuantity {
    /**
     * A BigInteger, so callers convert, for example BigInteger.valueOf(2) for two documents.
     */
    private BigInteger ticketDocQuantity;

    public void setTicketDocQuantity(BigInteger ticketDocQuantity) {
        this.ticketDocQuantity = ticketDocQuantity;
    }
}
