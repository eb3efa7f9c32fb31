package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AirScheduleFilterCriteriaType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirScheduleFilterCriteriaType", propOrder = {"scheduleRequest", "scheduleFilterCriteria"})
public class AirScheduleFilterCriteriaType
{
	// Required in the schema, but JAXB does not enforce this on marshal. A null is silently
	// omitted unless schema validation is switched on.
	@XmlElement(name = "ScheduleRequest", required = true)
	protected ScheduleRequestType scheduleRequest;
	// Optional; when it is null, no ScheduleFilterCriteria element is written.
	@XmlElement(name = "ScheduleFilterCriteria")
	protected ScheduleFilterCriteriaType scheduleFilterCriteria;

	/**
	 * Gets the value of the scheduleRequest property.
	 *
	 * @return         possible object is
	 *         {@link ScheduleRequestType }
	 *
	 */
	public ScheduleRequestType getScheduleRequest()
	{
		// Normally non-null after unmarshalling a valid document. It may still be null on
		// hand-built objects.
		return scheduleRequest;
	}

	/**
	 * Sets the value of the scheduleRequest property.
	 *
	 * @param value         allowed object is
	 *         {@link ScheduleRequestType }
	 *
	 */
	public void setScheduleRequest( ScheduleRequestType value )
	{
		// Setting null here produces XML that breaks the required rule.
		this.scheduleRequest = value;
	}

	/**
	 * Gets the value of the scheduleFilterCriteria property.
	 *
	 * @return         possible object is
	 *         {@link ScheduleFilterCriteriaType }
	 *
	 */
	public ScheduleFilterCriteriaType getScheduleFilterCriteria()
	{
		// Null whenever no filter criteria were supplied.
		return scheduleFilterCriteria;
	}

	/**
	 * Sets the value of the scheduleFilterCriteria property.
	 *
	 * @param value         allowed object is
	 *         {@link ScheduleFilterCriteriaType }
	 *
	 */
	public void setScheduleFilterCriteria( ScheduleFilterCriteriaType value )
	{
		this.scheduleFilterCriteria = value;
	}
}
