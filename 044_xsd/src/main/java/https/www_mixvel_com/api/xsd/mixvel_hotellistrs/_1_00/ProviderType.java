package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Поставщики. Список
 * 
 * <p>Java class for ProviderType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProviderType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00}MinimalPricePreOffer"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProviderType", propOrder = {
    "minimalPricePreOffer"
})
public class ProviderType {

    // Each ProviderType holds exactly one required MinimalPricePreOffer. Several providers mean
    // several entries in HotelItemType.getProvider().
    @XmlElement(name = "MinimalPricePreOffer", required = true)
    protected MinimalPricePreOfferType minimalPricePreOffer;

    /**
     * Gets the value of the minimalPricePreOffer property.
     * 
     * @return
     *     possible object is
     *     {@link MinimalPricePreOfferType }
     *     
     */
    public MinimalPricePreOfferType getMinimalPricePreOffer() {
        // May be null if the element was missing and the input was not validated.
        return minimalPricePreOffer;
    }

    /**
     * Sets the value of the minimalPricePreOffer property.
     * 
     * @param value
     *     allowed object is
     *     {@link MinimalPricePreOfferType }
     *     
     */
    public void setMinimalPricePreOffer(MinimalPricePreOfferType value) {
        this.minimalPricePreOffer = value;
    }

}
