/*
 * Stand-in of the IATA NDC 18.2 message class IATAAirDocIssueRQ (IATA_AirDocIssueRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airdocissuerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike an xjc-generated JAXB class, this stub has setters but no getters, so these fields can be
 * set but not read back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "party",
    "payloadAttributes",
    "request"
})
@XmlRootElement(name = "IATA_AirDocIssueRQ")
public class IATAAirDocIssueRQ {

    @XmlElement(name = "Party")
    protected PartyType party;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    @XmlElement(name = "Request")
    protected RequestType request;

    public void setParty(PartyType value) {
        this.party = value;
    }

    public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
        this.payloadAttributes = value;
    }

    public void setRequest(RequestType value) {
        this.request = value;
    }
}
