/*
 * Applies Sirena race-info data to the current segment, filling in its aircraft type when none is
 * set. On a cache miss, it takes the first navigation from the SIRENA_ANSWER in the context and
 * caches it. On a cache hit, no answer is read, so later segments on the same flight reuse the
 * earlier result.
 */
package com.evtavan.xtrip.server.gds.sirena2000.complementBooking.getFlightDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.RaceInfoAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class RaceInfoResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		Segment segment = ctx.getMandatoryObject(IBusGdsContextKeys.SEGMENT);


		FlightDetailsCache cache = FlightDetailsCache.get(ctx);
		RaceInfoAnswer.Navigation gdsNavigation = cache.getValue(segment);
		if (gdsNavigation == null) {
			RaceInfoAnswer response = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
			// Only the first navigation is used. An empty navigation list makes get(0) throw
			// IndexOutOfBoundsException.
			gdsNavigation = response.getNavigations().get(0);
			cache.setValue(segment, gdsNavigation);
		}

		// The board is set only when it is still empty and the answer names an airplane. The code
		// is resolved to an Aircraft dictionary entry, and COMPLEMENT_BOOKING_WAS_CHANGED is set
		// to true only when a board is actually filled.
		if (segment.getBoard() == null && TextUtil.nonBlank(gdsNavigation.getAirplane())) {
			segment.setBoard(SirenaHelper.resolveNativeCode(Aircraft.class, gdsNavigation.getAirplane()));
			ctx.putObject(IBusMidofficeContextKeys.COMPLEMENT_BOOKING_WAS_CHANGED, true);
		}
	}
}
