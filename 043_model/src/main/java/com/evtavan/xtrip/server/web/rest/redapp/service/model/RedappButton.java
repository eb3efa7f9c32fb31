/*
 * Three button constants; toString looks up the enum by class name, then the item by constant
 * name, and returns its display name or name() if either lookup misses.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum RedappButton{
	CONTINUE,
	UPDATE,
	CANCEL;
	@Override
	public String toString() {
		RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
		if (et==null)
			return name();
		RestEnumItem ei=et.getItems().get(name());
		return ei==null?name():ei.getDisplayName();
	}

}
