/*
 * Copies the flight distance from the Sabre verify flight details result into the booking segment.
 * It takes the result from the cache or, on a miss, from the response payload, which it then
 * caches so that later matching segments skip the call.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.getFlightDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment;

public class VerifyFlightDetailsProcessor extends BaseProcessor {

    @SuppressWarnings("boxing")
    @Override
    public void process(MessageContext ctx) {
        Segment segment = ctx.getMandatoryObject(IBusGdsContextKeys.SEGMENT);
        FlightDetailsCache cache = FlightDetailsCache.get(ctx);
        FlightSegment gdsSegment = cache.getValue(segment);
        // On a cache miss the response payload is mandatory, and only the first flight segment of
        // the first origin-destination option is used and stored.
        if (gdsSegment == null) {
            VerifyFlightDetailsRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
            gdsSegment = response.getOriginDestinationOptions().getOriginDestinationOptionList().get(0).getFlightSegmentList().get(0);
            cache.setValue(segment, gdsSegment);
        }
        // An existing distance is never overwritten, and a blank airMilesFlown leaves the segment
        // untouched; a non-numeric value makes Integer.valueOf throw NumberFormatException. The
        // changed flag records in the context that the booking was altered.
        if ((segment.getFlightDistanceMiles() == null) && TextUtil.nonBlank(gdsSegment.getAirMilesFlown())) {
            segment.setFlightDistanceMiles(Integer.valueOf(gdsSegment.getAirMilesFlown()));
            ctx.putObject(IBusMidofficeContextKeys.COMPLEMENT_BOOKING_WAS_CHANGED, true);
        }
    }
}
