/*
 * Supplies the seat preferences of the flight stored in the message context as targets, returning
 * whatever collection flight.getSeats() gives.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FlightSeatPreferencesTargetsProvider extends BaseTargetsProvider<SeatPreferences> {

	@Override
	public Collection<SeatPreferences> getTargets(MessageContext ctx) throws Exception {
		Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		return flight.getSeats();
	}

}
