package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for AirlineProfileDateType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileDateType", propOrder = {"dateRangeStart", "dateRangeEnd"})
public class AirlineProfileDateType
{
	// Bound as xs:date, so only the date fields and an optional timezone are used. Any time fields
	// set on the calendar are not written.
	@XmlElement(name = "DateRangeStart")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateRangeStart;
	// Nothing in the code checks that the end date is not before the start date.
	@XmlElement(name = "DateRangeEnd")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateRangeEnd;

	/**
	 * Gets the value of the dateRangeStart property.
	 *
	 * @return         possible object is
	 *         {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getDateRangeStart()
	{
		// Null when DateRangeStart was absent, which makes it an open start.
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
		// The calendar is mutable and stored by reference, so a caller that changes it afterwards
		// also changes this value.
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
		// Null when DateRangeEnd was absent.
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
}
