package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Airline Profile schedule date range information

		<p>Java class for ScheduleDateInformationType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="ScheduleDateInformationType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="ScheduleRangeStart" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/&gt;
		&lt;element name="ScheduleRangeEnd" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleDateInformationType", propOrder = {
	"scheduleRangeStart",
	"scheduleRangeEnd"
})
public class ScheduleDateInformationType {

	// Start is optional but End is required. A range with no start is open at the beginning. No
	// check here makes sure the start comes on or before the end.
	@XmlElement(name = "ScheduleRangeStart")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar scheduleRangeStart;
	// Bound to xs:date, so only the date fields are meaningful. The calendar may carry a timezone
	// offset, which should be kept in mind when comparing two dates.
	@XmlElement(name = "ScheduleRangeEnd", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar scheduleRangeEnd;

	/**
	 * Gets the value of the scheduleRangeStart property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getScheduleRangeStart() {
		return scheduleRangeStart;
	}

	/**
	 * Sets the value of the scheduleRangeStart property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setScheduleRangeStart(XMLGregorianCalendar value) {
		this.scheduleRangeStart = value;
	}

	/**
	 * Gets the value of the scheduleRangeEnd property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getScheduleRangeEnd() {
		return scheduleRangeEnd;
	}

	/**
	 * Sets the value of the scheduleRangeEnd property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setScheduleRangeEnd(XMLGregorianCalendar value) {
		this.scheduleRangeEnd = value;
	}

}
