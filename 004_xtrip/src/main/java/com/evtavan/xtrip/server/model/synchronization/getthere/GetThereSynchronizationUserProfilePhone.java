package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Phone of a synced profile: the number is the text of the PHONE element, its type the TYPE
 * attribute.
 */
public class GetThereSynchronizationUserProfilePhone implements XSerializable {

	private String type;
	private String value;

	@Override
	public void toXML(Element elm) throws Exception {
		// A null number is written as empty text.
		XmlUtil.setValue(elm, value == null ? "" : value);
		XHelper.writeStringAttribute(elm, "TYPE", type);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		value = XmlUtil.getValue(elm);
		// The leading @ reads an attribute, not a child element.
		type = XHelper.readString(elm, "@TYPE");
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
