package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Standard profile request response entity. actual profiles are returned in AirlineProfile Element

		<p>Java class for ResponseType complex type.
		
		<p>The following schema fragment specifies the expected content contained within this class.
		
		<pre>
		&lt;complexType name="ResponseType"&gt;
		&lt;complexContent&gt;
		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		&lt;sequence&gt;
		&lt;element name="DataLists" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}DataListsType" minOccurs="0"/&gt;
		&lt;element name="AirlineSchedules" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}AirlineSchedulesType" minOccurs="0"/&gt;
		&lt;element name="AirlineProfile" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}AirlineProfileType" maxOccurs="unbounded" minOccurs="0"/&gt;
		&lt;element name="DockingStations" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}DockingStationsType" maxOccurs="unbounded" minOccurs="0"/&gt;
		&lt;element name="SupportedMessageInfo" type="{https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01}KeyValuePropertyType" maxOccurs="unbounded" minOccurs="0"/&gt;
		&lt;element name="Warning" type="{https://www.mixvel.com/API/XSD/mixvel/1_01}WarningType" maxOccurs="unbounded" minOccurs="0"/&gt;
		&lt;/sequence&gt;
		&lt;/restriction&gt;
		&lt;/complexContent&gt;
		&lt;/complexType&gt;
		</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
	"dataLists",
	"airlineSchedules",
	"airlineProfile",
	"dockingStations",
	"supportedMessageInfo",
	"warning"
})
public class ResponseType {

	// Every element of ResponseType is optional. A response that has only warnings, or nothing at
	// all, is still valid.
	@XmlElement(name = "DataLists")
	protected DataListsType dataLists;
	@XmlElement(name = "AirlineSchedules")
	protected AirlineSchedulesType airlineSchedules;
	// The repeated elements start out null and are created on first access by their getters. Read
	// them only through those getters, so that an absent element gives an empty list rather than
	// null.
	@XmlElement(name = "AirlineProfile")
	protected List<AirlineProfileType> airlineProfile;
	@XmlElement(name = "DockingStations")
	protected List<DockingStationsType> dockingStations;
	@XmlElement(name = "SupportedMessageInfo")
	protected List<KeyValuePropertyType> supportedMessageInfo;
	@XmlElement(name = "Warning")
	protected List<WarningType> warning;

	/**
	 * Gets the value of the dataLists property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DataListsType }
	 *     
	 */
	public DataListsType getDataLists() {
		return dataLists;
	}

	/**
	 * Sets the value of the dataLists property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DataListsType }
	 *     
	 */
	public void setDataLists(DataListsType value) {
		this.dataLists = value;
	}

	/**
	 * Gets the value of the airlineSchedules property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AirlineSchedulesType }
	 *     
	 */
	public AirlineSchedulesType getAirlineSchedules() {
		return airlineSchedules;
	}

	/**
	 * Sets the value of the airlineSchedules property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AirlineSchedulesType }
	 *     
	 */
	public void setAirlineSchedules(AirlineSchedulesType value) {
		this.airlineSchedules = value;
	}

	/**
	 * Gets the value of the airlineProfile property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the airlineProfile property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getAirlineProfile().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link AirlineProfileType }
	 * 
	 * 
	 */
	public List<AirlineProfileType> getAirlineProfile() {
		// After this runs, the list exists even when it is empty. Marshalling an empty list writes
		// no AirlineProfile elements.
		if (airlineProfile == null) {
			airlineProfile = new ArrayList<AirlineProfileType>();
		}
		return this.airlineProfile;
	}

	/**
	 * Gets the value of the dockingStations property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the dockingStations property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getDockingStations().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link DockingStationsType }
	 * 
	 * 
	 */
	public List<DockingStationsType> getDockingStations() {
		// The same lazy-creation pattern as the other repeated fields. The caller receives the
		// live list, not a copy.
		if (dockingStations == null) {
			dockingStations = new ArrayList<DockingStationsType>();
		}
		return this.dockingStations;
	}

	/**
	 * Gets the value of the supportedMessageInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the supportedMessageInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSupportedMessageInfo().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link KeyValuePropertyType }
	 * 
	 * 
	 */
	public List<KeyValuePropertyType> getSupportedMessageInfo() {
		// Never returns null. Entries added through the returned list are serialized in the order
		// they were added.
		if (supportedMessageInfo == null) {
			supportedMessageInfo = new ArrayList<KeyValuePropertyType>();
		}
		return this.supportedMessageInfo;
	}

	/**
	 * Gets the value of the warning property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the warning property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getWarning().add(newItem);
	 * </pre>
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link WarningType }
	 * 
	 * 
	 */
	public List<WarningType> getWarning() {
		// Warnings can be present with or without profiles. Check this list on every response, not
		// only when the result lists are empty.
		if (warning == null) {
			warning = new ArrayList<WarningType>();
		}
		return this.warning;
	}

}
