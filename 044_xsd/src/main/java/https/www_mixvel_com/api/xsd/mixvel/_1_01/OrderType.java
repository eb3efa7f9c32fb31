package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigInteger;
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
 * <p>Java class for OrderType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OrderType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BookingRef" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}BookingRefType" maxOccurs="unbounded"/>
 *         &lt;element name="CreationDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="DepositTimeLimitDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="LastModifiedDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="ManualChanges" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="NamingTimeLimitDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="TicketDocsCount" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}TicketDocsCountType" minOccurs="0"/>
 *         &lt;element name="OrderID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="OrderItem" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}OrderItemType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ParentOrderID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="OrderVersionNumber" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="OriginDestRefID" type="{http://www.w3.org/2001/XMLSchema}token" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="OwnerCode" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}OwnerCodeType"/>
 *         &lt;element name="PaxGroup" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}PaxGroupType" minOccurs="0"/>
 *         &lt;element name="RelevanceDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="ReservationGuideline" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}ReservationGuidelineType" minOccurs="0"/>
 *         &lt;element name="SelectedExtraSeat" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}SelectedExtraSeatType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="StatusCode" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}OrderStatusCodeType" minOccurs="0"/>
 *         &lt;element name="TotalPrice" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}PriceType" minOccurs="0"/>
 *         &lt;element name="VoidTimelimitUtc" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OrderType",
        propOrder = {
                "bookingRef",
                "creationDateTime",
                "depositTimeLimitDateTime",
                "lastModifiedDateTime",
                "manualChanges",
                "namingTimeLimitDateTime",
                "ticketDocsCount",
                "orderID",
                "orderItem",
                "parentOrderID",
                "orderVersionNumber",
                "originDestRefID",
                "ownerCode",
                "paxGroup",
                "relevanceDateTime",
                "reservationGuideline",
                "selectedExtraSeat",
                "statusCode",
                "totalPrice",
                "voidTimelimitUtc"
        }
)
public class OrderType {

