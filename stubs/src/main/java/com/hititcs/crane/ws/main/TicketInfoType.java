package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the tickets of a
 * booking.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TicketInfoType {

    private List<TicketItemType> ticketItemList;

    public List<TicketItemType> getTicketItemList() {
        if (ticketItemList == null) {
            ticketItemList = new ArrayList<>();
        }
        return ticketItemList;
    }
}
