/*
 * When the GDS account has tariff-variation exclusion on, removes from the FLIGHTS collection each
 * flight whose route key repeats an earlier one, keeping the first in iteration order. The key
 * joins, segment by segment, the airline code and flight number with dashes. Flights with the same
 * carriers and flight numbers but different tariff data therefore collapse to one.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ExcludeTariffVariationsProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<SirenaGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		if (accountCtr.getEntity().isExcludeTariffVariations()) {
			Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
			Set<String> flightKeys = new HashSet<>();
			Iterator<Flight> iter = flights.iterator();
			while (iter.hasNext()) {
				Flight flight = iter.next();
				String key = buildKey(flight);
				// Set.add returns false for a key already seen, so the second and later flights
				// with that key are removed through the iterator; the collection must allow
				// removal.
				if (!flightKeys.add(key)) {
					iter.remove();
				}
			}
		}
	}

	private String buildKey(Flight flight) {
		StringBuilder result = new StringBuilder();
		for (FlightSegmentTariff st : flight.getSegmentTariffs()) {
			for (FlightSegment seg : st.getSegments()) {
				if (result.length() > 0) {
					result.append('-');
				}
				// A segment with no airline adds only its flight number; e.g. segments AB 100 and
				// CD 200 give the key AB100-CD200.
				if (seg.getAirline() != null) {
					result.append(seg.getAirline().getCode());
				}
				result.append(seg.getFlightNumber());
			}
		}
		return result.toString();
	}
}
