package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Offer request.
 *
 * <p>Java class for OfferRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferRequestType", propOrder = {
    "offer"
})
public class OfferRequestType {

    // Required; OfferRequest holds only this one Offer element.
    @XmlElement(name = "Offer", required = true)
    protected ShoppingRequestOfferType offer;

    /**
     * Gets the value of the offer property.
     *
     * @return
     *     possible object is
     *     {@link ShoppingRequestOfferType }
     *
     */
    public ShoppingRequestOfferType getOffer() {
        return offer;
    }

    /**
     * Sets the value of the offer property.
     *
     * @param value
     *     allowed object is
     *     {@link ShoppingRequestOfferType }
     *
     */
    public void setOffer(ShoppingRequestOfferType value) {
        this.offer = value;
    }

}
