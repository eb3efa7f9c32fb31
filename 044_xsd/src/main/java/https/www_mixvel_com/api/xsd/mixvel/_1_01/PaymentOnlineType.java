package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentOnlineType", propOrder = { "paymentInfo", "docType" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PaymentOnlineType {

	// Collapsed as a token, so surrounding whitespace is dropped on unmarshal.
	@XmlElement(name = "PaymentInfo")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String paymentInfo;
	// Required; a code missing from PaymentDocTypeEnum cannot bind and leaves this field null.
	@XmlElement(name = "DocType", required = true)
	protected PaymentDocTypeEnum docType;

	/**
	 * Gets the value of the paymentInfo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPaymentInfo() {
		return paymentInfo;
	}

	/**
	 * Sets the value of the paymentInfo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPaymentInfo(String value) {
		this.paymentInfo = value;
	}

	/**
	 * Gets the value of the docType property.
	 * 
	 * @return possible object is {@link PaymentDocTypeEnum }
	 * 
	 */
	public PaymentDocTypeEnum getDocType() {
		return docType;
	}

	/**
	 * Sets the value of the docType property.
	 * 
	 * @param value allowed object is {@link PaymentDocTypeEnum }
	 * 
	 */
	public void setDocType(PaymentDocTypeEnum value) {
		this.docType = value;
	}

}
