package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ReservationGuidelineType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fare segment info and amounts.
 * 
 * <p>Java class for OfferType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OfferType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OfferID"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OfferExpirationTimeLimitDateTime"/>
 *         &lt;element name="OfferItem" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRS/1_00}OfferItemType"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OwnerCode"/>
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ReservationGuideline" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferType", propOrder = {
    "offerID",
    "offerExpirationTimeLimitDateTime",
    "offerItem",
    "ownerCode",
    "reservationGuideline"
})
public class OfferType {

    // The offer ID is whitespace-collapsed like the other token IDs.
    @XmlElement(name = "OfferID", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerID;
    // XMLGregorianCalendar keeps the timezone only if the document gave one. A dateTime without an
    // offset leaves the timezone undefined, so comparing it against the current time needs an
    // explicit zone.
    @XmlElement(name = "OfferExpirationTimeLimitDateTime", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar offerExpirationTimeLimitDateTime;
    // Each offer holds exactly one OfferItem, which is why this is a single field and not a list.
    @XmlElement(name = "OfferItem", required = true)
    protected OfferItemType offerItem;
    // OwnerCode is required. If it is left null, the output is invalid against the schema, but
    // marshalling still succeeds.
    @XmlElement(name = "OwnerCode", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01", required = true)
    protected OwnerCodeType ownerCode;
    // This is the only optional element in OfferType, so null is a normal value for it.
    @XmlElement(name = "ReservationGuideline", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
    protected ReservationGuidelineType reservationGuideline;

    /**
     * Gets the value of the offerID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOfferID() {
        return offerID;
    }

    /**
     * Sets the value of the offerID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOfferID(String value) {
        this.offerID = value;
    }

    /**
     * Gets the value of the offerExpirationTimeLimitDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getOfferExpirationTimeLimitDateTime() {
        return offerExpirationTimeLimitDateTime;
    }

    /**
     * Sets the value of the offerExpirationTimeLimitDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setOfferExpirationTimeLimitDateTime(XMLGregorianCalendar value) {
        this.offerExpirationTimeLimitDateTime = value;
    }

    /**
     * Gets the value of the offerItem property.
     * 
     * @return
     *     possible object is
     *     {@link OfferItemType }
     *     
     */
    public OfferItemType getOfferItem() {
        return offerItem;
    }

    /**
     * Sets the value of the offerItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link OfferItemType }
     *     
     */
    public void setOfferItem(OfferItemType value) {
        this.offerItem = value;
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
     * Gets the value of the reservationGuideline property.
     * 
     * @return
     *     possible object is
     *     {@link ReservationGuidelineType }
     *     
     */
    public ReservationGuidelineType getReservationGuideline() {
        return reservationGuideline;
    }

    /**
     * Sets the value of the reservationGuideline property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReservationGuidelineType }
     *     
     */
    public void setReservationGuideline(ReservationGuidelineType value) {
        this.reservationGuideline = value;
    }

}
