package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.LocationCodeType;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Location and time information. Either IATA_LocationCode, Mixvel_LocationID, or StationName must be provided

		<p>Java class for TransportDepArrivalType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="TransportDepArrivalType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="OpenSegmentInd" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
		&lt;element name="ScheduledTime" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
		&lt;element name="DateShift" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
		&lt;element name="IATA_LocationCode" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}LocationCodeType"/&gt;
		&lt;element name="Mixvel_LocationID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
		&lt;element name="StationName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
		&lt;element name="TerminalName" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransportDepArrivalType", propOrder = {
	"openSegmentInd",
	"scheduledTime",
	"dateShift",
	"iataLocationCode",
	"mixvelLocationID",
	"stationName",
	"terminalName"
})
public class TransportDepArrivalType {

	// Boolean is boxed, so there are three states. Null means the element was absent, which is
	// different from false. The getter is named isOpenSegmentInd, not getOpenSegmentInd.
	@XmlElement(name = "OpenSegmentInd")
	protected Boolean openSegmentInd;
	// A free-form string, not a date or time type, so no format is checked when binding. Parsing
	// and any timezone handling are left to the caller.
	@XmlElement(name = "ScheduledTime", required = true)
	protected String scheduledTime;
	// An unbounded integer, held as BigInteger. Null means the element was absent; it does not
	// mean a shift of zero.
	@XmlElement(name = "DateShift")
	protected BigInteger dateShift;
	// Required here, even though the class comment says any one of three location fields is
	// enough. The schema still demands this element.
	@XmlElement(name = "IATA_LocationCode", required = true)
	protected LocationCodeType iataLocationCode;
	// Collapsed like the other tokens when read, so surrounding spaces are dropped and inner runs
	// of spaces become one.
	@XmlElement(name = "Mixvel_LocationID")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String mixvelLocationID;
	// A plain string in the schema, yet CollapsedStringAdapter is applied to it. Its whitespace is
	// therefore collapsed, unlike StationType.stationName.
	@XmlElement(name = "StationName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String stationName;
	@XmlElement(name = "TerminalName")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String terminalName;

	/**
	 * Gets the value of the openSegmentInd property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isOpenSegmentInd() {
		return openSegmentInd;
	}

	/**
	 * Sets the value of the openSegmentInd property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setOpenSegmentInd(Boolean value) {
		this.openSegmentInd = value;
	}

	/**
	 * Gets the value of the scheduledTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getScheduledTime() {
		return scheduledTime;
	}

	/**
	 * Sets the value of the scheduledTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setScheduledTime(String value) {
		this.scheduledTime = value;
	}

	/**
	 * Gets the value of the dateShift property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getDateShift() {
		return dateShift;
	}

	/**
	 * Sets the value of the dateShift property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setDateShift(BigInteger value) {
		this.dateShift = value;
	}

	/**
	 * Gets the value of the iataLocationCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link LocationCodeType }
	 *     
	 */
	public LocationCodeType getIATALocationCode() {
		return iataLocationCode;
	}

	/**
	 * Sets the value of the iataLocationCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link LocationCodeType }
	 *     
	 */
	public void setIATALocationCode(LocationCodeType value) {
		this.iataLocationCode = value;
	}

	/**
	 * Gets the value of the mixvelLocationID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getMixvelLocationID() {
		return mixvelLocationID;
	}

	/**
	 * Sets the value of the mixvelLocationID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setMixvelLocationID(String value) {
		this.mixvelLocationID = value;
	}

	/**
	 * Gets the value of the stationName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStationName() {
		return stationName;
	}

	/**
	 * Sets the value of the stationName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStationName(String value) {
		this.stationName = value;
	}

	/**
	 * Gets the value of the terminalName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTerminalName() {
		return terminalName;
	}

	/**
	 * Sets the value of the terminalName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTerminalName(String value) {
		this.terminalName = value;
	}

}
