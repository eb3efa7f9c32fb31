package https.www_mixvel_com.api.xsd.mixvel_invguaranteerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "selectedOffer"
})
public class RequestType {

    // Required by the schema, but this setter and unmarshalling both allow null.
    @XmlElement(name = "SelectedOffer", required = true)
    protected SelectedOfferType selectedOffer;

    /**
     * Gets the value of the selectedOffer property.
     * 
     * @return
     *     possible object is
     *     {@link SelectedOfferType }
     *     
     */
    public SelectedOfferType getSelectedOffer() {
        return selectedOffer;
    }

    /**
     * Sets the value of the selectedOffer property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectedOfferType }
     *     
     */
    public void setSelectedOffer(SelectedOfferType value) {
        this.selectedOffer = value;
    }

}
