/*
 * Carries a data-migration request over XML: an entity payload plus a checkOnly flag that makes
 * the handler answer without saving anything. toXML and fromXML use the same two element names,
 * and an absent checkOnly element reads back as false.
 */
package com.evtavan.xtrip.server.model.synchronization.migration;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class DataMigrationRequest implements XSerializable{

	private boolean checkOnly;
	private XSerializable object;
	
	public boolean isCheckOnly() {
		return checkOnly;
	}
	public XSerializable getObject() {
		return object;
	}
	public void setCheckOnly(boolean checkOnly) {
		this.checkOnly = checkOnly;
	}
	public void setObject(XSerializable object) {
		this.object = object;
	}
	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeBoolean(elm, "checkOnly",checkOnly);
		XHelper.writeObject(elm, "object", object);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		checkOnly=XHelper.readBoolean(elm, "checkOnly", false);
		object=(XSerializable)XHelper.readObject(elm, "object");
	}
}
