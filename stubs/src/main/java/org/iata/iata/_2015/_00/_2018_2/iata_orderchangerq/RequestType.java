/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Order and OrderChangeParameters have setters but no getters, unlike xjc-generated JAXB classes,
 * which give each single-valued field a getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "dataLists",
    "changeOrder",
    "order",
    "orderChangeParameters",
    "paymentInfo"
})
public class RequestType {

    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    @XmlElement(name = "ChangeOrder")
    protected ChangeOrderType changeOrder;
    @XmlElement(name = "Order")
    protected OrderType order;
    @XmlElement(name = "OrderChangeParameters")
    protected ResponseParametersType orderChangeParameters;
    @XmlElement(name = "PaymentInfo")
    protected List<PaymentInfoType> paymentInfo;

    public DataListsType getDataLists() {
        return dataLists;
    }

    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    public ChangeOrderType getChangeOrder() {
        return changeOrder;
    }

    public void setChangeOrder(ChangeOrderType value) {
        this.changeOrder = value;
    }

    public void setOrder(OrderType value) {
        this.order = value;
    }

    public void setOrderChangeParameters(ResponseParametersType value) {
        this.orderChangeParameters = value;
    }

    public List<PaymentInfoType> getPaymentInfo() {
        if (paymentInfo == null) {
            paymentInfo = new ArrayList<>();
        }
        return this.paymentInfo;
    }
}
