/*
 * Rewrites the search pattern of the avia-locations request in place, using
 * IBusGdsHelper.getNewPattern. Nothing new is put into the context.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaLocations;

import com.evtavan.xtrip.common.gds.model.GetAviaLocationsRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetAviaLocationsPatternLayoutSwitcher extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GetAviaLocationsRequest request = (GetAviaLocationsRequest) ctx.getMandatoryObject(IBusGdsContextKeys.GET_AVIA_LOCATIONS_REQUEST);
		StringBuilder newPattern = IBusGdsHelper.getNewPattern(request.getPattern());
		// Processors that later read the same request object from the context see the rewritten
		// pattern.
		request.setPattern(newPattern.toString());
	}
}
