package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for HotelType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelType", propOrder = {
    "providerGeneralInfo",
    "hotelID",
    "hotelName",
    "providerHotelName",
    "providerLocationDetails",
    "updated"
})
public class HotelType {

    // Optional block first in propOrder; the element order on output follows propOrder, not field
    // order.
    @XmlElement(name = "ProviderGeneralInfo")
    protected HotelGeneralInfoType providerGeneralInfo;
    // Required token ID, whitespace-collapsed on read.
    @XmlElement(name = "HotelID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String hotelID;
    // Required names are plain strings with no collapsing, so internal spacing is preserved.
    @XmlElement(name = "HotelName", required = true)
    protected String hotelName;
    // Required like hotelName; null is not blocked by the setter.
    @XmlElement(name = "ProviderHotelName", required = true)
    protected String providerHotelName;
    // Optional; null omits ProviderLocationDetails.
    @XmlElement(name = "ProviderLocationDetails")
    protected LocationDetailsType providerLocationDetails;
    // Optional xs:dateTime; the offset written depends on the calendar's timezone field.
    @XmlElement(name = "Updated")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar updated;

    /**
     * Gets the value of the providerGeneralInfo property.
     * 
     * @return
     *     possible object is
     *     {@link HotelGeneralInfoType }
     *     
     */
    public HotelGeneralInfoType getProviderGeneralInfo() {
        return providerGeneralInfo;
    }

    /**
     * Sets the value of the providerGeneralInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelGeneralInfoType }
     *     
     */
    public void setProviderGeneralInfo(HotelGeneralInfoType value) {
        this.providerGeneralInfo = value;
    }

    /**
     * Gets the value of the hotelID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHotelID() {
        return hotelID;
    }

    /**
     * Sets the value of the hotelID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHotelID(String value) {
        this.hotelID = value;
    }

    /**
     * Gets the value of the hotelName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHotelName() {
        return hotelName;
    }

    /**
     * Sets the value of the hotelName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHotelName(String value) {
        this.hotelName = value;
    }

    /**
     * Gets the value of the providerHotelName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderHotelName() {
        return providerHotelName;
    }

    /**
     * Sets the value of the providerHotelName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderHotelName(String value) {
        this.providerHotelName = value;
    }

    /**
     * Gets the value of the providerLocationDetails property.
     * 
     * @return
     *     possible object is
     *     {@link LocationDetailsType }
     *     
     */
    public LocationDetailsType getProviderLocationDetails() {
        return providerLocationDetails;
    }

    /**
     * Sets the value of the providerLocationDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocationDetailsType }
     *     
     */
    public void setProviderLocationDetails(LocationDetailsType value) {
        this.providerLocationDetails = value;
    }

    /**
     * Gets the value of the updated property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getUpdated() {
        return updated;
    }

    /**
     * Sets the value of the updated property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setUpdated(XMLGregorianCalendar value) {
        this.updated = value;
    }

}
