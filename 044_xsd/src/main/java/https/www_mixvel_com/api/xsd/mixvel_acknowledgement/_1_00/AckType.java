package https.www_mixvel_com.api.xsd.mixvel_acknowledgement._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for AckType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AckType", propOrder = {"statusCode", "statusMessageText"})
public class AckType
{
	// StatusCode is bound as an xs:token, so the collapsing adapter trims leading and trailing
	// whitespace and folds inner runs to single spaces on unmarshal. A code read back may not
	// equal the raw text sent.
	@XmlElement(name = "StatusCode")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String statusCode;
	// StatusMessageText has no adapter, so its whitespace is kept exactly as received.
	@XmlElement(name = "StatusMessageText")
	protected String statusMessageText;

	/**
	 * Gets the value of the statusCode property.
	 *
	 * @return         possible object is
	 *         {@link String }
	 *
	 */
	public String getStatusCode()
	{
		// Null when the StatusCode element was absent. Neither element is marked required, so
		// callers must check for null.
		return statusCode;
	}

	/**
	 * Sets the value of the statusCode property.
	 *
	 * @param value         allowed object is
	 *         {@link String }
	 *
	 */
	public void setStatusCode( String value )
	{
		// Passing null makes the marshaller omit the StatusCode element entirely.
		this.statusCode = value;
	}

	/**
	 * Gets the value of the statusMessageText property.
	 *
	 * @return         possible object is
	 *         {@link String }
	 *
	 */
	public String getStatusMessageText()
	{
		return statusMessageText;
	}

	/**
	 * Sets the value of the statusMessageText property.
	 *
	 * @param value         allowed object is
	 *         {@link String }
	 *
	 */
	public void setStatusMessageText( String value )
	{
		this.statusMessageText = value;
	}
}
