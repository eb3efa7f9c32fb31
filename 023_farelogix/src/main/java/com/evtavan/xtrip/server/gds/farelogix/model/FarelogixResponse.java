/*
 * Holds incoming responses under an RSP root element, with one field for each response message
 * type, filled when XStream reads the matching child element. After parsing, a caller finds the
 * message it received by checking which getter returns non-null, since slots for elements absent
 * from the XML stay null. Each field maps to the element name given by its alias.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RSP")
public class FarelogixResponse {
    @XStreamAlias("AirAvailabilityRS")
    private AirAvailabilityRS airAvailabilityRS;
    @XStreamAlias("AirShoppingRS")
    private AirShoppingRS airShoppingRS;
    @XStreamAlias("FareRulesRS")
    private FareRulesRS fareRulesRS;
    @XStreamAlias("FlightPriceRS")
    private FlightPriceRS flightPriceRS;
    /**
     * PNR responses are read from the PNRViewRS element into this field; the getter spells it
     * getPnrViewRS.
     */
    @XStreamAlias("PNRViewRS")
    private PNRViewRS pnrViewRS;
    @XStreamAlias("PNRCancelRS")
    private PNRCancelRS pnrCancelRS;
    @XStreamAlias("TicketIssueRS")
    private TicketIssueRS ticketIssueRS;
    @XStreamAlias("TicketImageRS")
    private TicketImageRS ticketImageRS;
    @XStreamAlias("TicketVoidRS")
    private TicketVoidRS ticketVoidRS;
    /**
     * Like the other slots, this stays null unless the RSP element contains a PNRSplitRS child.
     */
    @XStreamAlias("PNRSplitRS")
    private PNRSplitRS pnrSplitRS;

    public AirAvailabilityRS getAirAvailabilityRS() {
        return airAvailabilityRS;
    }

    public void setAirAvailabilityRS(AirAvailabilityRS airAvailabilityRS) {
        this.airAvailabilityRS = airAvailabilityRS;
    }

    public AirShoppingRS getAirShoppingRS() {
        return airShoppingRS;
    }

    public void setAirShoppingRS(AirShoppingRS airShoppingRS) {
        this.airShoppingRS = airShoppingRS;
    }

    public FareRulesRS getFareRulesRS() {
        return fareRulesRS;
    }

    public void setFareRulesRS(FareRulesRS fareRulesRS) {
        this.fareRulesRS = fareRulesRS;
    }

    public FlightPriceRS getFlightPriceRS() {
        return flightPriceRS;
    }

    public void setFlightPriceRS(FlightPriceRS flightPriceRS) {
        this.flightPriceRS = flightPriceRS;
    }

    public PNRViewRS getPnrViewRS() {
        return pnrViewRS;
    }

    public void setPnrViewRS(PNRViewRS pnrViewRS) {
        this.pnrViewRS = pnrViewRS;
    }

    public PNRCancelRS getPnrCancelRS() {
        return pnrCancelRS;
    }

    public void setPnrCancelRS(PNRCancelRS pnrCancelRS) {
        this.pnrCancelRS = pnrCancelRS;
    }

    public TicketIssueRS getTicketIssueRS() {
        return ticketIssueRS;
    }

    public void setTicketIssueRS(TicketIssueRS ticketIssueRS) {
        this.ticketIssueRS = ticketIssueRS;
    }

    public TicketImageRS getTicketImageRS() {
        return ticketImageRS;
    }

    public void setTicketImageRS(TicketImageRS ticketImageRS) {
        this.ticketImageRS = ticketImageRS;
    }

    public TicketVoidRS getTicketVoidRS() {
        return ticketVoidRS;
    }

    public void setTicketVoidRS(TicketVoidRS ticketVoidRS) {
        this.ticketVoidRS = ticketVoidRS;
    }

    public PNRSplitRS getPnrSplitRS() {
        return pnrSplitRS;
    }

    public void setPnrSplitRS(PNRSplitRS pnrSplitRS) {
        this.pnrSplitRS = pnrSplitRS;
    }
}
