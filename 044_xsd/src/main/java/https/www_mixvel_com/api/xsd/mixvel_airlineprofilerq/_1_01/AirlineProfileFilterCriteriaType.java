package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AirlineProfileFilterCriteriaType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileFilterCriteriaType", propOrder = {"airlineProfile", "mediaURLInd"})
public class AirlineProfileFilterCriteriaType
{
	// A repeating element becomes a list. Each AirlineProfile entry is written in list order.
	@XmlElement(name = "AirlineProfile")
	protected List<AirlineProfileType> airlineProfile;
	// A Boolean wrapper, so null means the element is absent, which is different from false.
	@XmlElement(name = "MediaURL_Ind")
	protected Boolean mediaURLInd;

	/**
	 * Gets the value of the airlineProfile property.
	 * <p>
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the airlineProfile property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getAirlineProfile().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AirlineProfileType }
	 *
	 */
	public List<AirlineProfileType> getAirlineProfile()
	{
		// The list is created lazily on first access. An unmarshalled document with no
		// AirlineProfile elements still returns an empty list here, never null.
		if( airlineProfile == null )
		{
			// Writing an empty list emits no AirlineProfile elements, the same as leaving it null.
			airlineProfile = new ArrayList<AirlineProfileType>();
		}
		// The live list is returned, so adding to it changes this object directly. That is why
		// there is no setter.
		return this.airlineProfile;
	}

	/**
	 * Gets the value of the mediaURLInd property.
	 *
	 * @return         possible object is
	 *         {@link Boolean }
	 *
	 */
	public Boolean isMediaURLInd()
	{
		// May be null, so unboxing it straight into a boolean can throw NullPointerException.
		return mediaURLInd;
	}

	/**
	 * Sets the value of the mediaURLInd property.
	 *
	 * @param value         allowed object is
	 *         {@link Boolean }
	 *
	 */
	public void setMediaURLInd( Boolean value )
	{
		this.mediaURLInd = value;
	}
}
