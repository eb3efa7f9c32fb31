/*
 * Keeps Sirena navigation data inside one message context, so segments on the same flight trigger
 * only one race-info request. get creates the cache lazily and stores it in the context.
 * FlightDetailsNeedRequestProvider reads the cache to choose whether to send a request, and
 * RaceInfoResponseParser fills it from the answer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.complementBooking.getFlightDetails;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.server.gds.sirena2000.model.RaceInfoAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.pricingRoute.PricingRouteHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Кеш сведений о рейсах в контексте сообщения; ключ - код перевозчика, номер рейса и дата вылета.
 */
class FlightDetailsCache {

	/**
	 * Using the class name as the context key keeps this entry apart from other context objects.
	 */
	private static final String IBUS_CONTEXT_KEY = FlightDetailsCache.class.getName();

	static FlightDetailsCache get(MessageContext ctx) {
		FlightDetailsCache cache = (FlightDetailsCache) ctx.getObject(IBUS_CONTEXT_KEY);
		if (cache == null) {
			cache = new FlightDetailsCache();
			ctx.putObject(IBUS_CONTEXT_KEY, cache);
		}
		return cache;
	}

	private final Map<List<String>, RaceInfoAnswer.Navigation> data = new HashMap<>();

	/**
	 * The key relies on List equality. Two segments with the same native airline code, flight
	 * number and DF-formatted start date share one entry, even if they are different Segment
	 * objects.
	 */
	private static List<String> buildKey(Segment segment) {
		return Stream
			.of(
				SirenaHelper.getNativeCode(segment.getAirline()),
				segment.getFlightNo(),
				PricingRouteHelper.DF.format(segment.getStartDate()))
			.collect(Collectors.toList());
	}

	RaceInfoAnswer.Navigation getValue(Segment segment) {
		return data.get(buildKey(segment));
	}

	/**
	 * Replaces any value already stored for the same key.
	 */
	void setValue(Segment segment, RaceInfoAnswer.Navigation value) {
		data.put(buildKey(segment), value);
	}
}
