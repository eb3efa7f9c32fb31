package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

/**
 * Lists fixed codes whose toString prefers a registered display name.
 */
public enum  RestRedappAfsInfo {
	HBF1,
	HBF2,
	LAF1,
	LAF2,
	LAF3,
	ATF1,
	ATF2,
	LPF1,
	LPF2,
	LPF3,
	P3D,
	CTF,
	DEST,
	OCCL,
	VALC;

	@Override
	public String toString(){
		RestEnumType et=RestMetaRegistry.get().getEnums().get(getClass().getName());
		if (et==null)
			return name();
		RestEnumItem ei=et.getItems().get(name());
		return ei==null?name(): ei.getDisplayName();
	}
}
