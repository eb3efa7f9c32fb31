/*
 * Stand-in of the IATA NDC 18.2 message class IATAOrderCancelRQ (IATA_OrderCancelRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercancelrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the IATA_OrderCancelRQ root for JAXB; unlike the generated class, only request has a
 * getter, so the other fields are write-only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "request",
    "party",
    "payloadAttributes",
    "pointOfSale"
})
@XmlRootElement(name = "IATA_OrderCancelRQ")
public class IATAOrderCancelRQ {

    @XmlElement(name = "Request")
    protected RequestType request;
    @XmlElement(name = "Party")
    protected PartyType party;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    @XmlElement(name = "PointOfSale")
    protected PointofSaleType pointOfSale;

    public RequestType getRequest() {
        return request;
    }

    public void setRequest(RequestType value) {
        this.request = value;
    }

    public void setParty(PartyType value) {
        this.party = value;
    }

    public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
        this.payloadAttributes = value;
    }

    public void setPointOfSale(PointofSaleType value) {
        this.pointOfSale = value;
    }
}
