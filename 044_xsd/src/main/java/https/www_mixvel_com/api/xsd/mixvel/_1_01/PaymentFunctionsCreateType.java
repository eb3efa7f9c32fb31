package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This data type contains payment functions create request details.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentFunctionsCreateType", propOrder = { "orderAssociation", "paymentProcessingDetails" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaymentFunctionsCreateType {

	// Both elements are optional here, so either getter may return null.
	@XmlElement(name = "OrderAssociation")
	protected OrderAssociationType orderAssociation;
	// Holds the details type used for create requests, not PaymentProcessingDetailsType.
	@XmlElement(name = "PaymentProcessingDetails")
	protected PaymentProcessingCreateDetailsType paymentProcessingDetails;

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

	/**
	 * Gets the value of the paymentProcessingDetails property.
	 * 
	 * @return possible object is {@link PaymentProcessingCreateDetailsType }
	 * 
	 */
	public PaymentProcessingCreateDetailsType getPaymentProcessingDetails() {
		return paymentProcessingDetails;
	}

	/**
	 * Sets the value of the paymentProcessingDetails property.
	 * 
	 * @param value allowed object is {@link PaymentProcessingCreateDetailsType }
	 * 
	 */
	public void setPaymentProcessingDetails(PaymentProcessingCreateDetailsType value) {
		this.paymentProcessingDetails = value;
	}

}
