/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_OrderCancelRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercancelrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the generated class, only the order list is readable; cancel processing and expected
 * refund have setters alone.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "order",
    "orderCancelProcessing",
    "expectedRefundAmount"
})
public class RequestType {

    @XmlElement(name = "Order")
    protected List<OrderType> order;
    @XmlElement(name = "OrderCancelProcessing")
    protected ResponseParametersType orderCancelProcessing;
    @XmlElement(name = "ExpectedRefundAmount")
    protected PriceType expectedRefundAmount;

    public List<OrderType> getOrder() {
        if (order == null) {
            order = new ArrayList<>();
        }
        return this.order;
    }

    public void setOrderCancelProcessing(ResponseParametersType value) {
        this.orderCancelProcessing = value;
    }

    public void setExpectedRefundAmount(PriceType value) {
        this.expectedRefundAmount = value;
    }
}
