/*
 * Turns the air segments of the reservation response stored under NN_GET_RESERVATION_RS into
 * FlightSegment objects and stores them under FLIGHT_SEGMENTS. The flight parser later reads that
 * list and matches it to price quote segments by position.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.ArrayList;
import java.util.List;

public class GetReservationFlightSegmentsParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response=(GetReservationRSType)ctx.getMandatoryObject(IBusGdsSabreContextKeys.NN_GET_RESERVATION_RS);
		List<FlightSegment> flightSegments=parseFlightSegments(response);
		ctx.putObject(IBusGdsContextKeys.FLIGHT_SEGMENTS, flightSegments);
	}

	/**
	 * Keeps the response's segment order, one FlightSegment per air entry; the result is empty
	 * when the response has no air entries.
	 */
	private List<FlightSegment> parseFlightSegments(GetReservationRSType response) throws Exception {
		List<FlightSegment> flightSegments=new ArrayList<>();
		for (AirType air: GetReservationHelper.getAirs(response)) {
			flightSegments.add(GetReservationHelper.parseFlightSegment(air));
		}
		return flightSegments;
	}
}
