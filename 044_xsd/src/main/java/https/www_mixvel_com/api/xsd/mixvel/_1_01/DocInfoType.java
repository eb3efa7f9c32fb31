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
 * <p>Java class for DocInfoType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DocInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BookingRef" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}BookingRefType" maxOccurs="unbounded"/>
 *         &lt;element name="EndorsementText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FareInfo" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FareInfoType" minOccurs="0"/>
 *         &lt;element name="OperationsList" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}OperationListType"/>
 *         &lt;element name="PaymentInfo" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}PaymentProcessingDetailsType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="PaxInfo" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}PaxInfoType"/>
 *         &lt;element name="PrimaryTicket" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}NotificationTicketDocInfoType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="RemarkList" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}RemarkListType" minOccurs="0"/>
 *         &lt;element name="Ticket" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}NotificationTicketDocInfoType" maxOccurs="unbounded"/>
 *         &lt;element name="ValidatingPartyCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocInfoType", propOrder = {
        "bookingRef",
        "endorsementText",
        "fareInfo",
        "operationsList",
        "paymentInfo",
        "paxInfo",
        "primaryTicket",
        "remarkList",
        "ticket",
        "validatingPartyCode"
})
@SuppressWarnings({"checkstyle:VisibilityModifier",
        "checkstyle:MethodName",
        "checkstyle:OverloadMethodsDeclarationOrder",
        "checkstyle:VariableDeclarationUsageDistance"})
public class DocInfoType {

    // Required with at least one entry by the schema, but the list stays null or empty until
    // filled. An empty list marshals to no BookingRef elements.
    @XmlElement(name = "BookingRef", required = true)
    protected List<BookingRefType> bookingRef;
    @XmlElement(name = "EndorsementText")
    protected String endorsementText;
    @XmlElement(name = "FareInfo")
    protected FareInfoType fareInfo;
    // Required by the schema, yet null until set, and nothing here enforces that it is present.
    @XmlElement(name = "OperationsList", required = true)
    protected OperationListType operationsList;
    @XmlElement(name = "PaymentInfo")
    protected List<PaymentProcessingDetailsType> paymentInfo;
    @XmlElement(name = "PaxInfo", required = true)
    protected PaxInfoType paxInfo;
    // Shares the ticket element type with Ticket, but it is a separate list and may stay empty.
    @XmlElement(name = "PrimaryTicket")
    protected List<NotificationTicketDocInfoType> primaryTicket;
    @XmlElement(name = "RemarkList")
    protected RemarkListType remarkList;
    // Same rule as bookingRef: the schema requires one or more Ticket elements, but only schema
    // validation checks it.
    @XmlElement(name = "Ticket", required = true)
    protected List<NotificationTicketDocInfoType> ticket;
    // On read, the collapsing adapter trims the code and folds internal whitespace runs to single
    // spaces.
    @XmlElement(name = "ValidatingPartyCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String validatingPartyCode;

    /**
     * Gets the value of the bookingRef property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bookingRef property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getBookingRef().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link BookingRefType }
     *
     *
     */
    public List<BookingRefType> getBookingRef() {
        // Created lazily so callers never get null. JAXB also fills this same list when reading.
        if (bookingRef == null) {
            bookingRef = new ArrayList<BookingRefType>();
        }
        // The caller receives the live list, so adding to or clearing it changes what gets
        // marshalled.
        return this.bookingRef;
    }

    /**
     * Gets the value of the endorsementText property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEndorsementText() {
        return endorsementText;
    }

    /**
     * Sets the value of the endorsementText property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEndorsementText(String value) {
        this.endorsementText = value;
    }

    /**
     * Gets the value of the fareInfo property.
     *
     * @return
     *     possible object is
     *     {@link FareInfoType }
     *
     */
    public FareInfoType getFareInfo() {
        return fareInfo;
    }

    /**
     * Sets the value of the fareInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link FareInfoType }
     *
     */
    public void setFareInfo(FareInfoType value) {
        this.fareInfo = value;
    }

    /**
     * Gets the value of the operationsList property.
     *
     * @return
     *     possible object is
     *     {@link OperationListType }
     *
     */
    public OperationListType getOperationsList() {
        return operationsList;
    }

    /**
     * Sets the value of the operationsList property.
     *
     * @param value
     *     allowed object is
     *     {@link OperationListType }
     *
     */
    public void setOperationsList(OperationListType value) {
        this.operationsList = value;
    }

    /**
     * Gets the value of the paymentInfo property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paymentInfo property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPaymentInfo().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PaymentProcessingDetailsType }
     *
     *
     */
    public List<PaymentProcessingDetailsType> getPaymentInfo() {
        // Lazy creation means an absent PaymentInfo and an empty list look the same to callers.
        if (paymentInfo == null) {
            paymentInfo = new ArrayList<PaymentProcessingDetailsType>();
        }
        return this.paymentInfo;
    }

    /**
     * Gets the value of the paxInfo property.
     *
     * @return
     *     possible object is
     *     {@link PaxInfoType }
     *
     */
    public PaxInfoType getPaxInfo() {
        return paxInfo;
    }

    /**
     * Sets the value of the paxInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link PaxInfoType }
     *
     */
    public void setPaxInfo(PaxInfoType value) {
        this.paxInfo = value;
    }

    /**
     * Gets the value of the primaryTicket property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the primaryTicket property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPrimaryTicket().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link NotificationTicketDocInfoType }
     *
     *
     */
    public List<NotificationTicketDocInfoType> getPrimaryTicket() {
        // Calling this getter alone creates an empty list, but that still marshals no elements.
        if (primaryTicket == null) {
            primaryTicket = new ArrayList<NotificationTicketDocInfoType>();
        }
        return this.primaryTicket;
    }

    /**
     * Gets the value of the remarkList property.
     *
     * @return
     *     possible object is
     *     {@link RemarkListType }
     *
     */
    public RemarkListType getRemarkList() {
        return remarkList;
    }

    /**
     * Sets the value of the remarkList property.
     *
     * @param value
     *     allowed object is
     *     {@link RemarkListType }
     *
     */
    public void setRemarkList(RemarkListType value) {
        this.remarkList = value;
    }

    /**
     * Gets the value of the ticket property.
     * <p>
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ticket property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTicket().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link NotificationTicketDocInfoType }
     *
     *
     */
    public List<NotificationTicketDocInfoType> getTicket() {
        // Because this list is never null after the call, a null check cannot detect a missing
        // Ticket. Check the size instead.
        if (ticket == null) {
            ticket = new ArrayList<NotificationTicketDocInfoType>();
        }
        return this.ticket;
    }

    /**
     * Gets the value of the validatingPartyCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getValidatingPartyCode() {
        return validatingPartyCode;
    }

    /**
     * Sets the value of the validatingPartyCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setValidatingPartyCode(String value) {
        this.validatingPartyCode = value;
    }

}
