/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_AirDocIssueRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airdocissuerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "createTicket"
})
public class RequestType {

    @XmlElement(name = "CreateTicket")
    protected List<CreateTicketType> createTicket;

    public List<CreateTicketType> getCreateTicket() {
        if (createTicket == null) {
            createTicket = new ArrayList<>();
        }
        return this.createTicket;
    }
}
