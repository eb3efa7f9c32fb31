package https.www_mixvel_com.api.xsd.mixvel_hotelpagers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.HotelType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Набор предложений выбранной гостиницы
 * 
 * <p>Java class for HotelPageType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="HotelPageType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Hotel" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}HotelType"/>
 *         &lt;element name="Provider" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelPageRS/1_00}ProviderType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelPageType", propOrder = {
    "hotel",
    "provider"
})
public class HotelPageType {

    // Hotel and Provider are both required by the schema, but neither is checked at runtime by
    // JAXB without validation.
    @XmlElement(name = "Hotel", required = true)
    protected HotelType hotel;
    // One Provider element holds all offers. Offers are grouped inside ProviderType rather than
    // repeated here.
    @XmlElement(name = "Provider", required = true)
    protected ProviderType provider;

    /**
     * Гостиница, связанная с етим отельным предложением
     * 
     * @return
     *     possible object is
     *     {@link HotelType }
     *     
     */
    public HotelType getHotel() {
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
     * Предложения, систематизированные по поставщикам
     * 
     * @return
     *     possible object is
     *     {@link ProviderType }
     *     
     */
    public ProviderType getProvider() {
        // May return null even though the schema requires Provider, so callers should guard before
        // calling getOffer().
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
