/*
 * Stand-in of the IATA NDC 18.2 message class UpdateOrderItemType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateOrderItemType", propOrder = {
    "acceptOffer",
    "deleteOrderItem"
})
public class UpdateOrderItemType {

    @XmlElement(name = "AcceptOffer")
    protected AcceptOfferType acceptOffer;
    @XmlElement(name = "DeleteOrderItem")
    protected DeleteOrderItemType deleteOrderItem;

    public AcceptOfferType getAcceptOffer() {
        return acceptOffer;
    }

    public void setAcceptOffer(AcceptOfferType value) {
        this.acceptOffer = value;
    }

    public void setDeleteOrderItem(DeleteOrderItemType value) {
        this.deleteOrderItem = value;
    }
}
