/*
 * Holds a single field id and writes it to, or reads it from, a DOM element as the child
 * "fieldId". AclRule keeps a list of these.
 */
package com.evtavan.xtrip.common.security.acl.rule;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Field of the resource hidden from the principal, given as a dotted property path.
 */
public class AclFieldRestriction implements XSerializable, Serializable {

	private static final long serialVersionUID = -3117000795407045640L;

	private String fieldId;

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String value) {
		this.fieldId = value;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "fieldId", fieldId);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		fieldId = XHelper.readString(elm, "fieldId");
	}
}
