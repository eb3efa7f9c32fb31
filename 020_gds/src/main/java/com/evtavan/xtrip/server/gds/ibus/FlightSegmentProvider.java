/*
 * Gathers the flight segments of the flight in the message context by flattening the segment lists
 * of all its segment tariffs into one new list returned as the targets.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FlightSegmentProvider extends BaseTargetsProvider<FlightSegment> {

	@Override
	public Collection<FlightSegment> getTargets(MessageContext ctx) throws Exception {
		Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		List<FlightSegment> result = new ArrayList<>();
		// Order follows tariff order, then segment order within a tariff; addAll does not remove
		// duplicates, so a segment listed under two tariffs appears twice.
		for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
			result.addAll(fst.getSegments());
		}
		return result;
	}
}
