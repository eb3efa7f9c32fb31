package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Docking Station Details 

		<p>Java class for StationType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="StationType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="StationName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
		&lt;element name="TripTime" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}TripTimeType"/&gt;
		&lt;element name="Type" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StationType", propOrder = {
	"stationName",
	"tripTime",
	"type"
})
public class StationType {

	// All three fields are required by the schema. StationName and Type are plain strings with no
	// adapter, so their whitespace is kept exactly as received.
	@XmlElement(name = "StationName", required = true)
	protected String stationName;
	// Holds the Min and Max trip times as strings. Any ordering or parsing of those values is left
	// to the code that reads them.
	@XmlElement(name = "TripTime", required = true)
	protected TripTimeType tripTime;
	@XmlElement(name = "Type", required = true)
	protected String type;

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
	 * Gets the value of the tripTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TripTimeType }
	 *     
	 */
	public TripTimeType getTripTime() {
		return tripTime;
	}

	/**
	 * Sets the value of the tripTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TripTimeType }
	 *     
	 */
	public void setTripTime(TripTimeType value) {
		this.tripTime = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setType(String value) {
		this.type = value;
	}

}
