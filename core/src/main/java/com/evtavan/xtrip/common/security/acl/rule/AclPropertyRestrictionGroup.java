package com.evtavan.xtrip.common.security.acl.rule;

import com.evtavan.xtrip.common.security.acl.resource.AclPropertyRestrictionGroupType;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Node of a rule's property restrictions in the older form; the value is an
 * {@link AclPropertyRestriction} for SIMPLE groups and a list of nested groups otherwise.
 */
public class AclPropertyRestrictionGroup implements XSerializable, Serializable {

	private static final long serialVersionUID = -7032725937226424745L;

	private AclPropertyRestrictionGroupType type;
	/**
	 * An AclPropertyRestriction for SIMPLE and a list of nested groups for AND, OR and NOT. It is
	 * typed Object so that one field holds either shape.
	 */
	private Object value;

	public AclPropertyRestrictionGroupType getType() {
		return type;
	}

	public void setType(AclPropertyRestrictionGroupType value) {
		this.type = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeEnum(elm, "type", type);
		// Written through writeObject, so either shape of value is stored under the same element.
		XHelper.writeObject(elm, "value", value);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		type = XHelper.readEnum(elm, "type", AclPropertyRestrictionGroupType.class);
		value = XHelper.readObject(elm, "value");
	}
}
