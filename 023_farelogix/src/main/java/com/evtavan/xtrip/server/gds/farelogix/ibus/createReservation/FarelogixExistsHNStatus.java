/*
 * Chooses a routing key from the parsed PNR view response. The key is the string "true" if at
 * least one flight carries action code HN, and "false" otherwise. Flights are checked in order and
 * the check stops at the first match. A response with no flights gives "false".
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.createReservation;

import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS.FlightRS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixExistsHNStatus extends BaseRoutingKeyProvider {
	private static final String HN_STATUS = "HN";

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		PNRViewRS response = (PNRViewRS) ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
		boolean exists = isHNStatusExists(response);
		return Boolean.toString(exists);
	}

	private boolean isHNStatusExists(PNRViewRS response) {
		for (FlightRS gdsFlight : response.getAirGroup().getFlights()) {
			if (HN_STATUS.equals(gdsFlight.getActionCode())) {
				return true;
			}
		}
		return false;
	}

}
