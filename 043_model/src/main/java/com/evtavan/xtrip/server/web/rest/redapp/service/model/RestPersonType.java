/*
 * Person kinds whose toString returns a registry display name where one exists.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum RestPersonType {
	WEB_AGENT, PASSENGER, AGENT, MANAGER;
	@Override
	public String toString() {
		// The lookup is by the enum's class name and then by constant name; a miss at either step
		// falls back to name(), such as PASSENGER.
		RestEnumType et = RestMetaRegistry.get().getEnums().get(this.getClass().getName());
		if (et == null)
			return name();
		RestEnumItem ei = et.getItems().get(name());
		return ei == null ? name() : ei.getDisplayName();
	}
}
