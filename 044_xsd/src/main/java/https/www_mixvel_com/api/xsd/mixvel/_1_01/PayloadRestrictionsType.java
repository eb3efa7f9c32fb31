package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Restrictions on a payload: a record limit, selections and the name of the object they apply to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PayloadRestrictionsType", propOrder = { "limit", "selections", "objectName" })
@SuppressWarnings({ "squid:S1512", "squid:S1170" })
public class PayloadRestrictionsType {

	// The schema unsignedInt range is 0 to 4294967295, which does not fit in an int, hence Long;
	// null means no Limit element is sent.
	@XmlElement(name = "Limit")
	@XmlSchemaType(name = "unsignedInt")
	protected Long limit;
	@XmlElement(name = "Selections")
	protected SelectionsType selections;
	// Null leaves out the ObjectName element.
	@XmlElement(name = "ObjectName")
	protected ObjectNameCodeType objectName;

	/**
	 * 
	 * Through this parameter you can limit the number of records returned
	 * 
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getLimit() {
		return limit;
	}

	/**
	 * Sets the value of the limit property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setLimit(Long value) {
		this.limit = value;
	}

	/**
	 * Gets the value of the selections property.
	 * 
	 * @return possible object is {@link SelectionsType }
	 * 
	 */
	public SelectionsType getSelections() {
		return selections;
	}

	/**
	 * Sets the value of the selections property.
	 * 
	 * @param value allowed object is {@link SelectionsType }
	 * 
	 */
	public void setSelections(SelectionsType value) {
		this.selections = value;
	}

	/**
	 * Gets the value of the objectName property.
	 * 
	 * @return possible object is {@link ObjectNameCodeType }
	 * 
	 */
	public ObjectNameCodeType getObjectName() {
		return objectName;
	}

	/**
	 * Sets the value of the objectName property.
	 * 
	 * @param value allowed object is {@link ObjectNameCodeType }
	 * 
	 */
	public void setObjectName(ObjectNameCodeType value) {
		this.objectName = value;
	}

}
