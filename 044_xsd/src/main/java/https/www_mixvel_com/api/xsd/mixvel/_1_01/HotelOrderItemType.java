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

/**
 * <p>Java class for HotelOrderItemType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelOrderItemType", propOrder = {
    "extraInformation",
    "freeRemark",
    "orderItemID",
    "period",
    "policies",
    "priceDetails",
    "providerBookingInfo",
    "roomList",
    "statusCode"
})
public class HotelOrderItemType {

    // Element order on output follows propOrder, which here is alphabetical rather than by
    // importance.
    @XmlElement(name = "ExtraInformation")
    protected List<ExtraInformationType> extraInformation;
    @XmlElement(name = "FreeRemark")
    protected String freeRemark;
    // Collapsed as a schema token on unmarshal, so surrounding and repeated spaces in the ID are
    // removed.
    @XmlElement(name = "OrderItemID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderItemID;
    // Period, PriceDetails and RoomList are required in the schema, but the fields are null until
    // set; the setters do not check.
    @XmlElement(name = "Period", required = true)
    protected CheckInCheckOutType period;
    @XmlElement(name = "Policies")
    protected HotelOrderPoliciesType policies;
    @XmlElement(name = "PriceDetails", required = true)
    protected PriceDetailsType priceDetails;
    @XmlElement(name = "ProviderBookingInfo")
    protected HotelProviderBookingInfoType providerBookingInfo;
    @XmlElement(name = "RoomList", required = true)
    protected OrderItemRoomListType roomList;
    // Optional; null means no status element, which is distinct from UNKNOWN.
    @XmlElement(name = "StatusCode")
    protected HotelConfirmationStatusType statusCode;

    /**
     * Gets the value of the extraInformation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extraInformation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtraInformation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExtraInformationType }
     * 
     * 
     */
    public List<ExtraInformationType> getExtraInformation() {
        // Lazily created, so callers always receive a list, possibly empty.
        if (extraInformation == null) {
            extraInformation = new ArrayList<ExtraInformationType>();
        }
        return this.extraInformation;
    }

    /**
     * Gets the value of the freeRemark property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFreeRemark() {
        return freeRemark;
    }

    /**
     * Sets the value of the freeRemark property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFreeRemark(String value) {
        this.freeRemark = value;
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
        // Stored as given; whitespace collapsing happens only when reading XML.
        this.orderItemID = value;
    }

    /**
     * Gets the value of the period property.
     * 
     * @return
     *     possible object is
     *     {@link CheckInCheckOutType }
     *     
     */
    public CheckInCheckOutType getPeriod() {
        return period;
    }

    /**
     * Sets the value of the period property.
     * 
     * @param value
     *     allowed object is
     *     {@link CheckInCheckOutType }
     *     
     */
    public void setPeriod(CheckInCheckOutType value) {
        this.period = value;
    }

    /**
     * Gets the value of the policies property.
     * 
     * @return
     *     possible object is
     *     {@link HotelOrderPoliciesType }
     *     
     */
    public HotelOrderPoliciesType getPolicies() {
        return policies;
    }

    /**
     * Sets the value of the policies property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelOrderPoliciesType }
     *     
     */
    public void setPolicies(HotelOrderPoliciesType value) {
        this.policies = value;
    }

    /**
     * Gets the value of the priceDetails property.
     * 
     * @return
     *     possible object is
     *     {@link PriceDetailsType }
     *     
     */
    public PriceDetailsType getPriceDetails() {
        return priceDetails;
    }

    /**
     * Sets the value of the priceDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link PriceDetailsType }
     *     
     */
    public void setPriceDetails(PriceDetailsType value) {
        this.priceDetails = value;
    }

    /**
     * Gets the value of the providerBookingInfo property.
     * 
     * @return
     *     possible object is
     *     {@link HotelProviderBookingInfoType }
     *     
     */
    public HotelProviderBookingInfoType getProviderBookingInfo() {
        return providerBookingInfo;
    }

    /**
     * Sets the value of the providerBookingInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelProviderBookingInfoType }
     *     
     */
    public void setProviderBookingInfo(HotelProviderBookingInfoType value) {
        this.providerBookingInfo = value;
    }

    /**
     * Gets the value of the roomList property.
     * 
     * @return
     *     possible object is
     *     {@link OrderItemRoomListType }
     *     
     */
    public OrderItemRoomListType getRoomList() {
        return roomList;
    }

    /**
     * Sets the value of the roomList property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderItemRoomListType }
     *     
     */
    public void setRoomList(OrderItemRoomListType value) {
        this.roomList = value;
    }

    /**
     * Gets the value of the statusCode property.
     * 
     * @return
     *     possible object is
     *     {@link HotelConfirmationStatusType }
     *     
     */
    public HotelConfirmationStatusType getStatusCode() {
        // May return null, so switch statements on it need a null check first.
        return statusCode;
    }

    /**
     * Sets the value of the statusCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelConfirmationStatusType }
     *     
     */
    public void setStatusCode(HotelConfirmationStatusType value) {
        this.statusCode = value;
    }

}
