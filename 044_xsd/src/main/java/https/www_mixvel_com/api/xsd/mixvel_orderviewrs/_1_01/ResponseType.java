/*
 * Maps the body of an order-view response: data lists, a mixed order and an external order, then
 * repeating payment functions, ticket documents, vouchers and warnings. The single children are
 * plain nullable fields with setters. The four repeating ones are lists created on the first
 * getter call and shared with the caller, so adding to a returned list is how entries get into the
 * output. JAXB fills all fields directly while unmarshalling.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderDataListsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaymentFunctionsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketDocInfoType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.VoucherType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the order in which elements are marshalled. So DataLists, when set, is written
 * before MixOrder and ExternalOrder, and Warning entries come last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "dataLists",
    "mixOrder",
    "externalOrder",
    "paymentFunctions",
    "ticketDocInfo",
    "vouchers",
    "warning"
})
public class ResponseType {

    @XmlElement(name = "DataLists")
    protected OrderDataListsType dataLists;
    @XmlElement(name = "MixOrder")
    protected MixOrderType mixOrder;
    // Holds at most one ExternalOrderType, which in turn carries its own list of external order
    // items.
    @XmlElement(name = "ExternalOrder")
    protected ExternalOrderType externalOrder;
    @XmlElement(name = "PaymentFunctions")
    protected List<PaymentFunctionsType> paymentFunctions;
    @XmlElement(name = "TicketDocInfo")
    protected List<TicketDocInfoType> ticketDocInfo;
    @XmlElement(name = "Vouchers")
    protected List<VoucherType> vouchers;
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    public OrderDataListsType getDataLists() {
        return dataLists;
    }

    public void setDataLists(OrderDataListsType value) {
        this.dataLists = value;
    }

    public MixOrderType getMixOrder() {
        return mixOrder;
    }

    public void setMixOrder(MixOrderType value) {
        this.mixOrder = value;
    }

    public ExternalOrderType getExternalOrder() {
        return externalOrder;
    }

    public void setExternalOrder(ExternalOrderType value) {
        this.externalOrder = value;
    }

    public List<PaymentFunctionsType> getPaymentFunctions() {
        if (paymentFunctions == null) {
            paymentFunctions = new ArrayList<PaymentFunctionsType>();
        }
        return this.paymentFunctions;
    }

    public List<TicketDocInfoType> getTicketDocInfo() {
        // Calling any list getter on a response that was read without that element returns an
        // empty list rather than null. The field then holds that empty list, which marshals to no
        // elements.
        if (ticketDocInfo == null) {
            ticketDocInfo = new ArrayList<TicketDocInfoType>();
        }
        return this.ticketDocInfo;
    }

    public List<VoucherType> getVouchers() {
        if (vouchers == null) {
            vouchers = new ArrayList<VoucherType>();
        }
        return this.vouchers;
    }

    public List<WarningType> getWarning() {
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
