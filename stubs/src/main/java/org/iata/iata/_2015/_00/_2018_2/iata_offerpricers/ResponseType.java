/*
 * Stand-in of the IATA NDC 18.2 message class ResponseType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "pricedOffer",
    "dataLists"
})
public class ResponseType {

    @XmlElement(name = "PricedOffer")
    protected Offer1Type pricedOffer;
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;

    public Offer1Type getPricedOffer() {
        return pricedOffer;
    }

    public DataListsType getDataLists() {
        return dataLists;
    }
}
