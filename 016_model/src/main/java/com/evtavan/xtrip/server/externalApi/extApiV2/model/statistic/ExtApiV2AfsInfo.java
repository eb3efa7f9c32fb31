/*
 * Enumerates the values used in AFS info results and gives each a display text from the REST
 * metadata registry.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum ExtApiV2AfsInfo{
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
	MIN_PRICE_PER_ROOM,
	SALES_DEEPS,
	FLIGHT_DURATION,
	RACK_RATE_PRICE,
	TRAVEL_POLICY_VIOLATION,
	TRAVEL_POLICY_AUTHORIZATION,
	TRAVEL_POLICY_LIMIT,
	TRAVEL_POLICY_SALES_DEEPS_LIMIT,
	DEST,
	OCCL,
	VALC;

	@Override
	public String toString() {
		// Lookup is keyed first by this enum's class name, then by the constant's name; a missing
		// type or item falls back to name(), so CTF then prints as CTF.
		RestEnumType et=RestMetaRegistry.get().getEnums().get(getClass().getName());
	    if(et==null){
            return name();
        }
        RestEnumItem ei=et.getItems().get(name());
        return (ei==null)?name():ei.getDisplayName();
	}
}
