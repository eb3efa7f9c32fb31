/*
 * Six message kinds, Plain through Command; toString returns the display name registered in
 * RestMetaRegistry for this constant, or name() when the enum or item is missing.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum RedappMessageType{
	Plain,
	Info,
	Warning,
	Error,
	Success,
	Command;
	@Override
	public String toString() {
		RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
		if (et==null)
			return name();
		RestEnumItem ei=et.getItems().get(name());
		return ei==null?name():ei.getDisplayName();
	}

}
