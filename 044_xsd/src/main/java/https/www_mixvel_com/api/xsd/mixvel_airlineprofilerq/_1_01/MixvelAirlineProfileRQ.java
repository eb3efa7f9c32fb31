package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AugmentationPoint;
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
@XmlType(name = "", propOrder = {"augmentationPoint", "payloadAttributes", "request"})
@XmlRootElement(name = "Mixvel_AirlineProfileRQ")
public class MixvelAirlineProfileRQ
{

	// propOrder fixes the element order as AugmentationPoint, then PayloadAttributes, then
	// Request. The schema sequence depends on this order.
	@XmlElement(name = "AugmentationPoint")
	protected AugmentationPoint augmentationPoint;
	// This is the shared payload attributes type, the same one the acknowledgement uses.
	@XmlElement(name = "PayloadAttributes")
	protected IATAPayloadStandardAttributesType payloadAttributes;
	// Request is required, but a null is omitted silently on marshal unless schema validation is
	// enabled.
	@XmlElement(name = "Request", required = true)
	protected RequestType request;

	/**
	 * Gets the value of the augmentationPoint property.
	 *
	 * @return         possible object is
	 *         {@link  AugmentationPoint }
	 *
	 */
	public AugmentationPoint getAugmentationPoint()
	{
		// Null when no augmentation element was present.
		return augmentationPoint;
	}

	/**
	 * Sets the value of the augmentationPoint property.
	 *
	 * @param value         allowed object is
	 *         {@link  AugmentationPoint }
	 *
	 */
	public void setAugmentationPoint( AugmentationPoint value )
	{
		this.augmentationPoint = value;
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
		// Null when PayloadAttributes was absent.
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

	/**
	 * Gets the value of the request property.
	 *
	 * @return         possible object is
	 *         {@link RequestType }
	 *
	 */
	public RequestType getRequest()
	{
		// Normally non-null after unmarshalling a valid request.
		return request;
	}

	/**
	 * Sets the value of the request property.
	 *
	 * @param value         allowed object is
	 *         {@link RequestType }
	 *
	 */
	public void setRequest( RequestType value )
	{
		// Setting null here produces a request that is invalid against the schema.
		this.request = value;
	}
}
