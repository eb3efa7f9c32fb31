package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {"airlineProfileFilterCriteria", "airScheduleFilterCriteria"})
public class RequestType
{
	// Both branches are optional, and the class does not stop them being set together or both left
	// unset.
	@XmlElement(name = "AirlineProfileFilterCriteria")
	protected AirlineProfileFilterCriteriaType airlineProfileFilterCriteria;
	// Written after AirlineProfileFilterCriteria, following propOrder.
	@XmlElement(name = "AirScheduleFilterCriteria")
	protected AirScheduleFilterCriteriaType airScheduleFilterCriteria;

	/**
	 * Gets the value of the airlineProfileFilterCriteria property.
	 *
	 * @return         possible object is
	 *         {@link AirlineProfileFilterCriteriaType }
	 *
	 */
	public AirlineProfileFilterCriteriaType getAirlineProfileFilterCriteria()
	{
		// Null when this criteria branch was absent.
		return airlineProfileFilterCriteria;
	}

	/**
	 * Sets the value of the airlineProfileFilterCriteria property.
	 *
	 * @param value         allowed object is
	 *         {@link AirlineProfileFilterCriteriaType }
	 *
	 */
	public void setAirlineProfileFilterCriteria( AirlineProfileFilterCriteriaType value )
	{
		this.airlineProfileFilterCriteria = value;
	}

	/**
	 * Gets the value of the airScheduleFilterCriteria property.
	 *
	 * @return         possible object is
	 *         {@link AirScheduleFilterCriteriaType }
	 *
	 */
	public AirScheduleFilterCriteriaType getAirScheduleFilterCriteria()
	{
		// Null when this criteria branch was absent.
		return airScheduleFilterCriteria;
	}

	/**
	 * Sets the value of the airScheduleFilterCriteria property.
	 *
	 * @param value         allowed object is
	 *         {@link AirScheduleFilterCriteriaType }
	 *
	 */
	public void setAirScheduleFilterCriteria( AirScheduleFilterCriteriaType value )
	{
		this.airScheduleFilterCriteria = value;
	}
}
