/*
 * Stand-in of the IATA NDC 18.2 message class PartyType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyType", propOrder = {
    "sender"
})
public class PartyType {

    @XmlElement(name = "Sender")
    protected SenderType sender;

    public void setSender(SenderType value) {
        this.sender = value;
    }
}
