/*
 * Enum of communication channel kinds; toString returns the display name registered in
 * RestMetaRegistry when one exists.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum RestCommunicationType{
	EMAIL,
	WORK_PHONE,
	HOME_PHONE,
	FAX,
	MOBILE,
	AGENCY,
	HOTEL,
	CELL,
	WEB,
	EMERGENCY
;
	/**
	 * Because toString may return a display name, valueOf(toString()) can fail; use name() when
	 * the constant must be parsed back.
	 */
	public String toString(){
		RestEnumType et = RestMetaRegistry.get().getEnums().get(getClass().getName());
		if(et==null)
			return name();
		RestEnumItem ei = et.getItems().get(name());
		return ei==null?name():ei.getDisplayName();
	}
}
