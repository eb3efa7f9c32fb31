/*
 * Stand-in of the IATA NDC 18.2 message class PaymentInfoType (IATA_AirDocIssueRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airdocissuerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike an xjc-generated JAXB class, this stub has only setters, so none of these four fields can
 * be read back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInfoType", propOrder = {
    "amount",
    "orderRefID",
    "paymentMethod",
    "typeCode"
})
public class PaymentInfoType {

    @XmlElement(name = "Amount")
    protected AmountType amount;
    @XmlElement(name = "OrderRefID")
    protected IDType orderRefID;
    @XmlElement(name = "PaymentMethod")
    protected PaymentMethodType paymentMethod;
    @XmlElement(name = "TypeCode")
    protected String typeCode;

    public void setAmount(AmountType value) {
        this.amount = value;
    }

    public void setOrderRefID(IDType value) {
        this.orderRefID = value;
    }

    public void setPaymentMethod(PaymentMethodType value) {
        this.paymentMethod = value;
    }

    public void setTypeCode(String value) {
        this.typeCode = value;
    }
}
