/*
 * Lists the external API's product kinds. toString returns the display name registered for the
 * constant in RestMetaRegistry and falls back to name() when the enum or item is absent, so its
 * result need not round-trip through valueOf.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum ExtApiV2ProductType {

	AVIA,

	RAILWAY,

	HOTEL,

	TRANSFER,

	AEROEXPRESS,

	UNIVERSAL_PRODUCT;

	@Override
	public String toString(){
		RestEnumType et=RestMetaRegistry.get().getEnums().get(ExtApiV2ProductType.class.getName());
		if(et==null)
			return name();
		RestEnumItem ei=et.getItems().get(name());
		if(ei==null)
			return name();
		return ei.getDisplayName();
	}

}
