/*
 * Wraps outgoing requests in a REQ root element that has one slot for each request message type,
 * each written under the element name given by its alias. A caller sets the slot for the message
 * it sends; slots left null produce no element, so a REQ with only AirShoppingRQ set contains just
 * that one child. Nothing here stops several slots from being set at once, in which case each of
 * them is written as its own child element of REQ.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("REQ")
public class FarelogixRequest {
    @XStreamAlias("AirAvailabilityRQ")
    private AirAvailabilityRQ airAvailabilityRQ;
    @XStreamAlias("AirShoppingRQ")
    private AirShoppingRQ airShoppingRQ;
    @XStreamAlias("FareRulesRQ")
    private FareRulesRQ fareRulesRQ;
    @XStreamAlias("FlightPriceRQ")
    private FlightPriceRQ flightPriceRQ;
    /**
     * The Java fields spell pnr in lower case, while the aliases keep the PNR capitals in the
     * element names, so the XML names are PNRCreateRQ, PNRRetrieveRQ and so on.
     */
    @XStreamAlias("PNRCreateRQ")
    private PNRCreateRQ pnrCreateRQ;
    @XStreamAlias("PNRRetrieveRQ")
    private PNRRetrieveRQ pnrRetrieveRQ;
    @XStreamAlias("PNRCancelRQ")
    private PNRCancelRQ pnrCancelRQ;
    /**
     * TicketIssueRQ, TicketImageRQ and TicketVoidRQ each have their own slot, so each is written
     * under its own distinct element name inside REQ.
     */
    @XStreamAlias("TicketIssueRQ")
    private TicketIssueRQ ticketIssueRQ;
    @XStreamAlias("TicketImageRQ")
    private TicketImageRQ ticketImageRQ;
    @XStreamAlias("TicketVoidRQ")
    private TicketVoidRQ ticketVoidRQ;
    @XStreamAlias("PNRSplitRQ")
    private PNRSplitRQ pnrSplitRQ;
    @XStreamAlias("PNRDeleteRQ")
    private PNRDeleteRQ pnrDeleteRQ;

    public AirAvailabilityRQ getAirAvailabilityRQ() {
        return airAvailabilityRQ;
    }

    public void setAirAvailabilityRQ(AirAvailabilityRQ airAvailabilityRQ) {
        this.airAvailabilityRQ = airAvailabilityRQ;
    }

    public AirShoppingRQ getAirShoppingRQ() {
        return airShoppingRQ;
    }

    /**
     * Setting a slot replaces whatever message it held before; passing null removes that element
     * from the written REQ.
     */
    public void setAirShoppingRQ(AirShoppingRQ airShoppingRQ) {
        this.airShoppingRQ = airShoppingRQ;
    }

    public FareRulesRQ getFareRulesRQ() {
        return fareRulesRQ;
    }

    public void setFareRulesRQ(FareRulesRQ fareRulesRQ) {
        this.fareRulesRQ = fareRulesRQ;
    }

    public FlightPriceRQ getFlightPriceRQ() {
        return flightPriceRQ;
    }

    public void setFlightPriceRQ(FlightPriceRQ flightPriceRQ) {
        this.flightPriceRQ = flightPriceRQ;
    }

    public PNRCreateRQ getPnrCreateRQ() {
        return pnrCreateRQ;
    }

    public void setPnrCreateRQ(PNRCreateRQ pnrCreateRQ) {
        this.pnrCreateRQ = pnrCreateRQ;
    }

    public PNRRetrieveRQ getPnrRetrieveRQ() {
        return pnrRetrieveRQ;
    }

    public void setPnrRetrieveRQ(PNRRetrieveRQ pnrRetrieveRQ) {
        this.pnrRetrieveRQ = pnrRetrieveRQ;
    }

    public PNRCancelRQ getPnrCancelRQ() {
        return pnrCancelRQ;
    }

    public void setPnrCancelRQ(PNRCancelRQ pnrCancelRQ) {
        this.pnrCancelRQ = pnrCancelRQ;
    }

    public TicketIssueRQ getTicketIssueRQ() {
        return ticketIssueRQ;
    }

    public void setTicketIssueRQ(TicketIssueRQ ticketIssueRQ) {
        this.ticketIssueRQ = ticketIssueRQ;
    }

    public TicketImageRQ getTicketImageRQ() {
        return ticketImageRQ;
    }

    public void setTicketImageRQ(TicketImageRQ ticketImageRQ) {
        this.ticketImageRQ = ticketImageRQ;
    }

    public TicketVoidRQ getTicketVoidRQ() {
        return ticketVoidRQ;
    }

    public void setTicketVoidRQ(TicketVoidRQ ticketVoidRQ) {
        this.ticketVoidRQ = ticketVoidRQ;
    }

    public PNRSplitRQ getPnrSplitRQ() {
        return pnrSplitRQ;
    }

    public void setPnrSplitRQ(PNRSplitRQ pnrSplitRQ) {
        this.pnrSplitRQ = pnrSplitRQ;
    }

    public PNRDeleteRQ getPnrDeleteRQ() {
        return pnrDeleteRQ;
    }

    public void setPnrDeleteRQ(PNRDeleteRQ pnrDeleteRQ) {
        this.pnrDeleteRQ = pnrDeleteRQ;
    }
}
