/*
 * Stand-in of the IATA NDC 18.2 message class SelectedOfferType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedOfferType", propOrder = {
    "offerRefID",
    "ownerCode",
    "selectedOfferItem",
    "shoppingResponseRefID",
    "totalOfferPriceAmount"
})
public class SelectedOfferType {

    @XmlElement(name = "OfferRefID")
    protected String offerRefID;
    @XmlElement(name = "OwnerCode")
    protected String ownerCode;
    @XmlElement(name = "SelectedOfferItem")
    protected List<SelectedOfferItemType> selectedOfferItem;
    @XmlElement(name = "ShoppingResponseRefID")
    protected String shoppingResponseRefID;
    @XmlElement(name = "TotalOfferPriceAmount")
    protected AmountType totalOfferPriceAmount;

    public void setOfferRefID(String value) {
        this.offerRefID = value;
    }

    public void setOwnerCode(String value) {
        this.ownerCode = value;
    }

    public List<SelectedOfferItemType> getSelectedOfferItem() {
        if (selectedOfferItem == null) {
            selectedOfferItem = new ArrayList<>();
        }
        return this.selectedOfferItem;
    }

    public void setShoppingResponseRefID(String value) {
        this.shoppingResponseRefID = value;
    }

    public void setTotalOfferPriceAmount(AmountType value) {
        this.totalOfferPriceAmount = value;
    }
}
