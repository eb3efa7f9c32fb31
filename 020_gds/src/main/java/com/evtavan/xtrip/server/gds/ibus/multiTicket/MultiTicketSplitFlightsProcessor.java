/*
 * Finds the flights in FLIGHTS that have a non-empty multi-ticket breakdown and replaces each one,
 * in place, with its parts (one part per breakdown item). It stores the split records under
 * MULTI_TICKET_SPLITTED_FLIGHTS so the merge step can later rebuild the flights. Flights without a
 * breakdown are left where they are.
 */
package com.evtavan.xtrip.server.gds.ibus.multiTicket;

import com.google.common.collect.Lists;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * If some of the new flights have a multi-ticket information
 * it adds {@link IBusGdsContextKeys#MULTI_TICKET_SPLITTED_FLIGHTS}
 * and replaces the user flight with flight parts.
 */
public class MultiTicketSplitFlightsProcessor extends BaseProcessor {

	@Override
	public void process(final MessageContext ctx) throws Exception {
		final List<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
		if (flights != null) {
			// The records are gathered first, and the list is changed only in a second loop, so
			// FLIGHTS is never modified while it is being iterated.
			final Collection<MultiTicketSplittedFlight> splittedFlights = new ArrayList<>();
			for (Flight flight: flights)
				if (!flight.getMultiTicketBreakdown().isEmpty()) 
					splittedFlights.add(new MultiTicketSplittedFlight(flight));
			for (MultiTicketSplittedFlight splittedFlight: splittedFlights) {
				int idx = flights.indexOf(splittedFlight.getOriginalFlight());
				flights.remove(idx);
				// Inserting the parts in reverse at one fixed index keeps their original order.
				// For parts P1 and P2 at index 1, P2 goes in first and P1 is then placed before
				// it, giving P1, P2.
				for (Flight part: Lists.reverse(splittedFlight.getParts()))
					flights.add(idx, part);
			}
			// The record collection is stored even when it is empty, so the merge step's mandatory
			// lookup succeeds whenever FLIGHTS was present.
			ctx.putObject(IBusGdsContextKeys.MULTI_TICKET_SPLITTED_FLIGHTS, splittedFlights);
		}
	}

}
