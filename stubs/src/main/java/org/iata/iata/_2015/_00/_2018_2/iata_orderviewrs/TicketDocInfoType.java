/*
 * Stand-in of the IATA NDC 18.2 message class TicketDocInfoType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getters only; xjc-generated classes also have setters for the non-list fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketDocInfoType", propOrder = {
    "ticket",
    "penalty",
    "fareDetail",
    "bookingAgency",
    "endorsementText",
    "paxRefID"
})
public class TicketDocInfoType {

    @XmlElement(name = "Ticket")
    protected List<TicketType> ticket;
    @XmlElement(name = "Penalty")
    protected List<PenaltyType> penalty;
    @XmlElement(name = "FareDetail")
    protected FareDetailType fareDetail;
    @XmlElement(name = "BookingAgency")
    protected BookingAgencyType bookingAgency;
    @XmlElement(name = "EndorsementText")
    protected String endorsementText;
    @XmlElement(name = "PaxRefID")
    protected String paxRefID;

    public List<TicketType> getTicket() {
        if (ticket == null) {
            ticket = new ArrayList<>();
        }
        return this.ticket;
    }

    public List<PenaltyType> getPenalty() {
        if (penalty == null) {
            penalty = new ArrayList<>();
        }
        return this.penalty;
    }

    public FareDetailType getFareDetail() {
        return fareDetail;
    }

    public BookingAgencyType getBookingAgency() {
        return bookingAgency;
    }

    public String getEndorsementText() {
        return endorsementText;
    }

    public String getPaxRefID() {
        return paxRefID;
    }
}
