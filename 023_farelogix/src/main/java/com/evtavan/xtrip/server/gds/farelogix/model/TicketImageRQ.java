/*
 * Request for the images of one or more issued tickets. It carries the agency, the current pseudo
 * city code and the ticket numbers, all written by XStream from the field annotations.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class TicketImageRQ extends BaseFlxRequest{

    @XStreamAlias("Agency")
    private String agency;
    @XStreamAlias("CurrentPseudoCityCode")
    private String currentPseudoCityCode;
    /**
     * Each number becomes its own TicketNumber element directly under the request. Add numbers
     * through getTicketNumbers, which creates the list on first use.
     */
    @XStreamImplicit(itemFieldName = "TicketNumber")
    private List<String> ticketNumbers;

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

    public List<String> getTicketNumbers() {
        if (ticketNumbers == null) {
            ticketNumbers = new ArrayList<>();
        }
        return ticketNumbers;
    }
}
