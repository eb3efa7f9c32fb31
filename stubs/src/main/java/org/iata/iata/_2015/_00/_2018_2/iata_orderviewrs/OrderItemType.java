/*
 * Stand-in of the IATA NDC 18.2 message class OrderItemType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * There are getters only, so these objects can only be filled by unmarshalling. The xjc-generated
 * class also has setters for its single-valued fields and binds elements that this stub silently
 * drops.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItemType", propOrder = {
    "orderItemID",
    "service",
    "price",
    "fareDetail",
    "ownerCode",
    "paymentTimeLimitDateTime"
})
public class OrderItemType {

    @XmlElement(name = "OrderItemID")
    protected String orderItemID;
    @XmlElement(name = "Service")
    protected List<ServiceType> service;
    @XmlElement(name = "Price")
    protected PriceType price;
    @XmlElement(name = "FareDetail")
    protected List<FareDetailType> fareDetail;
    @XmlElement(name = "OwnerCode")
    protected String ownerCode;
    @XmlElement(name = "PaymentTimeLimitDateTime")
    protected XMLGregorianCalendar paymentTimeLimitDateTime;

    public String getOrderItemID() {
        return orderItemID;
    }

    public List<ServiceType> getService() {
        if (service == null) {
            service = new ArrayList<>();
        }
        return this.service;
    }

    public PriceType getPrice() {
        return price;
    }

    public List<FareDetailType> getFareDetail() {
        if (fareDetail == null) {
            fareDetail = new ArrayList<>();
        }
        return this.fareDetail;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public XMLGregorianCalendar getPaymentTimeLimitDateTime() {
        return paymentTimeLimitDateTime;
    }
}
