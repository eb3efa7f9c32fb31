package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.DatedMarketingSegmentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DatedOperatingSegmentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.DistanceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FranchiseCarrierType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OtherInfoType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.Duration;

/**
 * Information related to passenger segment / flight leg. In JourneyInfo - Flight Segment ID is referenced PaxSegmentRefID

		<p>Java class for PaxSegmentType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="PaxSegmentType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="Arrival" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}TransportDepArrivalType"/&gt;
		&lt;element name="DatedOperatingLeg" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}DatedOperatingLegType" maxOccurs="unbounded" minOccurs="0"/&gt;
		&lt;element name="Dep" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}TransportDepArrivalType"/&gt;
		&lt;element name="Duration" type="{http://www.w3.org/2001/XMLSchema}duration" minOccurs="0"/&gt;
		&lt;element name="Distance" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}DistanceType" minOccurs="0"/&gt;
		&lt;element name="FranchiseCarrierInfo" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}FranchiseCarrierType" minOccurs="0"/&gt;
		&lt;element name="LandingsQty" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
		&lt;element name="MarketingCarrierInfo" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}DatedMarketingSegmentType"/&gt;
		&lt;element name="OperatingCarrierInfo" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}DatedOperatingSegmentType" minOccurs="0"/&gt;
		&lt;element name="SegmentType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
		&lt;element name="OtherInfo" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}OtherInfoType" minOccurs="0"/&gt;
		&lt;element name="PaxSegmentID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentType", propOrder = {
	"arrival",
	"datedOperatingLeg",
	"dep",
	"duration",
	"distance",
	"franchiseCarrierInfo",
	"landingsQty",
	"marketingCarrierInfo",
	"operatingCarrierInfo",
	"segmentType",
	"otherInfo",
	"paxSegmentID"
})
public class PaxSegmentType {

	// Field order is fixed by propOrder above, and JAXB writes the elements in that order.
	// Reordering the fields here has no effect on the XML. Changing propOrder changes the element
	// sequence, and documents checked against the schema then fail.
	@XmlElement(name = "Arrival", required = true)
	protected TransportDepArrivalType arrival;
	// Starts out null. It is not an empty list until the getter is first called, so read the list
	// through getDatedOperatingLeg rather than the field.
	@XmlElement(name = "DatedOperatingLeg")
	protected List<DatedOperatingLegType> datedOperatingLeg;
	// Marking this required does not make the setter or the marshaller refuse null. A missing Dep
	// only shows up when the document is checked against the schema.
	@XmlElement(name = "Dep", required = true)
	protected TransportDepArrivalType dep;
	// Holds an xs:duration, which may include years and months as well as days and hours. Turning
	// it into a fixed length of time needs a start instant to resolve those parts.
	@XmlElement(name = "Duration")
	protected Duration duration;
	@XmlElement(name = "Distance")
	protected DistanceType distance;
	@XmlElement(name = "FranchiseCarrierInfo")
	protected FranchiseCarrierType franchiseCarrierInfo;
	// Declared as xs:integer, but held here as a boxed Integer. A value outside the int range
	// cannot be bound to this field. Null means the element was absent.
	@XmlElement(name = "LandingsQty")
	protected Integer landingsQty;
	@XmlElement(name = "MarketingCarrierInfo", required = true)
	protected DatedMarketingSegmentType marketingCarrierInfo;
	@XmlElement(name = "OperatingCarrierInfo")
	protected DatedOperatingSegmentType operatingCarrierInfo;
	@XmlElement(name = "SegmentType")
	protected String segmentType;
	@XmlElement(name = "OtherInfo")
	protected OtherInfoType otherInfo;
	// CollapsedStringAdapter trims the token and collapses inner runs of whitespace to one space
	// when reading. For example, "  S1   A " becomes "S1 A". Compare IDs only after this
	// collapsing has been applied.
	@XmlElement(name = "PaxSegmentID", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String paxSegmentID;

	/**
	 * Gets the value of the arrival property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TransportDepArrivalType }
	 *     
	 */
	public TransportDepArrivalType getArrival() {
		return arrival;
	}

	/**
	 * Sets the value of the arrival property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TransportDepArrivalType }
	 *     
	 */
	public void setArrival(TransportDepArrivalType value) {
		this.arrival = value;
	}

	/**
	 * Gets the value of the datedOperatingLeg property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the datedOperatingLeg property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getDatedOperatingLeg().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link DatedOperatingLegType }
	 * 
	 * 
	 */
	public List<DatedOperatingLegType> getDatedOperatingLeg() {
		// Creates the list lazily, so this getter never returns null. Calling it on an object that
		// will be marshalled leaves an empty list, and an empty list writes no DatedOperatingLeg
		// elements.
		if (datedOperatingLeg == null) {
			datedOperatingLeg = new ArrayList<DatedOperatingLegType>();
		}
		// Returns the live backing list, not a copy. Adding to it or removing from it changes what
		// is marshalled.
		return this.datedOperatingLeg;
	}

	/**
	 * Gets the value of the dep property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TransportDepArrivalType }
	 *     
	 */
	public TransportDepArrivalType getDep() {
		return dep;
	}

	/**
	 * Sets the value of the dep property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TransportDepArrivalType }
	 *     
	 */
	public void setDep(TransportDepArrivalType value) {
		this.dep = value;
	}

	/**
	 * Gets the value of the duration property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Duration }
	 *     
	 */
	public Duration getDuration() {
		return duration;
	}

	/**
	 * Sets the value of the duration property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Duration }
	 *     
	 */
	public void setDuration(Duration value) {
		this.duration = value;
	}

	/**
	 * Gets the value of the distance property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DistanceType }
	 *     
	 */
	public DistanceType getDistance() {
		return distance;
	}

	/**
	 * Sets the value of the distance property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DistanceType }
	 *     
	 */
	public void setDistance(DistanceType value) {
		this.distance = value;
	}

	/**
	 * Gets the value of the franchiseCarrierInfo property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link FranchiseCarrierType }
	 *     
	 */
	public FranchiseCarrierType getFranchiseCarrierInfo() {
		return franchiseCarrierInfo;
	}

	/**
	 * Sets the value of the franchiseCarrierInfo property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link FranchiseCarrierType }
	 *     
	 */
	public void setFranchiseCarrierInfo(FranchiseCarrierType value) {
		this.franchiseCarrierInfo = value;
	}

	/**
	 * Gets the value of the landingsQty property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getLandingsQty() {
		return landingsQty;
	}

	/**
	 * Sets the value of the landingsQty property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setLandingsQty(Integer value) {
		this.landingsQty = value;
	}

	/**
	 * Gets the value of the marketingCarrierInfo property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DatedMarketingSegmentType }
	 *     
	 */
	public DatedMarketingSegmentType getMarketingCarrierInfo() {
		return marketingCarrierInfo;
	}

	/**
	 * Sets the value of the marketingCarrierInfo property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DatedMarketingSegmentType }
	 *     
	 */
	public void setMarketingCarrierInfo(DatedMarketingSegmentType value) {
		this.marketingCarrierInfo = value;
	}

	/**
	 * Gets the value of the operatingCarrierInfo property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DatedOperatingSegmentType }
	 *     
	 */
	public DatedOperatingSegmentType getOperatingCarrierInfo() {
		return operatingCarrierInfo;
	}

	/**
	 * Sets the value of the operatingCarrierInfo property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DatedOperatingSegmentType }
	 *     
	 */
	public void setOperatingCarrierInfo(DatedOperatingSegmentType value) {
		this.operatingCarrierInfo = value;
	}

	/**
	 * Gets the value of the segmentType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getSegmentType() {
		return segmentType;
	}

	/**
	 * Sets the value of the segmentType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSegmentType(String value) {
		this.segmentType = value;
	}

	/**
	 * Gets the value of the otherInfo property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link OtherInfoType }
	 *     
	 */
	public OtherInfoType getOtherInfo() {
		return otherInfo;
	}

	/**
	 * Sets the value of the otherInfo property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link OtherInfoType }
	 *     
	 */
	public void setOtherInfo(OtherInfoType value) {
		this.otherInfo = value;
	}

	/**
	 * Gets the value of the paxSegmentID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPaxSegmentID() {
		return paxSegmentID;
	}

	/**
	 * Sets the value of the paxSegmentID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPaxSegmentID(String value) {
		this.paxSegmentID = value;
	}

}
