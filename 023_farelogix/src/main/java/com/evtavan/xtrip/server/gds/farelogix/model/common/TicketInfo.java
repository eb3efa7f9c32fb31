/*
 * Maps one TicketInfo element as listed by PNRIdentification. The ticket number and flight
 * references reuse nested types from PNRViewRS, alongside a traveler element number and
 * commissions. The lists are created lazily by their getters and have no setters, so callers fill
 * them in place.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class TicketInfo {

    @XStreamAlias("TicketNumber")
    private PNRViewRS.TicketNumber ticketNumber;
    @XStreamAlias("TravelerElementNumber")
    private String travelerElementNumber;
    /**
     * Implicit: each FlightReferences element sits directly under TicketInfo with no wrapper.
     */
    @XStreamImplicit(itemFieldName = "FlightReferences")
    private List<PNRViewRS.FlightReferences> flightReferences;
    /**
     * Not implicit, so on output the whole list is nested inside one Commission element rather
     * than written as repeated elements at this level.
     */
    @XStreamAlias("Commission")
    private List<Commission> commissions;


    public PNRViewRS.TicketNumber getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(PNRViewRS.TicketNumber ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getTravelerElementNumber() {
        return travelerElementNumber;
    }

    public void setTravelerElementNumber(String travelerElementNumber) {
        this.travelerElementNumber = travelerElementNumber;
    }

    public List<PNRViewRS.FlightReferences> getFlightReferences() {
        if (flightReferences == null) {
            flightReferences = new ArrayList<>();
        }
        return flightReferences;
    }

    /**
     * Returns the live list and creates it on first call. When reading, XStream sets the field
     * directly, so an absent Commission element leaves it null until this getter runs.
     */
    public List<Commission> getCommission() {
        if (commissions == null) {
            commissions = new ArrayList<>();
        }
        return commissions;
    }
}
