package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.HotelType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OfferPageType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OfferPageType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Hotel" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}HotelType"/>
 *         &lt;element name="Provider" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOfferPriceRS/1_00}ProviderType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferPageType", propOrder = {
    "hotel",
    "provider"
})
public class OfferPageType {

    // Mandatory in the schema, yet null until set or unmarshalled.
    @XmlElement(name = "Hotel", required = true)
    protected HotelType hotel;
    // Mandatory; holds the optional offer for this hotel.
    @XmlElement(name = "Provider", required = true)
    protected ProviderType provider;

    /**
     * Gets the value of the hotel property.
     * 
     * @return
     *     possible object is
     *     {@link HotelType }
     *     
     */
    public HotelType getHotel() {
        // Null only if the element was missing or never set.
        return hotel;
    }

    /**
     * Sets the value of the hotel property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelType }
     *     
     */
    public void setHotel(HotelType value) {
        this.hotel = value;
    }

    /**
     * Gets the value of the provider property.
     * 
     * @return
     *     possible object is
     *     {@link ProviderType }
     *     
     */
    public ProviderType getProvider() {
        // May be null on an object built in code.
        return provider;
    }

    /**
     * Sets the value of the provider property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProviderType }
     *     
     */
    public void setProvider(ProviderType value) {
        this.provider = value;
    }

}