    // Schema requires at least one BookingRef, but JAXB does not enforce required on marshalling
    // without schema validation, so an empty list is written as no element at all.
    @XmlElement(name = "BookingRef", required = true)
    protected List<BookingRefType> bookingRef;
    // All dateTime fields keep whatever timezone the XMLGregorianCalendar carries; a value with no
    // timezone is written without an offset.
    @XmlElement(name = "CreationDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creationDateTime;
    @XmlElement(name = "DepositTimeLimitDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar depositTimeLimitDateTime;
    @XmlElement(name = "LastModifiedDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastModifiedDateTime;
    // CollapsedStringAdapter trims and collapses inner whitespace on read, so "  a   b " becomes
    // "a b"; the written value is the string as set.
    @XmlElement(name = "ManualChanges")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String manualChanges;
    @XmlElement(name = "NamingTimeLimitDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar namingTimeLimitDateTime;
    @XmlElement(name = "TicketDocsCount")
    protected TicketDocsCountType ticketDocsCount;
    // OrderID is required by the schema; leaving it null omits the element and yields a document
    // that fails schema validation.
    @XmlElement(name = "OrderID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderID;
    // OrderItem may be absent; the field stays null until the getter or the unmarshaller creates
    // the list.
    @XmlElement(name = "OrderItem")
    protected List<OrderItemType> orderItem;
    @XmlElement(name = "ParentOrderID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String parentOrderID;
    // BigInteger follows xs:integer, which has no upper bound, so large version numbers do not
    // overflow.
    @XmlElement(name = "OrderVersionNumber")
    protected BigInteger orderVersionNumber;
    // The adapter applies to each list entry, so every OriginDestRefID is whitespace-collapsed on
    // read.
    @XmlElement(name = "OriginDestRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> originDestRefID;
    // OwnerCode and RelevanceDateTime are required by the schema and must be set before
    // marshalling to produce a valid document.
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    @XmlElement(name = "PaxGroup")
    protected PaxGroupType paxGroup;
    @XmlElement(name = "RelevanceDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar relevanceDateTime;
    @XmlElement(name = "ReservationGuideline")
    protected ReservationGuidelineType reservationGuideline;
    @XmlElement(name = "SelectedExtraSeat")
    protected List<SelectedExtraSeatType> selectedExtraSeat;
    @XmlElement(name = "StatusCode")
    protected OrderStatusCodeType statusCode;
    @XmlElement(name = "TotalPrice")
    protected PriceType totalPrice;
    // Element name uses "Timelimit" with a lowercase l, unlike the other time-limit elements; the
    // XML name must match exactly.
    @XmlElement(name = "VoidTimelimitUtc")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar voidTimelimitUtc;

    /**
     * Gets the value of the bookingRef property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the bookingRef property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getBookingRef().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link BookingRefType }
     */
    public List<BookingRefType> getBookingRef() {
        // Lazy creation means this getter never returns null, and calling it on a fresh object
        // allocates an empty list that marshals as no elements.
        if (bookingRef == null) {
            bookingRef = new ArrayList<>();
        }
        return this.bookingRef;
    }

    /**
     * Gets the value of the creationDateTime property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getCreationDateTime() {
        return creationDateTime;
    }

    /**
     * Sets the value of the creationDateTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setCreationDateTime(XMLGregorianCalendar value) {
        this.creationDateTime = value;
    }

    /**
     * Gets the value of the depositTimeLimitDateTime property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDepositTimeLimitDateTime() {
        return depositTimeLimitDateTime;
    }

    /**
     * Sets the value of the depositTimeLimitDateTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setDepositTimeLimitDateTime(XMLGregorianCalendar value) {
        this.depositTimeLimitDateTime = value;
    }

    /**
     * Gets the value of the lastModifiedDateTime property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    /**
     * Sets the value of the lastModifiedDateTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setLastModifiedDateTime(XMLGregorianCalendar value) {
        this.lastModifiedDateTime = value;
    }

    /**
     * Gets the value of the manualChanges property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getManualChanges() {
        return manualChanges;
    }

    /**
     * Sets the value of the manualChanges property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setManualChanges(String value) {
        this.manualChanges = value;
    }

    /**
     * Gets the value of the namingTimeLimitDateTime property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getNamingTimeLimitDateTime() {
        return namingTimeLimitDateTime;
    }

    /**
     * Sets the value of the namingTimeLimitDateTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setNamingTimeLimitDateTime(XMLGregorianCalendar value) {
        this.namingTimeLimitDateTime = value;
    }

    /**
     * Gets the value of the ticketDocsCount property.
     *
     * @return possible object is
     * {@link TicketDocsCountType }
     */
    public TicketDocsCountType getTicketDocsCount() {
        return ticketDocsCount;
    }

    /**
     * Sets the value of the ticketDocsCount property.
     *
     * @param value allowed object is
     *              {@link TicketDocsCountType }
     */
    public void setTicketDocsCount(TicketDocsCountType value) {
        this.ticketDocsCount = value;
    }

    /**
     * Gets the value of the orderID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOrderID() {
        return orderID;
    }

    /**
     * Sets the value of the orderID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOrderID(String value) {
        this.orderID = value;
    }

    /**
     * Gets the value of the orderItem property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the orderItem property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getOrderItem().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link OrderItemType }
     */
    public List<OrderItemType> getOrderItem() {
        // Same lazy pattern as getBookingRef: an empty list and a null field produce identical XML
        // output.
        if (orderItem == null) {
            orderItem = new ArrayList<>();
        }
        return this.orderItem;
    }

    /**
     * Gets the value of the parentOrderID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParentOrderID() {
        return parentOrderID;
    }

    /**
     * Sets the value of the parentOrderID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParentOrderID(String value) {
        this.parentOrderID = value;
    }

    /**
     * Gets the value of the orderVersionNumber property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getOrderVersionNumber() {
        return orderVersionNumber;
    }

    /**
     * Sets the value of the orderVersionNumber property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setOrderVersionNumber(BigInteger value) {
        this.orderVersionNumber = value;
    }

    /**
     * Gets the value of the originDestRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the originDestRefID property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getOriginDestRefID().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getOriginDestRefID() {
        // Entries added here are held as given; collapsing happens only when reading XML.
        if (originDestRefID == null) {
            originDestRefID = new ArrayList<>();
        }
        return this.originDestRefID;
    }

    /**
     * Gets the value of the ownerCode property.
     *
     * @return possible object is
     * {@link OwnerCodeType }
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     *
     * @param value allowed object is
     *              {@link OwnerCodeType }
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    /**
     * Gets the value of the paxGroup property.
     *
     * @return possible object is
     * {@link PaxGroupType }
     */
    public PaxGroupType getPaxGroup() {
        return paxGroup;
    }

    /**
     * Sets the value of the paxGroup property.
     *
     * @param value allowed object is
     *              {@link PaxGroupType }
     */
    public void setPaxGroup(PaxGroupType value) {
        this.paxGroup = value;
    }

    /**
     * Gets the value of the relevanceDateTime property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getRelevanceDateTime() {
        return relevanceDateTime;
    }

    /**
     * Sets the value of the relevanceDateTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setRelevanceDateTime(XMLGregorianCalendar value) {
        this.relevanceDateTime = value;
    }

    /**
     * Gets the value of the reservationGuideline property.
     *
     * @return possible object is
     * {@link ReservationGuidelineType }
     */
    public ReservationGuidelineType getReservationGuideline() {
        return reservationGuideline;
    }

    /**
     * Sets the value of the reservationGuideline property.
     *
     * @param value allowed object is
     *              {@link ReservationGuidelineType }
     */
    public void setReservationGuideline(ReservationGuidelineType value) {
        this.reservationGuideline = value;
    }

    /**
     * Gets the value of the selectedExtraSeat property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the selectedExtraSeat property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getSelectedExtraSeat().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link SelectedExtraSeatType }
     */
    public List<SelectedExtraSeatType> getSelectedExtraSeat() {
        // Returned list is the field itself, so callers that clear it also clear the order's extra
        // seats.
        if (selectedExtraSeat == null) {
            selectedExtraSeat = new ArrayList<>();
        }
        return this.selectedExtraSeat;
    }

    /**
     * Gets the value of the statusCode property.
     *
     * @return possible object is
     * {@link OrderStatusCodeType }
     */
    public OrderStatusCodeType getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the value of the statusCode property.
     *
     * @param value allowed object is
     *              {@link OrderStatusCodeType }
     */
    public void setStatusCode(OrderStatusCodeType value) {
        this.statusCode = value;
    }

    /**
     * Gets the value of the totalPrice property.
     *
     * @return possible object is
     * {@link PriceType }
     */
    public PriceType getTotalPrice() {
        return totalPrice;
    }

    /**
     * Sets the value of the totalPrice property.
     *
     * @param value allowed object is
     *              {@link PriceType }
     */
    public void setTotalPrice(PriceType value) {
        this.totalPrice = value;
    }

    /**
     * Gets the value of the voidTimelimitUtc property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getVoidTimelimitUtc() {
        return voidTimelimitUtc;
    }

    /**
     * Sets the value of the voidTimelimitUtc property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setVoidTimelimitUtc(XMLGregorianCalendar value) {
        this.voidTimelimitUtc = value;
    }
}
