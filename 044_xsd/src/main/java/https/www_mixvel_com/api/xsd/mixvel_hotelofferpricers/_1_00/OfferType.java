package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ExtraInformationType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceDetailsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.RoomListType;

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
 * <p>Java class for OfferType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OfferType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ExtraInformation" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ExtraInformationType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="OfferChangesAvailable" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOfferPriceRS/1_00}OfferChangesAvailableType" minOccurs="0"/>
 *         &lt;element name="OfferExpirationTimeLimitDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="OfferID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="OfferPolicies" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOfferPriceRS/1_00}OfferPoliciesType" minOccurs="0"/>
 *         &lt;element name="PriceDetails" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PriceDetailsType" minOccurs="0"/>
 *         &lt;element name="OwnerCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OwnerCodeType" minOccurs="0"/>
 *         &lt;element name="RoomList" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}RoomListType"/>
 *         &lt;element name="SubProviderName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "extraInformation",
    "offerChangesAvailable",
    "offerExpirationTimeLimitDateTime",
    "offerID",
    "offerPolicies",
    "priceDetails",
    "ownerCode",
    "roomList",
    "subProviderName"
})
public class OfferType {

    // Zero or more entries; the field stays null until the getter builds the list.
    @XmlElement(name = "ExtraInformation")
    protected List<ExtraInformationType> extraInformation;
    // Optional; null when no offer changes are listed.
    @XmlElement(name = "OfferChangesAvailable")
    protected OfferChangesAvailableType offerChangesAvailable;
    // Required xs:dateTime; XMLGregorianCalendar keeps the timezone exactly as sent, including
    // none.
    @XmlElement(name = "OfferExpirationTimeLimitDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar offerExpirationTimeLimitDateTime;
    // xs:token: the adapter collapses runs of whitespace and trims the ends on unmarshal, so "A  B
    // " is read as "A B".
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerID;
    // Optional; null when no policies are returned.
    @XmlElement(name = "OfferPolicies")
    protected OfferPoliciesType offerPolicies;
    // Optional; the offer may come back without price details.
    @XmlElement(name = "PriceDetails")
    protected PriceDetailsType priceDetails;
    // Optional owner code from the shared 1_01 types.
    @XmlElement(name = "OwnerCode")
    protected OwnerCodeType ownerCode;
    // Required in the schema, but null until set.
    @XmlElement(name = "RoomList", required = true)
    protected RoomListType roomList;
    // Plain xs:string, so whitespace is kept exactly as received.
    @XmlElement(name = "SubProviderName")
    protected String subProviderName;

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
        // Created on first access so callers can add entries without a null check.
        if (extraInformation == null) {
            // The empty list marshals to no ExtraInformation elements, which minOccurs 0 allows.
            extraInformation = new ArrayList<ExtraInformationType>();
        }
        // Live list: changes made through it change this offer.
        return this.extraInformation;
    }

    /**
     * Gets the value of the offerChangesAvailable property.
     * 
     * @return
     *     possible object is
     *     {@link OfferChangesAvailableType }
     *     
     */
    public OfferChangesAvailableType getOfferChangesAvailable() {
        return offerChangesAvailable;
    }

    /**
     * Sets the value of the offerChangesAvailable property.
     * 
     * @param value
     *     allowed object is
     *     {@link OfferChangesAvailableType }
     *     
     */
    public void setOfferChangesAvailable(OfferChangesAvailableType value) {
        this.offerChangesAvailable = value;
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
        // Null only if the required element was missing.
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
        // Stored as the same instance, so later changes to the calendar change this offer.
        this.offerExpirationTimeLimitDateTime = value;
    }

    /**
     * Gets the value of the offerID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOfferID() {
        // Returns the collapsed token form after unmarshal.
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
        // The value is set as given; whitespace is collapsed only when reading XML.
        this.offerID = value;
    }

    /**
     * Gets the value of the offerPolicies property.
     * 
     * @return
     *     possible object is
     *     {@link OfferPoliciesType }
     *     
     */
    public OfferPoliciesType getOfferPolicies() {
        return offerPolicies;
    }

    /**
     * Sets the value of the offerPolicies property.
     * 
     * @param value
     *     allowed object is
     *     {@link OfferPoliciesType }
     *     
     */
    public void setOfferPolicies(OfferPoliciesType value) {
        this.offerPolicies = value;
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
     * Gets the value of the roomList property.
     * 
     * @return
     *     possible object is
     *     {@link RoomListType }
     *     
     */
    public RoomListType getRoomList() {
        // May be null on an object built in code, despite being required.
        return roomList;
    }

    /**
     * Sets the value of the roomList property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoomListType }
     *     
     */
    public void setRoomList(RoomListType value) {
        this.roomList = value;
    }

    /**
     * Gets the value of the subProviderName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubProviderName() {
        return subProviderName;
    }

    /**
     * Sets the value of the subProviderName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubProviderName(String value) {
        this.subProviderName = value;
    }

}
