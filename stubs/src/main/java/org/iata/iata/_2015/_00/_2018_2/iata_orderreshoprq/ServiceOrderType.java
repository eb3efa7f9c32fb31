/*
 * Stand-in of the IATA NDC 18.2 message class ServiceOrderType (IATA_OrderReshopRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceOrderType", propOrder = {
    "deleteOrderItem",
    "addOfferItems"
})
public class ServiceOrderType {

    @XmlElement(name = "DeleteOrderItem")
    protected List<DeleteOrderItemType> deleteOrderItem;
    @XmlElement(name = "AddOfferItems")
    protected AddOfferItemsType addOfferItems;

    public List<DeleteOrderItemType> getDeleteOrderItem() {
        if (deleteOrderItem == null) {
            deleteOrderItem = new ArrayList<>();
        }
        return this.deleteOrderItem;
    }

    // This stub has only a setter for addOfferItems, while an xjc-generated class also has its
    // getter.
    public void setAddOfferItems(AddOfferItemsType value) {
        this.addOfferItems = value;
    }
}
