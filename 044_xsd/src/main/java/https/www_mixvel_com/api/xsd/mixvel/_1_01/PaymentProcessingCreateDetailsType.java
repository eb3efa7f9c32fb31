package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This data type contains information for Payment Processing Create Details.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentProcessingCreateDetailsType", propOrder = { "paymentProcessingDetailsPaymentMethod" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaymentProcessingCreateDetailsType {

	// The only element of this type and required, though a null value marshals with the element
	// left out.
	@XmlElement(name = "PaymentProcessingDetailsPaymentMethod", required = true)
	protected PaymentProcessingDetailsPaymentMethodType paymentProcessingDetailsPaymentMethod;

	/**
	 * Gets the value of the paymentProcessingDetailsPaymentMethod property.
	 * 
	 * @return possible object is
	 *         {@link PaymentProcessingDetailsPaymentMethodType }
	 * 
	 */
	public PaymentProcessingDetailsPaymentMethodType getPaymentProcessingDetailsPaymentMethod() {
		return paymentProcessingDetailsPaymentMethod;
	}

	/**
	 * Sets the value of the paymentProcessingDetailsPaymentMethod property.
	 * 
	 * @param value allowed object is
	 *              {@link PaymentProcessingDetailsPaymentMethodType }
	 * 
	 */
	public void setPaymentProcessingDetailsPaymentMethod(PaymentProcessingDetailsPaymentMethodType value) {
		this.paymentProcessingDetailsPaymentMethod = value;
	}

}
