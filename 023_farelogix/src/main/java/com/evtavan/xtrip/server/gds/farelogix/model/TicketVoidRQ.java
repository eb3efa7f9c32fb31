/*
 * Request to void a ticket, identifying it by ticket number and record locator along with the
 * issuing agency and pseudo city code. Each field is a single child element written by XStream.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class TicketVoidRQ extends BaseFlxRequest {

    /**
     * The agency is written as an IATA element and the pseudo city code as PseudoCityCode.
     * TicketImageRQ uses Agency and CurrentPseudoCityCode for the same Java field names, so the
     * two requests are not interchangeable.
     */
    @XStreamAlias("IATA")
    private String agency;
    @XStreamAlias("PseudoCityCode")
    private String currentPseudoCityCode;
    @XStreamAlias("TicketNumber")
    private String ticketNumber;
    @XStreamAlias("RecordLocator")
    private String recordLocator;

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public String getCurrentPseudoCityCode() {
        return currentPseudoCityCode;
    }

    public void setCurrentPseudoCityCode(String currentPseudoCityCode) {
        this.currentPseudoCityCode = currentPseudoCityCode;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }
}
