package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OriginDestCriteriaType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestCriteriaType", propOrder = {"destArrivalCriteria", "originDepCriteria"})
public class OriginDestCriteriaType
{
	// DestArrivalCriteria comes before OriginDepCriteria in propOrder, which follows the schema
	// sequence and not the travel order.
	@XmlElement(name = "DestArrivalCriteria")
	protected DestArrivalCriteriaType destArrivalCriteria;
	// Required in the schema; a null is only caught when validation is on.
	@XmlElement(name = "OriginDepCriteria", required = true)
	protected OriginDepCriteriaType originDepCriteria;

	/**
	 * Gets the value of the destArrivalCriteria property.
	 *
	 * @return         possible object is
	 *         {@link DestArrivalCriteriaType }
	 *
	 */
	public DestArrivalCriteriaType getDestArrivalCriteria()
	{
		// Null when no destination was given.
		return destArrivalCriteria;
	}

	/**
	 * Sets the value of the destArrivalCriteria property.
	 *
	 * @param value         allowed object is
	 *         {@link DestArrivalCriteriaType }
	 *
	 */
	public void setDestArrivalCriteria( DestArrivalCriteriaType value )
	{
		this.destArrivalCriteria = value;
	}

	/**
	 * Gets the value of the originDepCriteria property.
	 *
	 * @return         possible object is
	 *         {@link OriginDepCriteriaType }
	 *
	 */
	public OriginDepCriteriaType getOriginDepCriteria()
	{
		// Normally non-null in a valid document.
		return originDepCriteria;
	}

	/**
	 * Sets the value of the originDepCriteria property.
	 *
	 * @param value         allowed object is
	 *         {@link OriginDepCriteriaType }
	 *
	 */
	public void setOriginDepCriteria( OriginDepCriteriaType value )
	{
		this.originDepCriteria = value;
	}
}
