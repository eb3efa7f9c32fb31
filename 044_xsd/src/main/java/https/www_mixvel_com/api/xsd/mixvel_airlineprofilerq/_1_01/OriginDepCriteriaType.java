package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for OriginDepCriteriaType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDepCriteriaType", propOrder = {"dateRangeStart", "dateRangeEnd", "iataLocationCode", "mixvelLocationID"})
public class OriginDepCriteriaType
{
	// Both dates are required in the schema, and unlike in AirlineProfileDateType they cannot be
	// left out here.
	@XmlElement(name = "DateRangeStart", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateRangeStart;
	// Nothing in the code checks the order of the start and end dates.
	@XmlElement(name = "DateRangeEnd", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateRangeEnd;
	// Both location forms are optional and are not checked against each other.
	@XmlElement(name = "IATA_LocationCode")
	protected LocationCodeType iataLocationCode;
	// Bound as an xs:token, so whitespace is collapsed on unmarshal.
	@XmlElement(name = "Mixvel_LocationID")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String mixvelLocationID;

	/**
	 * Gets the value of the dateRangeStart property.
	 *
	 * @return         possible object is
	 *         {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getDateRangeStart()
	{
		// Expected to be non-null for a valid document. It may be null on objects built by hand.
		return dateRangeStart;
	}

	/**
	 * Sets the value of the dateRangeStart property.
	 *
	 * @param value         allowed object is
	 *         {@link XMLGregorianCalendar }
	 *
	 */
	public void setDateRangeStart( XMLGregorianCalendar value )
	{
		// The calendar is stored by reference, so later changes by the caller show through.
		this.dateRangeStart = value;
	}

	/**
	 * Gets the value of the dateRangeEnd property.
	 *
	 * @return         possible object is
	 *         {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getDateRangeEnd()
	{
		// Expected to be non-null for a valid document.
		return dateRangeEnd;
	}

	/**
	 * Sets the value of the dateRangeEnd property.
	 *
	 * @param value         allowed object is
	 *         {@link XMLGregorianCalendar }
	 *
	 */
	public void setDateRangeEnd( XMLGregorianCalendar value )
	{
		// Stored by reference, the same as the start date.
		this.dateRangeEnd = value;
	}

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
