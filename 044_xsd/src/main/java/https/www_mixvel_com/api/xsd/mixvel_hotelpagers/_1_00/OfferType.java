package https.www_mixvel_com.api.xsd.mixvel_hotelpagers._1_00;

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
 * Предложение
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
 *         &lt;element name="ExtraInformation" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}ExtraInformationType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="OfferExpirationTimeLimitDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="OfferID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="OfferPolicies" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelPageRS/1_00}OfferPoliciesType" minOccurs="0"/>
 *         &lt;element name="OwnerCode" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OwnerCodeType" minOccurs="0"/>
 *         &lt;element name="PriceDetails" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}PriceDetailsType" minOccurs="0"/>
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
    "offerExpirationTimeLimitDateTime",
    "offerID",
    "offerPolicies",
    "ownerCode",
    "priceDetails",
    "roomList",
    "subProviderName"
})
public class OfferType {

    // Stays null until getExtraInformation() is first called. An empty list and an absent element
    // both marshal to no ExtraInformation elements.
    @XmlElement(name = "ExtraInformation")
    protected List<ExtraInformationType> extraInformation;
    // The stored value keeps whatever timezone the XML carried. A dateTime without an offset
    // leaves the timezone undefined, so comparing it against a local clock can be ambiguous.
    @XmlElement(name = "OfferExpirationTimeLimitDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar offerExpirationTimeLimitDateTime;
    // As with HotelID, surrounding and repeated whitespace is collapsed on unmarshal, so "X  1" is
    // read as "X 1".
    @XmlElement(name = "OfferID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String offerID;
    @XmlElement(name = "OfferPolicies")
    protected OfferPoliciesType offerPolicies;
    @XmlElement(name = "OwnerCode")
    protected OwnerCodeType ownerCode;
    @XmlElement(name = "PriceDetails")
    protected PriceDetailsType priceDetails;
    // RoomList, OfferID and OfferExpirationTimeLimitDateTime are the required children. The rest
    // may be null.
    @XmlElement(name = "RoomList", required = true)
    protected RoomListType roomList;
    // This is a plain string without the collapsing adapter, so whitespace inside SubProviderName
    // is kept as sent.
    @XmlElement(name = "SubProviderName")
    protected String subProviderName;

    /**
     * Дополнительная бизнес-информация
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
        // The list is created lazily on first access, so this getter never returns null. Calling
        // it on an object being marshalled adds nothing to the output while the list stays empty.
        if (extraInformation == null) {
            extraInformation = new ArrayList<ExtraInformationType>();
        }
        // Returns the live list. Adding to it or removing from it changes what is marshalled, and
        // no setter exists to replace it.
        return this.extraInformation;
    }

    /**
     * Крайнее время принятия выбранного предложения поставщиком
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getOfferExpirationTimeLimitDateTime() {
        // The offer should be treated as no longer acceptable after this instant. The value may be
        // null if the required element was absent and no validation ran.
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
     * Gets the value of the roomList property.
     * 
     * @return
     *     possible object is
     *     {@link RoomListType }
     *     
     */
    public RoomListType getRoomList() {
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
