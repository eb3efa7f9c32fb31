/*
 * Stand-in of the IATA NDC 18.2 message class Offer1Type (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Offer1Type", propOrder = {
    "deleteOrderItem",
    "offerID",
    "ownerCode",
    "offerExpirationDateTime",
    "totalPrice",
    "addOfferItem"
})
public class Offer1Type {

    @XmlElement(name = "DeleteOrderItem")
    protected List<DeleteOrderItemType> deleteOrderItem;
    @XmlElement(name = "OfferID")
    protected String offerID;
    @XmlElement(name = "OwnerCode")
    protected String ownerCode;
    @XmlElement(name = "OfferExpirationDateTime")
    protected XMLGregorianCalendar offerExpirationDateTime;
    @XmlElement(name = "TotalPrice")
    protected PriceType totalPrice;
    @XmlElement(name = "AddOfferItem")
    protected List<OfferItemType> addOfferItem;

    public List<DeleteOrderItemType> getDeleteOrderItem() {
        if (deleteOrderItem == null) {
            deleteOrderItem = new ArrayList<>();
        }
        return this.deleteOrderItem;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public XMLGregorianCalendar getOfferExpirationDateTime() {
        return offerExpirationDateTime;
    }

    public PriceType getTotalPrice() {
        return totalPrice;
    }

    public List<OfferItemType> getAddOfferItem() {
        if (addOfferItem == null) {
            addOfferItem = new ArrayList<>();
        }
        return this.addOfferItem;
    }
}
