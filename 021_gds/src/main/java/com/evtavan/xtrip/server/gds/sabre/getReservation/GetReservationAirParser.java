/*
 * Turns the air items of a Sabre get-reservation response into flight segments and stores the list
 * in the message context. process reads the response payload. parseFlightSegments walks the air
 * items returned by GetReservationHelper.getAirs and converts each one through
 * GetReservationHelper.parseFlightSegment, keeping their order.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.ArrayList;
import java.util.List;

public class GetReservationAirParser extends BaseProcessor {
	@SuppressWarnings("unused")
	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<FlightSegment> flightSegments = parseFlightSegments(response);
		ctx.putObject(IBusGdsContextKeys.FLIGHT_SEGMENTS, flightSegments);
	}
	
	private List<FlightSegment> parseFlightSegments(GetReservationRSType response) throws Exception {
		// A new list is built on every call, so a response with no air items stores an empty list.
		List<FlightSegment> flightSegments = new ArrayList<>();
		for (AirType air : GetReservationHelper.getAirs(response)) {
			flightSegments.add(GetReservationHelper.parseFlightSegment(air));
		}
		return flightSegments;
	}

}
