/*
 * Holds no fields, and both XML methods do nothing, so a data-migration reply has no payload of
 * its own.
 */
package com.evtavan.xtrip.server.model.synchronization.migration;

import com.evtavan.xtrip.common.util.XSerializable;

import org.w3c.dom.Element;

public class DataMigrationResponse implements XSerializable{
	@Override
	public void toXML(Element elm) throws Exception {
	}

	@Override
	public void fromXML(Element elm) throws Exception {
	}


}
