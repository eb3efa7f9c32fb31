package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Min and Max Scheduled trip time 

		<p>Java class for TripTimeType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="TripTimeType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="Min" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
		&lt;element name="Max" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TripTimeType", propOrder = {
	"min",
	"max"
})
public class TripTimeType {

	// Min and Max are required but are plain strings with no adapter. Nothing here checks that Min
	// is not greater than Max.
	@XmlElement(name = "Min", required = true)
	protected String min;
	@XmlElement(name = "Max", required = true)
	protected String max;

	/**
	 * Gets the value of the min property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getMin() {
		return min;
	}

	/**
	 * Sets the value of the min property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setMin(String value) {
		this.min = value;
	}

	/**
	 * Gets the value of the max property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getMax() {
		return max;
	}

	/**
	 * Sets the value of the max property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setMax(String value) {
		this.max = value;
	}

}
