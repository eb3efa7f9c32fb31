package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ContentType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ScheduleFilterCriteriaType complex type.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleFilterCriteriaType", propOrder = {"carrierCriteria", "connectionCriteria", "contentType"})
public class ScheduleFilterCriteriaType
{
	// The element name CarrierCriteria maps to the shared CarrierType, so the Java name and the
	// XML name differ from the type name.
	@XmlElement(name = "CarrierCriteria")
	protected CarrierType carrierCriteria;
	// Optional; when it is null, no ConnectionCriteria element is written.
	@XmlElement(name = "ConnectionCriteria")
	protected ConnectionCriteriaType connectionCriteria;
	// Uses the shared ContentType from the common mixvel 1_01 package.
	@XmlElement(name = "ContentType")
	protected ContentType contentType;

	/**
	 * Gets the value of the carrierCriteria property.
	 *
	 * @return         possible object is
	 *         {@link CarrierType }
	 *
	 */
	public CarrierType getCarrierCriteria()
	{
		// Null when CarrierCriteria was absent.
		return carrierCriteria;
	}

	/**
	 * Sets the value of the carrierCriteria property.
	 *
	 * @param value         allowed object is
	 *         {@link CarrierType }
	 *
	 */
	public void setCarrierCriteria( CarrierType value )
	{
		this.carrierCriteria = value;
	}

	/**
	 * Gets the value of the connectionCriteria property.
	 *
	 * @return         possible object is
	 *         {@link ConnectionCriteriaType }
	 *
	 */
	public ConnectionCriteriaType getConnectionCriteria()
	{
		// Null when ConnectionCriteria was absent.
		return connectionCriteria;
	}

	/**
	 * Sets the value of the connectionCriteria property.
	 *
	 * @param value         allowed object is
	 *         {@link ConnectionCriteriaType }
	 *
	 */
	public void setConnectionCriteria( ConnectionCriteriaType value )
	{
		this.connectionCriteria = value;
	}

	/**
	 * Gets the value of the contentType property.
	 *
	 * @return         possible object is
	 *         {@link ContentType }
	 *
	 */
	public ContentType getContentType()
	{
		// Null when ContentType was absent.
		return contentType;
	}

	/**
	 * Sets the value of the contentType property.
	 *
	 * @param value         allowed object is
	 *         {@link ContentType }
	 *
	 */
	public void setContentType( ContentType value )
	{
		this.contentType = value;
	}
}
