/*
 * Stand-in of the IATA NDC 18.2 message class DeleteOrderItemType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOrderItemType", propOrder = {
    "differentialAmountDue",
    "orderItemRefID"
})
public class DeleteOrderItemType {

    @XmlElement(name = "DifferentialAmountDue")
    protected DifferentialAmountDueType differentialAmountDue;
    @XmlElement(name = "OrderItemRefID")
    protected String orderItemRefID;

    // This stub has only getters here, while an xjc-generated class also has a setter for each
    // property.
    public DifferentialAmountDueType getDifferentialAmountDue() {
        return differentialAmountDue;
    }

    public String getOrderItemRefID() {
        return orderItemRefID;
    }
}
