package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelPaymentDetailsType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="HotelPaymentDetailsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel}Amount"/&gt;
 *         &lt;element name="PaymentProcessingDetailsPaymentMethod" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}HotelPaymentType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelPaymentDetailsType", propOrder = {
    "amount",
    "paymentProcessingDetailsPaymentMethod"
})
public class HotelPaymentDetailsType {

    // Amount is required and must precede the payment method element, per propOrder; null is not
    // rejected here and just omits the element.
    @XmlElement(name = "Amount", required = true)
    protected AmountType amount;
    // The Java name repeats the full XML element name, so renaming the field must keep the
    // @XmlElement name unchanged to stay schema compatible.
    @XmlElement(name = "PaymentProcessingDetailsPaymentMethod", required = true)
    protected HotelPaymentType paymentProcessingDetailsPaymentMethod;

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link AmountType }
     *     
     */
    public AmountType getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmountType }
     *     
     */
    public void setAmount(AmountType value) {
        this.amount = value;
    }

    /**
     * Gets the value of the paymentProcessingDetailsPaymentMethod property.
     * 
     * @return
     *     possible object is
     *     {@link HotelPaymentType }
     *     
     */
    public HotelPaymentType getPaymentProcessingDetailsPaymentMethod() {
        // May be null if the incoming XML lacked the element and validation was not enabled.
        return paymentProcessingDetailsPaymentMethod;
    }

    /**
     * Sets the value of the paymentProcessingDetailsPaymentMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelPaymentType }
     *     
     */
    public void setPaymentProcessingDetailsPaymentMethod(HotelPaymentType value) {
        this.paymentProcessingDetailsPaymentMethod = value;
    }

}
