/*
 * Stand-in of the IATA NDC 18.2 message class DeleteOrderItemType (IATA_OrderReshopRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOrderItemType", propOrder = {
    "orderItemRefID"
})
public class DeleteOrderItemType {

    @XmlElement(name = "OrderItemRefID")
    protected String orderItemRefID;

    public void setOrderItemRefID(String value) {
        this.orderItemRefID = value;
    }
}
