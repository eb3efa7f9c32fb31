package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a ticket number
 * of a ticket (the first is its own).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConjunctiveTicketType {

    private String ticketNumber;

    public String getTicketNumber() {
        return ticketNumber;
    }
}
