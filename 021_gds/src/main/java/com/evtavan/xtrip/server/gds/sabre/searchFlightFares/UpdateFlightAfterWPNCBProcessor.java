/*
 * Copies booking classes from a reservation response onto the flight's segments. The n-th air item
 * from the response updates the n-th segment, so both must be in the same order. Segments beyond
 * the last air item keep their old booking class.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.Iterator;

public class UpdateFlightAfterWPNCBProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) {
		Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Iterator<FlightSegment> iter = FlightHelper.getSegments(flight).iterator();
		for (AirType air : GetReservationHelper.getAirs(response)) {
			// next() throws NoSuchElementException if the response holds more air items than the
			// flight has segments.
			iter.next().setBookingClass(air.getResBookDesigCode());
		}
	}
}
