package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AirlineProfileType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileType", propOrder = {"airlineProfileDate", "ownerCode"})
public class AirlineProfileType
{
	// Optional date range for this profile entry.
	@XmlElement(name = "AirlineProfileDate")
	protected AirlineProfileDateType airlineProfileDate;
	// OwnerCode is required in the schema, but a null is not rejected on marshal without
	// validation.
	@XmlElement(name = "OwnerCode", required = true)
	protected OwnerCodeType ownerCode;

	/**
	 * Gets the value of the airlineProfileDate property.
	 *
	 * @return         possible object is
	 *         {@link AirlineProfileDateType }
	 *
	 */
	public AirlineProfileDateType getAirlineProfileDate()
	{
		// Null when no date range was given.
		return airlineProfileDate;
	}

	/**
	 * Sets the value of the airlineProfileDate property.
	 *
	 * @param value         allowed object is
	 *         {@link AirlineProfileDateType }
	 *
	 */
	public void setAirlineProfileDate( AirlineProfileDateType value )
	{
		this.airlineProfileDate = value;
	}

	/**
	 * Gets the value of the ownerCode property.
	 *
	 * @return         possible object is
	 *         {@link OwnerCodeType }
	 *
	 */
	public OwnerCodeType getOwnerCode()
	{
		// Expected to be non-null for a valid document.
		return ownerCode;
	}

	/**
	 * Sets the value of the ownerCode property.
	 *
	 * @param value         allowed object is
	 *         {@link OwnerCodeType }
	 *
	 */
	public void setOwnerCode( OwnerCodeType value )
	{
		this.ownerCode = value;
	}
}
