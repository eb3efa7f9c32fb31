/*
 * Stand-in of the IATA NDC 18.2 message class OrderType (IATA_OrderRetrieveRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderretrieverq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderType", propOrder = {
    "orderID",
    "ownerCode"
})
public class OrderType {

    @XmlElement(name = "OrderID")
    protected String orderID;
    @XmlElement(name = "OwnerCode")
    protected String ownerCode;

    public void setOrderID(String value) {
        this.orderID = value;
    }

    public void setOwnerCode(String value) {
        this.ownerCode = value;
    }
}
