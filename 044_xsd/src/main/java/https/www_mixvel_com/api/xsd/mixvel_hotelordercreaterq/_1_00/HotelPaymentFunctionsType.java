package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelPaymentFunctionsType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="HotelPaymentFunctionsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PaymentProcessingDetails" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}HotelPaymentDetailsType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelPaymentFunctionsType", propOrder = {
    "paymentProcessingDetails"
})
public class HotelPaymentFunctionsType {

    // The only child of this type and required; a null value marshals to an empty PaymentFunctions
    // element.
    @XmlElement(name = "PaymentProcessingDetails", required = true)
    protected HotelPaymentDetailsType paymentProcessingDetails;

    /**
     * Gets the value of the paymentProcessingDetails property.
     * 
     * @return
     *     possible object is
     *     {@link HotelPaymentDetailsType }
     *     
     */
    public HotelPaymentDetailsType getPaymentProcessingDetails() {
        // Returns null until set, so callers walking the payment path should check each level.
        return paymentProcessingDetails;
    }

    /**
     * Sets the value of the paymentProcessingDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelPaymentDetailsType }
     *     
     */
    public void setPaymentProcessingDetails(HotelPaymentDetailsType value) {
        this.paymentProcessingDetails = value;
    }

}
