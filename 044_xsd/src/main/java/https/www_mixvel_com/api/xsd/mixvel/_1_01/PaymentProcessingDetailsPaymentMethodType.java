package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This data type supports payment processing details method.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentProcessingDetailsPaymentMethodType", propOrder = { "accountableDoc", "directBill",
		"otherPaymentMethod", "check", "paymentCardTrxPaymentCard", "loyaltyRedemption", "paymentOnline", "acquirer" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaymentProcessingDetailsPaymentMethodType {

	// Each payment method has its own optional field; this class does nothing to enforce that only
	// one is set.
	@XmlElement(name = "AccountableDoc")
	protected AccountableDocType accountableDoc;
	@XmlElement(name = "DirectBill")
	protected DirectBillType directBill;
	// Typed PaymentType, not a dedicated "other method" type.
	@XmlElement(name = "OtherPaymentMethod")
	protected PaymentType otherPaymentMethod;
	@XmlElement(name = "Check")
	protected CheckType check;
	// The card block; its PaymentType element is required inside it.
	@XmlElement(name = "PaymentCardTrxPaymentCard")
	protected PaymentCardTrxPaymentCardType paymentCardTrxPaymentCard;
	@XmlElement(name = "LoyaltyRedemption")
	protected LoyaltyRedemptionType loyaltyRedemption;
	// Online payment; its DocType is required inside it.
	@XmlElement(name = "PaymentOnline")
	protected PaymentOnlineType paymentOnline;
	// Acquirer is optional and may be set alongside any method.
	@XmlElement(name = "Acquirer")
	protected AcquirerType acquirer;

	/**
	 * Gets the value of the accountableDoc property.
	 * 
	 * @return possible object is {@link AccountableDocType }
	 * 
	 */
	public AccountableDocType getAccountableDoc() {
		return accountableDoc;
	}

	/**
	 * Sets the value of the accountableDoc property.
	 * 
	 * @param value allowed object is {@link AccountableDocType }
	 * 
	 */
	public void setAccountableDoc(AccountableDocType value) {
		this.accountableDoc = value;
	}

	/**
	 * Gets the value of the directBill property.
	 * 
	 * @return possible object is {@link DirectBillType }
	 * 
	 */
	public DirectBillType getDirectBill() {
		return directBill;
	}

	/**
	 * Sets the value of the directBill property.
	 * 
	 * @param value allowed object is {@link DirectBillType }
	 * 
	 */
	public void setDirectBill(DirectBillType value) {
		this.directBill = value;
	}

	/**
	 * Gets the value of the otherPaymentMethod property.
	 * 
	 * @return possible object is {@link PaymentType }
	 * 
	 */
	public PaymentType getOtherPaymentMethod() {
		return otherPaymentMethod;
	}

	/**
	 * Sets the value of the otherPaymentMethod property.
	 * 
	 * @param value allowed object is {@link PaymentType }
	 * 
	 */
	public void setOtherPaymentMethod(PaymentType value) {
		this.otherPaymentMethod = value;
	}

	/**
	 * Gets the value of the check property.
	 * 
	 * @return possible object is {@link CheckType }
	 * 
	 */
	public CheckType getCheck() {
		return check;
	}

	/**
	 * Sets the value of the check property.
	 * 
	 * @param value allowed object is {@link CheckType }
	 * 
	 */
	public void setCheck(CheckType value) {
		this.check = value;
	}

	/**
	 * Gets the value of the paymentCardTrxPaymentCard property.
	 * 
	 * @return possible object is {@link PaymentCardTrxPaymentCardType }
	 * 
	 */
	public PaymentCardTrxPaymentCardType getPaymentCardTrxPaymentCard() {
		return paymentCardTrxPaymentCard;
	}

	/**
	 * Sets the value of the paymentCardTrxPaymentCard property.
	 * 
	 * @param value allowed object is {@link PaymentCardTrxPaymentCardType }
	 * 
	 */
	public void setPaymentCardTrxPaymentCard(PaymentCardTrxPaymentCardType value) {
		this.paymentCardTrxPaymentCard = value;
	}

	/**
	 * Gets the value of the loyaltyRedemption property.
	 * 
	 * @return possible object is {@link LoyaltyRedemptionType }
	 * 
	 */
	public LoyaltyRedemptionType getLoyaltyRedemption() {
		return loyaltyRedemption;
	}

	/**
	 * Sets the value of the loyaltyRedemption property.
	 * 
	 * @param value allowed object is {@link LoyaltyRedemptionType }
	 * 
	 */
	public void setLoyaltyRedemption(LoyaltyRedemptionType value) {
		this.loyaltyRedemption = value;
	}

	/**
	 * Gets the value of the paymentOnline property.
	 * 
	 * @return possible object is {@link PaymentOnlineType }
	 * 
	 */
	public PaymentOnlineType getPaymentOnline() {
		return paymentOnline;
	}

	/**
	 * Sets the value of the paymentOnline property.
	 * 
	 * @param value allowed object is {@link PaymentOnlineType }
	 * 
	 */
	public void setPaymentOnline(PaymentOnlineType value) {
		this.paymentOnline = value;
	}

	/**
	 * Gets the value of the acquirer property.
	 * 
	 * @return possible object is {@link AcquirerType }
	 * 
	 */
	public AcquirerType getAcquirer() {
		return acquirer;
	}

	/**
	 * Sets the value of the acquirer property.
	 * 
	 * @param value allowed object is {@link AcquirerType }
	 * 
	 */
	public void setAcquirer(AcquirerType value) {
		this.acquirer = value;
	}

}
