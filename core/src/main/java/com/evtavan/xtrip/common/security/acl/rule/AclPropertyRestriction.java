/*
 * Holds a property id, a condition id and a value of any type, and converts the three to and from
 * a DOM element. The value goes through writeObject and readObject because its type is not fixed.
 */
package com.evtavan.xtrip.common.security.acl.rule;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Condition on one resource property in the older rule form; see
 * {@link com.evtavan.xtrip.common.restriction.RestrictionValue}.
 */
public class AclPropertyRestriction implements XSerializable, Serializable {

	private static final long serialVersionUID = 1879207590874617797L;

	private String propertyId;
	/**
	 * StandardAclResourcePropertyConditions.find resolves ids such as "includes". For INCLUDES,
	 * match turns a non-collection on either side into a one-element list, so property ["a","b"]
	 * against value ["b"] matches.
	 */
	private String conditionId;
	private Object value;

	public String getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(String value) {
		this.propertyId = value;
	}

	public String getConditionId() {
		return conditionId;
	}

	public void setConditionId(String value) {
		this.conditionId = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "propertyId", propertyId);
		XHelper.writeString(elm, "conditionId", conditionId);
		XHelper.writeObject(elm, "value", value);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		propertyId = XHelper.readString(elm, "propertyId");
		conditionId = XHelper.readString(elm, "conditionId");
		value = XHelper.readObject(elm, "value");
	}
}
