package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConnectionCriteriaType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectionCriteriaType", propOrder = {"allowConnectionsInd", "closedFareInd"})
public class ConnectionCriteriaType
{
	// The defaultValue of false applies only to an element that is present but empty. If the
	// element is absent, the field stays null and does not become false.
	@XmlElement(name = "AllowConnectionsInd", defaultValue = "false")
	protected Boolean allowConnectionsInd;
	// Same default rule as AllowConnectionsInd: absent gives null, not false.
	@XmlElement(name = "ClosedFareInd", defaultValue = "false")
	protected Boolean closedFareInd;

	/**
	 * Gets the value of the allowConnectionsInd property.
	 *
	 * @return         possible object is
	 *         {@link Boolean }
	 *
	 */
	public Boolean isAllowConnectionsInd()
	{
		// May return null, so treat a null result with care before unboxing.
		return allowConnectionsInd;
	}

	/**
	 * Sets the value of the allowConnectionsInd property.
	 *
	 * @param value         allowed object is
	 *         {@link Boolean }
	 *
	 */
	public void setAllowConnectionsInd( Boolean value )
	{
		this.allowConnectionsInd = value;
	}

	/**
	 * Gets the value of the closedFareInd property.
	 *
	 * @return         possible object is
	 *         {@link Boolean }
	 *
	 */
	public Boolean isClosedFareInd()
	{
		// May return null, the same as isAllowConnectionsInd.
		return closedFareInd;
	}

	/**
	 * Sets the value of the closedFareInd property.
	 *
	 * @param value         allowed object is
	 *         {@link Boolean }
	 *
	 */
	public void setClosedFareInd( Boolean value )
	{
		this.closedFareInd = value;
	}
}
