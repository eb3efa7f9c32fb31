/*
 * Holds one node of a restriction tree as a kind plus an untyped value, and writes both to an XML
 * element and reads both back from it under the names "type" and "value". fromXML overwrites both
 * fields, so an instance can be refilled from any element written by toXML.
 */
package com.evtavan.xtrip.common.restriction;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Node of a restriction tree; the value is a {@link RestrictionValue} for SIMPLE groups and a list
 * of nested groups otherwise.
 */
public class RestrictionGroup implements XSerializable, Serializable {

	private static final long serialVersionUID = -6853307325096713427L;

	/**
	 * Left null by RestrictionsConverter when the source group has no type; RestrictionsUtil
	 * returns no criterion for such a group.
	 */
	private RestrictionGroupType type;
	private Object value;

	public RestrictionGroupType getType() {
		return type;
	}

	public void setType(RestrictionGroupType value) {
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
		XHelper.writeObject(elm, "value", value);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		type = XHelper.readEnum(elm, "type", RestrictionGroupType.class);
		value = XHelper.readObject(elm, "value");
	}

	@Override
	public String toString() {
		return "RestrictionGroup [type=" + type + ", value=" + value + "]";
	}
}
