/*
 * Stand-in of the IATA NDC 18.2 message class ResponseType (IATA_OrderCancelRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercancelrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "ticketDocInfo"
})
public class ResponseType {

    @XmlElement(name = "TicketDocInfo")
    protected List<TicketDocInfoType> ticketDocInfo;

    public List<TicketDocInfoType> getTicketDocInfo() {
        if (ticketDocInfo == null) {
            ticketDocInfo = new ArrayList<>();
        }
        return this.ticketDocInfo;
    }
}
