package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This data type supports information for Payment Processing Details
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentFunctionsType", propOrder = { "orderAssociation", "paymentProcessingSummary",
		"paymentSupportedMethod" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaymentFunctionsType {

	// OrderAssociation is required; the two lists that follow may repeat zero or more times.
	@XmlElement(name = "OrderAssociation", required = true)
	protected OrderAssociationType orderAssociation;
	// Repeatable element, held as a list that is created lazily and has no setter.
	@XmlElement(name = "PaymentProcessingSummary")
	protected List<PaymentProcessingSummaryType> paymentProcessingSummary;
	@XmlElement(name = "PaymentSupportedMethod")
	protected List<PaymentSupportedMethodType> paymentSupportedMethod;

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
	 * Gets the value of the paymentProcessingSummary property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the paymentProcessingSummary property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPaymentProcessingSummary().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PaymentProcessingSummaryType }
	 * 
	 * 
	 */
	public List<PaymentProcessingSummaryType> getPaymentProcessingSummary() {
		// Created on first access so callers can add to it without a null check.
		if (paymentProcessingSummary == null) {
			paymentProcessingSummary = new ArrayList<>();
		}
		return this.paymentProcessingSummary;
	}

	/**
	 * Gets the value of the paymentSupportedMethod property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the paymentSupportedMethod property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPaymentSupportedMethod().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PaymentSupportedMethodType }
	 * 
	 * 
	 */
	public List<PaymentSupportedMethodType> getPaymentSupportedMethod() {
		// Created lazily like paymentProcessingSummary; an empty list marshals to no elements.
		if (paymentSupportedMethod == null) {
			paymentSupportedMethod = new ArrayList<>();
		}
		return this.paymentSupportedMethod;
	}

}
