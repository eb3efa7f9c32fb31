package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SelectedHotelOffer" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOfferPriceRQ/1_00}SelectedHotelOfferType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "selectedHotelOffer"
})
public class RequestType {

    // The only child of Request and mandatory in the schema, yet null until set, because JAXB
    // checks this only under schema validation.
    @XmlElement(name = "SelectedHotelOffer", required = true)
    protected SelectedHotelOfferType selectedHotelOffer;

    /**
     * Gets the value of the selectedHotelOffer property.
     * 
     * @return
     *     possible object is
     *     {@link SelectedHotelOfferType }
     *     
     */
    public SelectedHotelOfferType getSelectedHotelOffer() {
        // Null if the request was built in code and never given an offer.
        return selectedHotelOffer;
    }

    /**
     * Sets the value of the selectedHotelOffer property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectedHotelOfferType }
     *     
     */
    public void setSelectedHotelOffer(SelectedHotelOfferType value) {
        // Stores the reference as given; a null here yields a Request element with no
        // SelectedHotelOffer.
        this.selectedHotelOffer = value;
    }

}
