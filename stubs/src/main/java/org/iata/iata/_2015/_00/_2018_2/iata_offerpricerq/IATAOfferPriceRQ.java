/*
 * Stand-in of the IATA NDC 18.2 message class IATAOfferPriceRQ (IATA_OfferPriceRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "party",
    "payloadAttributes",
    "pointOfSale",
    "request"
})
@XmlRootElement(name = "IATA_OfferPriceRQ")
public class IATAOfferPriceRQ {

    @XmlElement(name = "Party")
    protected PartyType party;
    @XmlElement(name = "PayloadAttributes")
    protected IATAPayloadStandardAttributesType payloadAttributes;
    @XmlElement(name = "PointOfSale")
    protected POSType pointOfSale;
    @XmlElement(name = "Request")
    protected RequestType request;

    // These fields have setters only; the JAXB-generated class also gives getters, so a read-back
    // needs the real class.
    public void setParty(PartyType value) {
        this.party = value;
    }

    public void setPayloadAttributes(IATAPayloadStandardAttributesType value) {
        this.payloadAttributes = value;
    }

    public void setPointOfSale(POSType value) {
        this.pointOfSale = value;
    }

    public void setRequest(RequestType value) {
        this.request = value;
    }
}
