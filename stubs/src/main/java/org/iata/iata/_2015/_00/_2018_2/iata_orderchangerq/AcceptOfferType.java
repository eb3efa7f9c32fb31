/*
 * Stand-in of the IATA NDC 18.2 message class AcceptOfferType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcceptOfferType", propOrder = {
    "selectedOffer",
    "createOrderItem"
})
public class AcceptOfferType {

    @XmlElement(name = "SelectedOffer")
    protected List<SelectedOfferType> selectedOffer;
    @XmlElement(name = "CreateOrderItem")
    protected List<CreateOrderItemType> createOrderItem;

    public List<SelectedOfferType> getSelectedOffer() {
        if (selectedOffer == null) {
            selectedOffer = new ArrayList<>();
        }
        return this.selectedOffer;
    }

    public List<CreateOrderItemType> getCreateOrderItem() {
        if (createOrderItem == null) {
            createOrderItem = new ArrayList<>();
        }
        return this.createOrderItem;
    }
}
