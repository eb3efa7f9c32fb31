/*
 * Stand-in of the IATA NDC 18.2 message class TicketDocInfoType (IATA_OrderCancelRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercancelrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketDocInfoType", propOrder = {
    "ticket"
})
public class TicketDocInfoType {

    @XmlElement(name = "Ticket")
    protected List<TicketType> ticket;

    public List<TicketType> getTicket() {
        if (ticket == null) {
            ticket = new ArrayList<>();
        }
        return this.ticket;
    }
}
