/*
 * Undoes the split step. For each recorded split flight, it replaces that flight's parts in
 * FLIGHTS with one merged flight placed at the position of the first part. If FLIGHTS is absent
 * nothing happens; otherwise the split records are required.
 */
package com.evtavan.xtrip.server.gds.ibus.multiTicket;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * Takes {@link IBusGdsContextKeys#MULTI_TICKET_SPLITTED_FLIGHTS} and
 * merges its parts into {@link IBusGdsContextKeys#FLIGHTS}. Hence, we
 * should take the user flight back.
 */
public class MultiTicketMergeFlightsProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		List<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
		if (flights != null) {
			List<MultiTicketSplittedFlight> splittedFlights = ctx.getMandatoryObject(IBusGdsContextKeys.MULTI_TICKET_SPLITTED_FLIGHTS);
			for (MultiTicketSplittedFlight splittedFlight: splittedFlights) {
				// The index is read before the parts are removed. For example, [A, B, P1, P2, C]
				// has P1 at index 2; removing the parts gives [A, B, C], and inserting the merged
				// flight at 2 gives [A, B, M, C].
				int idx = flights.indexOf(splittedFlight.getParts().get(0));
				flights.removeAll(splittedFlight.getParts());
				flights.add(idx, splittedFlight.buildMergedFlight());
			}
		}
	}

}
