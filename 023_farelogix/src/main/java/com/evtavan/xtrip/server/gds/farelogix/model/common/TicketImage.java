/*
 * Maps a ticket image XML element: Status, TicketNumber and ConjTotal attributes, plus a nested
 * TravelerRS child under Traveler.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Ticket image
 */
public class TicketImage {
    @XStreamAsAttribute
    @XStreamAlias("Status")
    private String status;

    /**
     * The status is kept as text; TicketStatus.parse can turn it into an enum and returns null for
     * text it does not recognise.
     */
    @XStreamAsAttribute
    @XStreamAlias("TicketNumber")
    private String ticketNumber;

    /**
     * An Integer rather than an int, so a missing ConjTotal attribute leaves null instead of 0.
     * Non-numeric text makes XStream's integer conversion fail during unmarshalling.
     */
    @XStreamAsAttribute
    @XStreamAlias("ConjTotal")
    private Integer conjTotal;

    @XStreamAlias("Traveler")
    private TravelerRS traveler;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public Integer getConjTotal() {
        return conjTotal;
    }

    public void setConjTotal(Integer conjTotal) {
        this.conjTotal = conjTotal;
    }

    public TravelerRS getTraveler() {
        return traveler;
    }

    public void setTraveler(TravelerRS traveler) {
        this.traveler = traveler;
    }
}
