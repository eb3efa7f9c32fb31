/*
 * Maps the ChangeOrderType element, which carries optional slots, one per kind of order change,
 * such as rebooking, refunding or splitting an order. Each slot is either a separately defined
 * type or a nested static class for an anonymous element. JAXB fills the fields on unmarshal and
 * writes the non-null ones back in propOrder sequence. Nothing in the Java code limits how many
 * slots are set at once, so a request with several changes marshals them all. The nested classes
 * hold identifiers as whitespace-collapsed tokens and expose repeating elements through lazily
 * created live lists.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the element order in marshalled XML, so it must keep matching the schema's
 * sequence; reordering these names changes the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeOrderType", propOrder = {
        "changeTimelimit",
        "exchangePaxSegment",
        "rebookOrder",
        "recoveryOrder",
        "refundPaxSegment",
        "releaseSeats",
        "updateOrderItem",
        "updatePax",
        "splitOrder",
        "upgradeOrder"
})
public class ChangeOrderType {

    // Every slot is optional. A null field is left out of the marshalled XML, and it stays null
    // after unmarshalling when its element is absent.
    @XmlElement(name = "ChangeTimelimit")
    protected ChangeTimelimit changeTimelimit;
    @XmlElement(name = "ExchangePaxSegment")
    protected ExchangePaxSegmentType exchangePaxSegment;
    @XmlElement(name = "RebookOrder")
    protected RebookOrder rebookOrder;
    @XmlElement(name = "RecoveryOrder")
    protected RecoveryOrder recoveryOrder;
    @XmlElement(name = "RefundPaxSegment")
    protected RefundPaxSegmentType refundPaxSegment;
    @XmlElement(name = "ReleaseSeats")
    protected ReleaseSeats releaseSeats;
    @XmlElement(name = "UpdateOrderItem")
    protected UpdateOrderItemType updateOrderItem;
    @XmlElement(name = "UpdatePax")
    protected UpdatePaxType updatePax;
    @XmlElement(name = "SplitOrder")
    protected SplitOrder splitOrder;
    @XmlElement(name = "UpgradeOrder")
    protected UpgradeOrder upgradeOrder;


    public ChangeTimelimit getChangeTimelimit() {
        return changeTimelimit;
    }


    public void setChangeTimelimit(ChangeTimelimit value) {
        this.changeTimelimit = value;
    }


    public ExchangePaxSegmentType getExchangePaxSegment() {
        return exchangePaxSegment;
    }


    public void setExchangePaxSegment(ExchangePaxSegmentType value) {
        this.exchangePaxSegment = value;
    }


    public RebookOrder getRebookOrder() {
        return rebookOrder;
    }


    public void setRebookOrder(RebookOrder value) {
        this.rebookOrder = value;
    }


    public RecoveryOrder getRecoveryOrder() {
        return recoveryOrder;
    }


    public void setRecoveryOrder(RecoveryOrder value) {
        this.recoveryOrder = value;
    }


    public RefundPaxSegmentType getRefundPaxSegment() {
        return refundPaxSegment;
    }


    public void setRefundPaxSegment(RefundPaxSegmentType value) {
        this.refundPaxSegment = value;
    }


    public ReleaseSeats getReleaseSeats() {
        return releaseSeats;
    }


    public void setReleaseSeats(ReleaseSeats value) {
        this.releaseSeats = value;
    }


    public UpdateOrderItemType getUpdateOrderItem() {
        return updateOrderItem;
    }


    public void setUpdateOrderItem(UpdateOrderItemType value) {
        this.updateOrderItem = value;
    }


    public UpdatePaxType getUpdatePax() {
        return updatePax;
    }


    public void setUpdatePax(UpdatePaxType value) {
        this.updatePax = value;
    }


    public SplitOrder getSplitOrder() {
        return splitOrder;
    }


    public void setSplitOrder(SplitOrder value) {
        this.splitOrder = value;
    }


    public UpgradeOrder getUpgradeOrder() {
        return upgradeOrder;
    }


    public void setUpgradeOrder(UpgradeOrder value) {
        this.upgradeOrder = value;
    }


    // Anonymous type for ChangeTimelimit that pairs an order reference with a payment deadline.
    // Both elements are marked required for the schema only; the setters accept null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "orderRefID",
            "paymentTimeLimitDateTime"
    })
    public static class ChangeTimelimit {

        // CollapsedStringAdapter trims the token and squeezes inner whitespace runs when reading
        // XML, so "  ORD   7 " arrives as "ORD 7". Values written out are passed through
        // unchanged.
        @XmlElement(name = "OrderRefID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String orderRefID;
        // Held as an XMLGregorianCalendar so the xs:dateTime lexical form, including a time zone
        // offset or its absence, is kept without conversion to local time.
        @XmlElement(name = "PaymentTimeLimitDateTime", required = true)
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar paymentTimeLimitDateTime;


        public String getOrderRefID() {
            return orderRefID;
        }


        public void setOrderRefID(String value) {
            this.orderRefID = value;
        }


        public XMLGregorianCalendar getPaymentTimeLimitDateTime() {
            return paymentTimeLimitDateTime;
        }


        public void setPaymentTimeLimitDateTime(XMLGregorianCalendar value) {
            this.paymentTimeLimitDateTime = value;
        }

    }


    // Anonymous type for RebookOrder: one order reference plus a list of service offers. propOrder
    // places the ServiceOffer elements before OrderRefID in the output.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "serviceOffer",
            "orderRefID"
    })
    public static class RebookOrder {

        @XmlElement(name = "ServiceOffer", required = true)
        protected List<ServiceOffer> serviceOffer;
        @XmlElement(name = "OrderRefID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String orderRefID;


        // Lazily creates and returns the live list; offers are added to it directly because no
        // setter exists. The list is required in the schema, yet an empty list marshals to no
        // ServiceOffer elements without error.
        public List<ServiceOffer> getServiceOffer() {
            if (serviceOffer == null) {
                serviceOffer = new ArrayList<>();
            }
            return this.serviceOffer;
        }


        public String getOrderRefID() {
            return orderRefID;
        }


        public void setOrderRefID(String value) {
            this.orderRefID = value;
        }


        // Wraps a single offer reference so that each ServiceOffer element in the list carries its
        // own OfferRefID.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "offerRefID"
        })
        public static class ServiceOffer {

            @XmlElement(name = "OfferRefID", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlSchemaType(name = "token")
            protected String offerRefID;


            public String getOfferRefID() {
                return offerRefID;
            }


            public void setOfferRefID(String value) {
                this.offerRefID = value;
            }

        }

    }


    // Anonymous type for RecoveryOrder, identified only by the order reference.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "orderRefID"
    })
    public static class RecoveryOrder {

        @XmlElement(name = "OrderRefID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String orderRefID;


        public String getOrderRefID() {
            return orderRefID;
        }


        public void setOrderRefID(String value) {
            this.orderRefID = value;
        }

    }


    // Anonymous type for ReleaseSeats. The order ID is required, while the passenger-segment
    // references may be empty; note that it uses OrderID rather than OrderRefID.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "orderID",
            "paxSegmentRefID"
    })
    public static class ReleaseSeats {

        @XmlElement(name = "OrderID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String orderID;
        // The adapter is applied to each string in the list, so every PaxSegmentRefID is collapsed
        // on its own when read.
        @XmlElement(name = "PaxSegmentRefID")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected List<String> paxSegmentRefID;


        public String getOrderID() {
            return orderID;
        }


        public void setOrderID(String value) {
            this.orderID = value;
        }


        // Returns the live list, created on first access. An empty list writes no PaxSegmentRefID
        // elements.
        public List<String> getPaxSegmentRefID() {
            if (paxSegmentRefID == null) {
                paxSegmentRefID = new ArrayList<>();
            }
            return this.paxSegmentRefID;
        }

    }


    // Anonymous type for SplitOrder: the order ID plus the passenger references, each held as a
    // collapsed token.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "orderID",
            "paxRefID"
    })
    public static class SplitOrder {

        @XmlElement(name = "OrderID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String orderID;
        @XmlElement(name = "PaxRefID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected List<String> paxRefID;


        public String getOrderID() {
            return orderID;
        }


        public void setOrderID(String value) {
            this.orderID = value;
        }


        // Lazily created live list. It is marked required, yet neither this getter nor marshalling
        // checks that it holds any entry.
        public List<String> getPaxRefID() {
            if (paxRefID == null) {
                paxRefID = new ArrayList<>();
            }
            return this.paxRefID;
        }

    }


    // Anonymous type for UpgradeOrder, which carries only one offer reference.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "offerRefID"
    })
    public static class UpgradeOrder {

        @XmlElement(name = "OfferRefID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String offerRefID;


        public String getOfferRefID() {
            return offerRefID;
        }


        public void setOfferRefID(String value) {
            this.offerRefID = value;
        }

    }

}
