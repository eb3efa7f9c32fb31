/*
 * Routes on whether any part of the flight in the context is branded, returning
 * FlightHelper.isFlightAnyBranded as "true" or "false"; the flight is read as a mandatory context
 * object.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsFlightAnyBrandedProvider extends BaseRoutingKeyProvider{

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		Flight flight=(Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		return Boolean.toString(FlightHelper.isFlightAnyBranded(flight));
	}

}
