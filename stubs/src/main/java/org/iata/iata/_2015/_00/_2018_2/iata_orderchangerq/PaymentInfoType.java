/*
 * Stand-in of the IATA NDC 18.2 message class PaymentInfoType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This stub has only setters; xjc-generated JAXB classes also give each field a getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInfoType", propOrder = {
    "amount",
    "paymentInfoID",
    "paymentMethod",
    "typeCode"
})
public class PaymentInfoType {

    @XmlElement(name = "Amount")
    protected AmountType amount;
    @XmlElement(name = "PaymentInfoID")
    protected String paymentInfoID;
    @XmlElement(name = "PaymentMethod")
    protected PaymentMethodType paymentMethod;
    @XmlElement(name = "TypeCode")
    protected String typeCode;

    public void setAmount(AmountType value) {
        this.amount = value;
    }

    public void setPaymentInfoID(String value) {
        this.paymentInfoID = value;
    }

    public void setPaymentMethod(PaymentMethodType value) {
        this.paymentMethod = value;
    }

    public void setTypeCode(String value) {
        this.typeCode = value;
    }
}
