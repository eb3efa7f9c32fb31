/*
 * Stand-in of the IATA NDC 18.2 message class CreateTicketType (IATA_AirDocIssueRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airdocissuerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateTicketType", propOrder = {
    "order",
    "paxRefID"
})
public class CreateTicketType {

    @XmlElement(name = "Order")
    protected OrderType order;
    @XmlElement(name = "PaxRefID")
    protected IDType paxRefID;

    // Setters only here; the xjc-generated class also has getters.
    public void setOrder(OrderType value) {
        this.order = value;
    }

    public void setPaxRefID(IDType value) {
        this.paxRefID = value;
    }
}
