/*
 * Fills the queue watch event in the context with one GDS segment per segment of the Sirena order
 * answer, and records whether the answer carries ticket info. SirenaHelper resolves codes and
 * SirenaServerHelper parses dates. For locations, the airport code is preferred over the city
 * code. The raw status text is kept and also sorted into unconfirmed, changed and cancelled flags
 * by set lookup. Segments are appended to the event's existing list, so running this step twice on
 * one event adds them twice.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.model.GdsSegment;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

public class SirenaBaseQueueWatchEventParser extends BaseProcessor {

	/**
	 * The three status sets share no member, so a segment gets at most one of the three flags. A
	 * status found in none of them leaves all three flags false.
	 */
	private static final Set<String> UNCONFIRMED_SEGMENT_STATUS = Stream.of("\u041d\u041b", "\u0422\u0422", "\u041e\u041d", "\u041d\u0415", "\u041d\u0420").collect(Collectors.toSet());
	private static final Set<String> CHANGED_SEGMENT_STATUS = Stream.of("\u0422\u041a", "TK").collect(Collectors.toSet());
	private static final Set<String> CANCELLED_SEGMENT_STATUS = Stream.of("\u0423\u041d", "UN", "XX", "\u0425\u0425", "HX").collect(Collectors.toSet());

	@Override
	public void process(MessageContext ctx) throws Exception {
		BaseQueueWatchEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
		OrderAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		if (answer.getPnr().getSegments() != null && answer.getPnr().getSegments().getSegments() != null) {
			for (Pnr.Segments.Segment s : answer.getPnr().getSegments().getSegments()) {
				GdsSegment seg = new GdsSegment();
				// id and seatcount must be decimal integer strings. Anything else, including null,
				// makes Integer.parseInt throw NumberFormatException, which ends the step with the
				// event only partly filled.
				seg.setRecordNumber(Integer.parseInt(s.getId()));
				seg.setAirline(SirenaHelper.resolveNativeCode(Airline.class, s.getCompany()));
				seg.setFlightNumber(s.getFlight());
				seg.setBookingClass(s.getClazz());
				seg.setDepartureDateTime(SirenaServerHelper.parseDate(s.getDeparture()));
				seg.setArrivalDateTime(SirenaServerHelper.parseDate(s.getArrival()));
				seg.setDepartureLocation(SirenaHelper.resolveNativeCode(GeoLocation.class, getLocationCode(s.getDeparture())));
				seg.setArrivalLocation(SirenaHelper.resolveNativeCode(GeoLocation.class, getLocationCode(s.getArrival())));
				// The status text is stored verbatim, and the three flags below test this stored
				// value, so both exact case and script matter.
				seg.setSegmentStatus(s.getStatus().getText());
				seg.setSeatCount(Integer.parseInt(s.getSeatcount()));
				seg.setUnconfirmed(UNCONFIRMED_SEGMENT_STATUS.contains(seg.getSegmentStatus()));
				seg.setChanged(CHANGED_SEGMENT_STATUS.contains(seg.getSegmentStatus()));
				seg.setCancelled(CANCELLED_SEGMENT_STATUS.contains(seg.getSegmentStatus()));
				event.getGdsSegments().add(seg);
			}
		}
		// This flag is set even when there are no segments. A null or empty ticket-info list
		// counts as no tickets.
		event.setHasTickets(answer.getTickinfos() != null && !answer.getTickinfos().isEmpty());
	}

	/**
	 * @param location segment location
	 * @return airport code if present, otherwise city code
	 */
	private static String getLocationCode(Pnr.Segments.Segment.Location location) {
		// Blank means null, empty or whitespace-only. In that case the city code is returned, even
		// if the city code is itself null.
		if (!StringUtils.isBlank(location.getAirport())) {
			return location.getAirport();
		}
		return location.getCity();
	}

}
