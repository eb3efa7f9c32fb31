package https.www_mixvel_com.api.xsd.mixvel_acknowledgement._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.IATAPayloadStandardAttributesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"response", "payloadAttributes"})
@XmlRootElement(name = "Mixvel_Acknowledgement")
public class MixvelAcknowledgement
{

	// propOrder fixes Response before PayloadAttributes in the output. Renaming either field means
	// updating propOrder, or the JAXB context fails to build.
	@XmlElement(name = "Response")
	protected AckType response;
	// This is the shared payload attributes type from the common mixvel 1_01 package. It is the
	// same type the airline profile request uses.
	@XmlElement(name = "PayloadAttributes")
	protected IATAPayloadStandardAttributesType payloadAttributes;

	/**
	 * Gets the value of the response property.
	 *
	 * @return         possible object is
	 *         {@link AckType }
	 *
	 */
	public AckType getResponse()
	{
		// Null when the document carried no Response element, since it is optional here.
		return response;
	}

	/**
	 * Sets the value of the response property.
	 *
	 * @param value         allowed object is
	 *         {@link AckType }
	 *
	 */
	public void setResponse( AckType value )
	{
		// Stores the reference as given, so later changes to the AckType show through this object.
		this.response = value;
	}

	/**
	 * Gets the value of the payloadAttributes property.
	 *
	 * @return         possible object is
	 *         {@link IATAPayloadStandardAttributesType }
	 *
	 */
	public IATAPayloadStandardAttributesType getPayloadAttributes()
	{
		// Null when PayloadAttributes was absent from the document.
		return payloadAttributes;
	}

	/**
	 * Sets the value of the payloadAttributes property.
	 *
	 * @param value         allowed object is
	 *         {@link IATAPayloadStandardAttributesType }
	 *
	 */
	public void setPayloadAttributes( IATAPayloadStandardAttributesType value )
	{
		this.payloadAttributes = value;
	}
}
