package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ScheduleRequestType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleRequestType", propOrder = {"originDestCriteria"})
public class ScheduleRequestType
{
	// The only child element, and it is required; a null is omitted on marshal unless validation
	// is on.
	@XmlElement(name = "OriginDestCriteria", required = true)
	protected OriginDestCriteriaType originDestCriteria;

	/**
	 * Gets the value of the originDestCriteria property.
	 *
	 * @return         possible object is
	 *         {@link OriginDestCriteriaType }
	 *
	 */
	public OriginDestCriteriaType getOriginDestCriteria()
	{
		// Normally non-null after unmarshalling a valid document.
		return originDestCriteria;
	}

	/**
	 * Sets the value of the originDestCriteria property.
	 *
	 * @param value         allowed object is
	 *         {@link OriginDestCriteriaType }
	 *
	 */
	public void setOriginDestCriteria( OriginDestCriteriaType value )
	{
		this.originDestCriteria = value;
	}
}
