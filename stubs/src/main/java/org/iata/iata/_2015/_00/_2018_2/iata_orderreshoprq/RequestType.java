/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_OrderReshopRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "orderRefID",
    "reshopParameters",
    "updateOrder"
})
public class RequestType {

    @XmlElement(name = "OrderRefID")
    protected String orderRefID;
    @XmlElement(name = "ReshopParameters")
    protected ResponseParametersType reshopParameters;
    @XmlElement(name = "UpdateOrder")
    protected UpdateOrderType updateOrder;

    // This stub has only setters here, while a JAXB class generated by xjc also has a getter for
    // each property.
    public void setOrderRefID(String value) {
        this.orderRefID = value;
    }

    public void setReshopParameters(ResponseParametersType value) {
        this.reshopParameters = value;
    }

    public void setUpdateOrder(UpdateOrderType value) {
        this.updateOrder = value;
    }
}
