/*
 * Organization kinds whose toString returns a display name looked up in the metadata registry.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum RestOrganizationType {
	CORPORATE_CLIENT, AGENCY, BLANK_OWNER;
	@Override
	public String toString() {
		RestEnumType et = RestMetaRegistry.get().getEnums().get(this.getClass().getName());
		if (et == null)
			return name();
		// If either the enum type or this item is missing, the constant name, such as AGENCY, is
		// returned.
		RestEnumItem ei = et.getItems().get(name());
		return ei == null ? name() : ei.getDisplayName();
	}
}
