/*
 * Stand-in of the IATA NDC 18.2 message class CreateOrderItemType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateOrderItemType", propOrder = {
    "offerItemID",
    "ownerCode",
    "offerItemType"
})
public class CreateOrderItemType {

    // Unlike the generated class, offer item ID and owner code have setters but no getters here.
    @XmlElement(name = "OfferItemID")
    protected String offerItemID;
    @XmlElement(name = "OwnerCode")
    protected String ownerCode;
    @XmlElement(name = "OfferItemType")
    protected OfferItemTypeType offerItemType;

    public void setOfferItemID(String value) {
        this.offerItemID = value;
    }

    public void setOwnerCode(String value) {
        this.ownerCode = value;
    }

    public OfferItemTypeType getOfferItemType() {
        return offerItemType;
    }

    public void setOfferItemType(OfferItemTypeType value) {
        this.offerItemType = value;
    }
}
