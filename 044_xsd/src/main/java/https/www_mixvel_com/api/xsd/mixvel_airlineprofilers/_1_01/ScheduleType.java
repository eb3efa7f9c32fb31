package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This object provides information schedule information.

		<p>Java class for ScheduleType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="ScheduleType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="PaxJourneyRefID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
		&lt;element name="PaxSegmentSchedules" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}PaxSegmentSchedulesType"/&gt;
		&lt;element name="OwnerCode" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}OwnerCodeType"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleType", propOrder = {
	"paxJourneyRefID",
	"paxSegmentSchedules",
	"ownerCode"
})
public class ScheduleType {

	// All three elements are required by the schema, but nothing here enforces that. The journey
	// ID is collapsed as a token when read. It should match an ID elsewhere in the response only
	// after the same collapsing.
	@XmlElement(name = "PaxJourneyRefID", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String paxJourneyRefID;
	// Required, so a schedule written with no segment schedules will not pass schema validation.
	// Setting null here removes the element from the output.
	@XmlElement(name = "PaxSegmentSchedules", required = true)
	protected PaxSegmentSchedulesType paxSegmentSchedules;
	// Required when the document is checked against the schema. The Java field still starts as
	// null until it is set.
	@XmlElement(name = "OwnerCode", required = true)
	protected OwnerCodeType ownerCode;

	/**
	 * Gets the value of the paxJourneyRefID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPaxJourneyRefID() {
		return paxJourneyRefID;
	}

	/**
	 * Sets the value of the paxJourneyRefID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPaxJourneyRefID(String value) {
		this.paxJourneyRefID = value;
	}

	/**
	 * Gets the value of the paxSegmentSchedules property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PaxSegmentSchedulesType }
	 *     
	 */
	public PaxSegmentSchedulesType getPaxSegmentSchedules() {
		return paxSegmentSchedules;
	}

	/**
	 * Sets the value of the paxSegmentSchedules property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PaxSegmentSchedulesType }
	 *     
	 */
	public void setPaxSegmentSchedules(PaxSegmentSchedulesType value) {
		this.paxSegmentSchedules = value;
	}

	/**
	 * Gets the value of the ownerCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link OwnerCodeType }
	 *     
	 */
	public OwnerCodeType getOwnerCode() {
		return ownerCode;
	}

	/**
	 * Sets the value of the ownerCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link OwnerCodeType }
	 *     
	 */
	public void setOwnerCode(OwnerCodeType value) {
		this.ownerCode = value;
	}

}
