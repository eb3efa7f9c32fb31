/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "createOrder",
    "dataLists",
    "paymentInfo"
})
public class RequestType {

    @XmlElement(name = "CreateOrder")
    protected CreateOrderType createOrder;
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    @XmlElement(name = "PaymentInfo")
    protected List<PaymentInfoType> paymentInfo;

    public CreateOrderType getCreateOrder() {
        return createOrder;
    }

    public void setCreateOrder(CreateOrderType value) {
        this.createOrder = value;
    }

    public DataListsType getDataLists() {
        return dataLists;
    }

    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    public List<PaymentInfoType> getPaymentInfo() {
        if (paymentInfo == null) {
            paymentInfo = new ArrayList<>();
        }
        return this.paymentInfo;
    }
}
