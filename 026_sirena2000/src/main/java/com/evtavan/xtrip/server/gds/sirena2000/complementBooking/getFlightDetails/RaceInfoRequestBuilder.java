/*
 * Builds a Sirena race-info request for the current segment and stores it in the context under
 * SIRENA_REQUEST. The query uses the same native airline code, flight number and DF-formatted date
 * as the FlightDetailsCache key, so the answer matches the cache entry for that segment.
 */
package com.evtavan.xtrip.server.gds.sirena2000.complementBooking.getFlightDetails;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.RaceInfoQuery;
import com.evtavan.xtrip.server.gds.sirena2000.pricingRoute.PricingRouteHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class RaceInfoRequestBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		Segment segment = ctx.getMandatoryObject(IBusGdsContextKeys.SEGMENT);
		SirenaRequest<RaceInfoQuery> request = buildRequest(segment);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

	private SirenaRequest<RaceInfoQuery> buildRequest(Segment segment) {
		SirenaRequest<RaceInfoQuery> request = new SirenaRequest<>();
		request.setQuery(buildQuery(segment));
		// Every race-info request gets the same fixed flags: not secure and privileged.
		request.setSecure(false);
		request.setPrivileged(true);
		return request;
	}

	private RaceInfoQuery buildQuery(Segment segment) {
		RaceInfoQuery query = new RaceInfoQuery();
		query.setCompany(SirenaHelper.getNativeCode(segment.getAirline()));
		query.setNum(segment.getFlightNo());
		// The date is formatted with PricingRouteHelper.DF, the same formatter FlightDetailsCache
		// uses, so the request and the cache key agree on the date.
		query.setDate(PricingRouteHelper.DF.format(segment.getStartDate()));
		return query;
	}
}
