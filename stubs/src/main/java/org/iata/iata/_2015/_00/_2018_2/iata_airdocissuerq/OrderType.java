/*
 * Stand-in of the IATA NDC 18.2 message class OrderType (IATA_AirDocIssueRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airdocissuerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The two scalar fields have setters but no getters here, unlike an xjc-generated JAXB class,
 * which has both.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderType", propOrder = {
    "orderID",
    "ownerCode",
    "paymentInfo"
})
public class OrderType {

    @XmlElement(name = "OrderID")
    protected IDType orderID;
    @XmlElement(name = "OwnerCode")
    protected String ownerCode;
    @XmlElement(name = "PaymentInfo")
    protected List<PaymentInfoType> paymentInfo;

    public void setOrderID(IDType value) {
        this.orderID = value;
    }

    public void setOwnerCode(String value) {
        this.ownerCode = value;
    }

    public List<PaymentInfoType> getPaymentInfo() {
        if (paymentInfo == null) {
            paymentInfo = new ArrayList<>();
        }
        return this.paymentInfo;
    }
}
