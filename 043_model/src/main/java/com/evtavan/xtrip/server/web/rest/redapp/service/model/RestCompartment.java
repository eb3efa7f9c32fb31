/*
 * Enum of three compartment kinds, with toString resolving a registry display name.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum RestCompartment{
	MEN,
	WOMAN,
	COMMON
;
	/**
	 * If RestMetaRegistry has no entry for this enum or for the constant, COMMON for example
	 * yields "COMMON".
	 */
	public String toString(){
		RestEnumType et = RestMetaRegistry.get().getEnums().get(getClass().getName());
		if(et==null)
			return name();
		RestEnumItem ei = et.getItems().get(name());
		return ei==null?name():ei.getDisplayName();
	}
}
