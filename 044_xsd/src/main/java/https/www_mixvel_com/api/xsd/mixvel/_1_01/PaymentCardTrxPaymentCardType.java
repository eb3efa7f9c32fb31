package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 * contains information about the credit card that paid the transaction
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentCardTrxPaymentCardType", propOrder = { "cardBrandCode", "cardHolderName", "cardNumber",
		"expirationDate", "paymentType", "securePaymentVersion2" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaymentCardTrxPaymentCardType {

	// CardBrandCode, CardNumber and ExpirationDate carry no whitespace adapter, so their text is
	// kept as received.
	@XmlElement(name = "CardBrandCode")
	protected String cardBrandCode;
	// Collapsed as a token, so extra spaces in the holder name are reduced to single spaces on
	// unmarshal.
	@XmlElement(name = "CardHolderName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String cardHolderName;
	// Held as a plain String; this class applies no masking or format check to it.
	@XmlElement(name = "CardNumber")
	protected String cardNumber;
	@XmlElement(name = "ExpirationDate")
	protected String expirationDate;
	// Required by the schema; a value outside PaymentTypeEnum fails to bind and is read as null.
	@XmlElement(name = "PaymentType", required = true)
	protected PaymentTypeEnum paymentType;
	// Optional; null leaves out the SecurePaymentVersion2 element.
	@XmlElement(name = "SecurePaymentVersion2")
	protected SecurePaymentVersion2Type securePaymentVersion2;

	/**
	 * Gets the value of the cardBrandCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCardBrandCode() {
		return cardBrandCode;
	}

	/**
	 * Sets the value of the cardBrandCode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCardBrandCode(String value) {
		this.cardBrandCode = value;
	}

	/**
	 * Gets the value of the cardHolderName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCardHolderName() {
		return cardHolderName;
	}

	/**
	 * Sets the value of the cardHolderName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCardHolderName(String value) {
		this.cardHolderName = value;
	}

	/**
	 * Gets the value of the cardNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCardNumber() {
		return cardNumber;
	}

	/**
	 * Sets the value of the cardNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCardNumber(String value) {
		this.cardNumber = value;
	}

	/**
	 * Gets the value of the expirationDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExpirationDate() {
		return expirationDate;
	}

	/**
	 * Sets the value of the expirationDate property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setExpirationDate(String value) {
		this.expirationDate = value;
	}

	/**
	 * Gets the value of the paymentType property.
	 * 
	 * @return possible object is {@link PaymentTypeEnum }
	 * 
	 */
	public PaymentTypeEnum getPaymentType() {
		return paymentType;
	}

	/**
	 * Sets the value of the paymentType property.
	 * 
	 * @param value allowed object is {@link PaymentTypeEnum }
	 * 
	 */
	public void setPaymentType(PaymentTypeEnum value) {
		this.paymentType = value;
	}

	/**
	 * Gets the value of the securePaymentVersion2 property.
	 * 
	 * @return possible object is {@link SecurePaymentVersion2Type }
	 * 
	 */
	public SecurePaymentVersion2Type getSecurePaymentVersion2() {
		return securePaymentVersion2;
	}

	/**
	 * Sets the value of the securePaymentVersion2 property.
	 * 
	 * @param value allowed object is {@link SecurePaymentVersion2Type }
	 * 
	 */
	public void setSecurePaymentVersion2(SecurePaymentVersion2Type value) {
		this.securePaymentVersion2 = value;
	}

}
