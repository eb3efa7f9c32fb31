/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_OfferPriceRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "dataLists",
    "pricedOffer"
})
public class RequestType {

    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    @XmlElement(name = "PricedOffer")
    protected PricedOfferType pricedOffer;

    // No getDataLists or getPricedOffer here, unlike the JAXB-generated class.
    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    public void setPricedOffer(PricedOfferType value) {
        this.pricedOffer = value;
    }
}
