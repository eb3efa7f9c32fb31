/*
 * Fourteen constants whose toString gives a registered display name instead of the constant name.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum RedApp{
	COMMISSION_CALCULATOR,
	BALANCE_CHECK,
	PASSIVE_SEGMENTS,
	KEY_CONTACTS,
	DOCS_APIS,
	VAT,
	QUALITY_CHECK,
	UDIDS,
	AFS,
	PAYER,
	FOPS,
	QUEUES,
	REFUNDS_EXCHANGES,
	TRAVEL_POLICY;
	@Override
	public String toString() {
		// Falls back to name() when no enum type is registered under this class name or no item
		// under this constant.
		RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
		if (et==null)
			return name();
		RestEnumItem ei=et.getItems().get(name());
		return ei==null?name():ei.getDisplayName();
	}

}
