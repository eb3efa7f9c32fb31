/*
 * Enum of car type codes whose toString returns a display name from RestMetaRegistry, falling back
 * to the constant name.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum RestCarType{
	K,
	L,
	M,
	O,
	P,
	S
;
	/**
	 * Looks up the enum by class name, then the item by constant name; if either is missing,
	 * K.toString() returns "K".
	 */
	public String toString(){
		RestEnumType et = RestMetaRegistry.get().getEnums().get(getClass().getName());
		if(et==null)
			return name();
		RestEnumItem ei = et.getItems().get(name());
		return ei==null?name():ei.getDisplayName();
	}
}
