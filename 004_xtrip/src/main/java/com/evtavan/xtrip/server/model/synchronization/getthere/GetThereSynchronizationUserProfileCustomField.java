/*
 * Represents one numbered custom field entry: a name, a value and a NUM attribute. It writes and
 * reads these as CFE_NAME, CFE_VALUE.1 and @NUM. toXML uses paths prefixed with ROOT and
 * ROOT_ATTR, while fromXML reads bare names from the element it gets. The int constructor stores
 * the number as text; for example 2 becomes "2".
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileCustomField implements XSerializable {

	private final String ROOT="CUSTOM_FIELD/";
	private final String ROOT_ATTR="CUSTOM_FIELD@";
	
	private String num;
	private String name;
	private String value;

	public GetThereSynchronizationUserProfileCustomField() {
	}

	public GetThereSynchronizationUserProfileCustomField(int num) {
		this.num = String.valueOf(num);
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT+"CFE_NAME", name);
		// The value uses the literal name CFE_VALUE.1, and fromXML reads the same literal, so both
		// must change together.
		XHelper.writeStringOrEmpty(elm, ROOT+"CFE_VALUE.1", value);
		XHelper.writeStringAttribute(elm, ROOT_ATTR+"NUM", num);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		num = XHelper.readString(elm, "@NUM");
		name = XHelper.readString(elm, "CFE_NAME");
		value = XHelper.readString(elm, "CFE_VALUE.1");
	}

	public String getNum() {
		return num;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
	
	public void setNum(String num) {
		this.num = num;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
