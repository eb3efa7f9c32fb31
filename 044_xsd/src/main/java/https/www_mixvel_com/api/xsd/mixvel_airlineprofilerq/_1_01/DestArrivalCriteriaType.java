package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for DestArrivalCriteriaType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DestArrivalCriteriaType", propOrder = {"iataLocationCode", "mixvelLocationID"})
public class DestArrivalCriteriaType
{
	// Both location forms are optional here, and nothing in the class stops them being set
	// together or both left unset.
	@XmlElement(name = "IATA_LocationCode")
	protected LocationCodeType iataLocationCode;
	// Bound as an xs:token, so surrounding whitespace is collapsed on unmarshal.
	@XmlElement(name = "Mixvel_LocationID")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String mixvelLocationID;

	/**
	 * Gets the value of the iataLocationCode property.
	 *
	 * @return         possible object is
	 *         {@link LocationCodeType }
	 *
	 */
	public LocationCodeType getIATALocationCode()
	{
		// Null when the IATA_LocationCode element was absent.
		return iataLocationCode;
	}

	/**
	 * Sets the value of the iataLocationCode property.
	 *
	 * @param value         allowed object is
	 *         {@link LocationCodeType }
	 *
	 */
	public void setIATALocationCode( LocationCodeType value )
	{
		this.iataLocationCode = value;
	}

	/**
	 * Gets the value of the mixvelLocationID property.
	 *
	 * @return         possible object is
	 *         {@link String }
	 *
	 */
	public String getMixvelLocationID()
	{
		// The value comes back already whitespace-collapsed.
		return mixvelLocationID;
	}

	/**
	 * Sets the value of the mixvelLocationID property.
	 *
	 * @param value         allowed object is
	 *         {@link String }
	 *
	 */
	public void setMixvelLocationID( String value )
	{
		this.mixvelLocationID = value;
	}
}
