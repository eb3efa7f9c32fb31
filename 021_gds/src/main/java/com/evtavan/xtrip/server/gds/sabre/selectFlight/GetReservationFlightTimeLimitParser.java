/*
 * Sets the flight's PQ time limit from the helper's converted last ticketing date; a Flight must
 * already be stored under FLIGHT.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetReservationFlightTimeLimitParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Flight flight=(Flight)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		flight.setPqTimeLimit(GetReservationHelper.getConvertedLastTicketingDate(ctx));
	}
}
