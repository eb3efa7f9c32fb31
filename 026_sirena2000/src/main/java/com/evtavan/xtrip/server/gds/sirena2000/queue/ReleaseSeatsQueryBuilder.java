/*
 * Prepares a request to release the seats of every segment whose status is in a fixed set, reading
 * the Sirena order answer from the context. Each matching segment is copied into the query with
 * its flight data and id. Only if at least one segment matched are the PNR's passengers added and
 * the privileged request stored under the Sirena request key. Otherwise no request is left in the
 * context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.gds.sirena2000.model.ReleaseSeatsQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ReleaseSeatsQueryBuilder extends BaseProcessor {

	/**
	 * These are the status codes that mark a segment for release. Matching against the segment's
	 * status text is exact and case-sensitive.
	 */
	private static final Set<String> STATUSES = new HashSet<String>(Arrays.asList("HX", "\u0425\u0425"));

	@Override
	public void process(MessageContext ctx) throws Exception {
		// Any earlier request is cleared first. When no segment matches, a later step then finds
		// no Sirena request at all rather than one left by an earlier step.
		ctx.removeObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
		OrderAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		ReleaseSeatsQuery query = new ReleaseSeatsQuery();
		if (answer.getPnr().getSegments() != null && answer.getPnr().getSegments().getSegments() != null) {
			for (Pnr.Segments.Segment aSeg : answer.getPnr().getSegments().getSegments()) {
				if (STATUSES.contains(aSeg.getStatus().getText())) {
					ReleaseSeatsQuery.Segment qSeg = new ReleaseSeatsQuery.Segment();
					qSeg.setCompany(aSeg.getCompany());
					qSeg.setFlight(aSeg.getFlight());
					qSeg.setDeparture(aSeg.getDeparture().getAirport());
					qSeg.setArrival(aSeg.getArrival().getAirport());
					// The date sent is the departure date. The arrival point contributes only its
					// airport.
					qSeg.setDate(aSeg.getDeparture().getDate());
					qSeg.setId(aSeg.getId());
					query.getSegments().add(qSeg);
				}
			}
		}
		if (!query.getSegments().isEmpty()) {
			// Every passenger of the PNR is included, not only the ones tied to the matched
			// segments.
			for (Pnr.Passengers.Passenger aPas : answer.getPnr().getPassengers().getPassengers()) {
				ReleaseSeatsQuery.Passenger qPas = new ReleaseSeatsQuery.Passenger();
				qPas.setName(aPas.getName());
				qPas.setSurname(aPas.getSurname());
				qPas.setId(aPas.getId());
				query.getPassengers().add(qPas);
			}
			SirenaRequest<ReleaseSeatsQuery> request = new SirenaRequest<>();
			request.setQuery(query);
			// Unlike the queue builders, this request is marked privileged but not secure.
			request.setPrivileged(true);
			ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
		}
	}


}
