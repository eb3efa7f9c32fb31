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
 * <p>
 * Java class for OfferType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferType", propOrder = {
    "baggageAllowance",
    "ticketDocsCount",
    "offerExpirationTimeLimitDateTime",
    "offerID",
    "offerItem",
    "offerType",
    "ownerCode",
    "ptcOfferParameters",
    "reservationGuideline",
    "reservationDocID",
    "totalPrice"
})
public class OfferType {

    // Optional repeatable list; null until first accessed through getBaggageAllowance.
    @XmlElement(name = "BaggageAllowance")
    protected List<BaggageAssociationsType> baggageAllowance;
    // A boxed Integer so that an absent TicketDocsCount reads as null rather than zero.
    @XmlElement(name = "TicketDocsCount")
    protected Integer ticketDocsCount;
    // Required by the schema; the setter accepts null and JAXB does not refuse a missing value by
    // default.
    @XmlElement(name = "OfferExpirationTimeLimitDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar offerExpirationTimeLimitDateTime;
    // Collapsed token; compare IDs after the same whitespace collapsing the adapter applies.
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerID;
    // Required and repeatable; an empty list marshals to no OfferItem elements, which fails schema
    // validation.
    @XmlElement(name = "OfferItem", required = true)
    protected List<OfferItemType> offerItem;
    // The field offerType holds the OfferType element, distinct from this class OfferType.
    @XmlElement(name = "OfferType")
    protected OfferTypeType offerType;
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    // The XML element name PTC_OfferParameters has an underscore that the Java name drops;
    // renaming the field alone does not change the XML.
    @XmlElement(name = "PTC_OfferParameters")
    protected List<PTCOfferParametersType> ptcOfferParameters;
    @XmlElement(name = "ReservationGuideline")
    protected ReservationGuidelineType reservationGuideline;
    @XmlElement(name = "ReservationDocID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String reservationDocID;
    // TotalPrice is optional here although each OfferItem's Price is required.
    @XmlElement(name = "TotalPrice")
    protected PriceType totalPrice;

    /**
     * Gets the value of the baggageAllowance property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the baggageAllowance property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getBaggageAllowance().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link BaggageAssociationsType }
     *
     *
     * @return The value of the baggageAllowance property.
     */
    public List<BaggageAssociationsType> getBaggageAllowance() {
        // The getter never returns null; the list it creates becomes the stored field.
        if (baggageAllowance == null) {
            baggageAllowance = new ArrayList<BaggageAssociationsType>();
        }
        return this.baggageAllowance;
    }

    /**
     * Gets the value of the ticketDocsCount property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getTicketDocsCount() {
        return ticketDocsCount;
    }

    /**
     * Sets the value of the ticketDocsCount property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setTicketDocsCount(Integer value) {
        this.ticketDocsCount = value;
    }

    /**
     * Gets the value of the offerExpirationTimeLimitDateTime property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getOfferExpirationTimeLimitDateTime() {
        return offerExpirationTimeLimitDateTime;
    }

    /**
     * Sets the value of the offerExpirationTimeLimitDateTime property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setOfferExpirationTimeLimitDateTime(XMLGregorianCalendar value) {
        this.offerExpirationTimeLimitDateTime = value;
    }

    /**
     * Gets the value of the offerID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOfferID() {
        return offerID;
    }

    /**
     * Sets the value of the offerID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOfferID(String value) {
        this.offerID = value;
    }

    /**
     * Gets the value of the offerItem property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the offerItem property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getOfferItem().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link OfferItemType }
     *
     *
     * @return The value of the offerItem property.
     */
    public List<OfferItemType> getOfferItem() {
        // Callers add offer items through this live list; no setter exists.
        if (offerItem == null) {
            offerItem = new ArrayList<OfferItemType>();
        }
        return this.offerItem;
    }

    /**
     * Gets the value of the offerType property.
     *
     * @return possible object is {@link OfferTypeType }
     *
     */
    public OfferTypeType getOfferType() {
        return offerType;
    }

    /**
     * Sets the value of the offerType property.
     *
     * @param value allowed object is {@link OfferTypeType }
     *
     */
    public void setOfferType(OfferTypeType value) {
        this.offerType = value;
    }

    /**
     * Gets the value of the ownerCode property.
     *
     * @return possible object is {@link OwnerCodeType }
     *
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     *
     * @param value allowed object is {@link OwnerCodeType }
     *
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    /**
     * Gets the value of the ptcOfferParameters property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the ptcOfferParameters property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getPTCOfferParameters().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link PTCOfferParametersType }
     *
     *
     * @return The value of the ptcOfferParameters property.
     */
    public List<PTCOfferParametersType> getPTCOfferParameters() {
        // Same lazy pattern: a fresh empty list is stored on first call.
        if (ptcOfferParameters == null) {
            ptcOfferParameters = new ArrayList<PTCOfferParametersType>();
        }
        return this.ptcOfferParameters;
    }

    /**
     * Gets the value of the reservationGuideline property.
     *
     * @return possible object is {@link ReservationGuidelineType }
     *
     */
    public ReservationGuidelineType getReservationGuideline() {
        return reservationGuideline;
    }

    /**
     * Sets the value of the reservationGuideline property.
     *
     * @param value allowed object is {@link ReservationGuidelineType }
     *
     */
    public void setReservationGuideline(ReservationGuidelineType value) {
        this.reservationGuideline = value;
    }

    /**
     * Gets the value of the reservationDocID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getReservationDocID() {
        return reservationDocID;
    }

    /**
     * Sets the value of the reservationDocID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setReservationDocID(String value) {
        this.reservationDocID = value;
    }

    /**
     * Gets the value of the totalPrice property.
     *
     * @return possible object is {@link PriceType }
     *
     */
    public PriceType getTotalPrice() {
        return totalPrice;
    }

    /**
     * Sets the value of the totalPrice property.
     *
     * @param value allowed object is {@link PriceType }
     *
     */
    public void setTotalPrice(PriceType value) {
        this.totalPrice = value;
    }

}
