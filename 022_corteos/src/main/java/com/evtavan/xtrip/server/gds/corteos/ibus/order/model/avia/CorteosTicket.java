package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * A ticket of an itinerary: its number (the airline's three digits and those of the blank), the
 * date it was issued, the endorsement, and the keys of its passenger and of its fare mask.
 */
public class CorteosTicket {
    private String ticketNumber;
    private Date ticketingDate;
    private String endorsement;
    private String passengerKey;
    private String maskKey;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public Date getTicketingDate() {
        return ticketingDate;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public String getMaskKey() {
        return maskKey;
    }

    /**
     * Only the keys of the passenger and the mask are stored. Nothing here checks that a passenger
     * or mask of that key exists in the itinerary.
     */
    void fromXML(Element elm) throws Exception {
        ticketNumber = CorteosModelHelper.readString(elm, "@TicketNumber");
        ticketingDate = CorteosModelHelper.readDateTime(elm, "@TicketingDate");
        // Unlike the other values, the endorsement is a child element and not an attribute.
        endorsement = CorteosModelHelper.readString(elm, "Endorsement");
        passengerKey = CorteosModelHelper.readString(elm, "@PassengerKey");
        maskKey = CorteosModelHelper.readString(elm, "@MaskKey");
    }
}
