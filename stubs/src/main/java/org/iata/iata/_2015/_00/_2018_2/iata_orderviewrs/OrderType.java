/*
 * Stand-in of the IATA NDC 18.2 message class OrderType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No setter for OrderID here, unlike the generated class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderType", propOrder = {
    "orderItem",
    "orderID",
    "orderKeys"
})
public class OrderType {

    @XmlElement(name = "OrderItem")
    protected List<OrderItemType> orderItem;
    @XmlElement(name = "OrderID")
    protected String orderID;
    @XmlElement(name = "OrderKeys")
    protected List<Order1Type> orderKeys;

    public List<OrderItemType> getOrderItem() {
        if (orderItem == null) {
            orderItem = new ArrayList<>();
        }
        return this.orderItem;
    }

    public String getOrderID() {
        return orderID;
    }

    public List<Order1Type> getOrderKeys() {
        if (orderKeys == null) {
            orderKeys = new ArrayList<>();
        }
        return this.orderKeys;
    }
}
