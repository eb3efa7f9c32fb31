package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This data type supports information for Payment Processing Details.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentProcessingDetailsType", propOrder = { "amount", "paymentProcessingDetailsPaymentMethod",
		"orderAssociation" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaymentProcessingDetailsType {

	// Amount and the payment method are required; OrderAssociation is optional.
	@XmlElement(name = "Amount", required = true)
	protected AmountType amount;
	// Uses the same method type as the create details, so each method stays optional inside it.
	@XmlElement(name = "PaymentProcessingDetailsPaymentMethod", required = true)
	protected PaymentProcessingDetailsPaymentMethodType paymentProcessingDetailsPaymentMethod;
	// Null leaves out the OrderAssociation element.
	@XmlElement(name = "OrderAssociation")
	protected OrderAssociationType orderAssociation;

	/**
	 * Gets the value of the amount property.
	 * 
	 * @return possible object is {@link AmountType }
	 * 
	 */
	public AmountType getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value allowed object is {@link AmountType }
	 * 
	 */
	public void setAmount(AmountType value) {
		this.amount = value;
	}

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

	/**
	 * Gets the value of the orderAssociation property.
	 * 
	 * @return possible object is {@link OrderAssociationType }
	 * 
	 */
	public OrderAssociationType getOrderAssociation() {
		return orderAssociation;
	}

	/**
	 * Sets the value of the orderAssociation property.
	 * 
	 * @param value allowed object is {@link OrderAssociationType }
	 * 
	 */
	public void setOrderAssociation(OrderAssociationType value) {
		this.orderAssociation = value;
	}

}
