/*
 * Stand-in of the IATA NDC 18.2 message class IATAOrderViewRS (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only three root children are bound. When unmarshalling, JAXB by default skips any other child
 * element, which the generated class would keep.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "response",
    "error",
    "paymentInfo"
})
@XmlRootElement(name = "IATA_OrderViewRS")
public class IATAOrderViewRS {

    @XmlElement(name = "Response")
    protected ResponseType response;
    @XmlElement(name = "Error")
    protected List<ErrorType> error;
    @XmlElement(name = "PaymentInfo")
    protected PaymentInfoType paymentInfo;

    public ResponseType getResponse() {
        return response;
    }

    public List<ErrorType> getError() {
        if (error == null) {
            error = new ArrayList<>();
        }
        return this.error;
    }

    public PaymentInfoType getPaymentInfo() {
        return paymentInfo;
    }
}
