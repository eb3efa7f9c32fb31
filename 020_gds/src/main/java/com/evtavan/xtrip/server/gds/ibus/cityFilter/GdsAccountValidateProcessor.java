/*
 * Stops the city-filter flow with an admin-facing Xeption when the GDS capabilities in the context
 * report that the city filter is not supported; otherwise it does nothing.
 */
package com.evtavan.xtrip.server.gds.ibus.cityFilter;

import com.evtavan.xtrip.common.gds.model.GdsCapabilities;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GdsAccountValidateProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		GdsCapabilities gdsCapabilities = (GdsCapabilities) ctx.getObject(IBusGdsContextKeys.GDS_CAPABILITIES);
		if (!gdsCapabilities.isCityFilterSupported()) {
			throw Xeption.forAdmin("GDS Account dosen`t support city filter");
		}
	}

}
