package https.www_mixvel_com.api.xsd.mixvel._1_01;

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
 * Elements are written in propOrder sequence; the required ones here are OrderItemID, OwnerCode,
 * Price and Service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItemType", propOrder = {
    "commission",
    "creationDateTime",
    "fareDetail",
    "orderInstruction",
    "orderItemID",
    "ownerCode",
    "paymentTimeLimitDateTime",
    "price",
    "remark",
    "service",
    "statusCode"
})
public class OrderItemType {

    // Every list getter in this class creates and keeps an empty list on first access and returns
    // it live, never null.
    @XmlElement(name = "Commission")
    protected List<CommissionType> commission;
    // Bound as xsd:dateTime; the calendar may carry or omit a time zone, and is written as given.
    @XmlElement(name = "CreationDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creationDateTime;
    @XmlElement(name = "FareDetail")
    protected List<FareDetailType> fareDetail;
    @XmlElement(name = "OrderInstruction")
    protected OrderInstructionType orderInstruction;
    // Whitespace is collapsed when read, so IDs compare equal after trimming.
    @XmlElement(name = "OrderItemID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderItemID;
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    // Optional; null means no payment deadline element is written.
    @XmlElement(name = "PaymentTimeLimitDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar paymentTimeLimitDateTime;
    @XmlElement(name = "Price", required = true)
    protected PriceType price;
    @XmlElement(name = "Remark")
    protected List<OfferRemarkType> remark;
    // Required to hold at least one service by the schema, though an empty list is accepted here
    // and writes nothing.
    @XmlElement(name = "Service", required = true)
    protected List<OrderServiceType> service;
    // Optional enum; an unknown text value cannot be bound to it.
    @XmlElement(name = "StatusCode")
    protected OrderItemStatusCodeType statusCode;

    
    public List<CommissionType> getCommission() {
        if (commission == null) {
            commission = new ArrayList<>();
        }
        return this.commission;
    }

    
    public XMLGregorianCalendar getCreationDateTime() {
        return creationDateTime;
    }

    
    public void setCreationDateTime(XMLGregorianCalendar value) {
        this.creationDateTime = value;
    }

    
    public List<FareDetailType> getFareDetail() {
        if (fareDetail == null) {
            fareDetail = new ArrayList<>();
        }
        return this.fareDetail;
    }

    /**
     * Gets the value of the orderInstruction property.
     * 
     * @return
     *     possible object is
     *     {@link OrderInstructionType }
     *     
     */
    public OrderInstructionType getOrderInstruction() {
        return orderInstruction;
    }

    /**
     * Sets the value of the orderInstruction property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderInstructionType }
     *     
     */
    public void setOrderInstruction(OrderInstructionType value) {
        this.orderInstruction = value;
    }

    /**
     * Gets the value of the orderItemID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderItemID() {
        return orderItemID;
    }

    /**
     * Sets the value of the orderItemID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderItemID(String value) {
        this.orderItemID = value;
    }

    /**
     * Gets the value of the ownerCode property.
     * 
     * @return
     *     possible object is
     *     {@link OwnerCodeType }
     *     
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link OwnerCodeType }
     *     
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    /**
     * Gets the value of the paymentTimeLimitDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPaymentTimeLimitDateTime() {
        return paymentTimeLimitDateTime;
    }

    /**
     * Sets the value of the paymentTimeLimitDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPaymentTimeLimitDateTime(XMLGregorianCalendar value) {
        this.paymentTimeLimitDateTime = value;
    }

    /**
     * Gets the value of the price property.
     * 
     * @return
     *     possible object is
     *     {@link PriceType }
     *     
     */
    public PriceType getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     * 
     * @param value
     *     allowed object is
     *     {@link PriceType }
     *     
     */
    public void setPrice(PriceType value) {
        this.price = value;
    }

    /**
     * Gets the value of the remark property.
     * 
     * @return
     *     possible object is
     *     {@link OfferRemarkType }
     *     
     */
    public List<OfferRemarkType> getRemark() {
        if (remark == null) {
            remark = new ArrayList<>();
        }
        return this.remark;
    }

    
    public List<OrderServiceType> getService() {
        if (service == null) {
            service = new ArrayList<>();
        }
        return this.service;
    }

    
    public OrderItemStatusCodeType getStatusCode() {
        return statusCode;
    }

    
    public void setStatusCode(OrderItemStatusCodeType value) {
        this.statusCode = value;
    }

}
