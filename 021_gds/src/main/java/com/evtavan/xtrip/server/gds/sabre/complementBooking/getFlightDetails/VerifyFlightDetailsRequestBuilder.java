/*
 * Builds the Sabre verify flight details request for the current segment and puts it into the
 * message context together with its service action code. The request carries one flight segment
 * made from the segment's start time, its flight number and the native codes of its departure,
 * arrival and marketing airline.
 */
package com.evtavan.xtrip.server.gds.sabre.complementBooking.getFlightDetails;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRQ;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRQ.OriginDestinationInformation;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment;

import org.apache.commons.lang.time.FastDateFormat;

public class VerifyFlightDetailsRequestBuilder extends BaseProcessor {

    /**
     * The pattern has no year, so the request gives the departure only as month, day, hour and
     * minute.
     */
    private static final FastDateFormat DF_SEGMENT = FastDateFormat.getInstance("MM-dd'T'HH:mm");

    @Override
    public void process(MessageContext ctx) {
        Segment segment = ctx.getMandatoryObject(IBusGdsContextKeys.SEGMENT);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest(segment));
        // The matching response payload is what VerifyFlightDetailsProcessor reads on a cache
        // miss.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "VerifyFlightDetailsLLSRQ");
    }

    private VerifyFlightDetailsRQ buildRequest(Segment segment) {
        VerifyFlightDetailsRQ request = new VerifyFlightDetailsRQ();
        OriginDestinationInformation originDestinationInformation = new OriginDestinationInformation();

        FlightSegment flightSegment = new FlightSegment();
        // FastDateFormat.format needs a non-null date; segments chosen by FlightDetailsHelper
        // always have a future start date.
        flightSegment.setDepartureDateTime(DF_SEGMENT.format(segment.getStartDate()));
        flightSegment.setFlightNumber(segment.getFlightNo());

        FlightSegment.OriginLocation originLocation = new FlightSegment.OriginLocation();
        // Codes go through SabreHelper.getNativeCode, the same conversion the cache key uses, so
        // the request and the cache entry describe the same flight.
        originLocation.setLocationCode(SabreHelper.getNativeCode(segment.getDepartureLocation()));
        flightSegment.setOriginLocation(originLocation);

        FlightSegment.DestinationLocation destinationLocation = new FlightSegment.DestinationLocation();
        destinationLocation.setLocationCode(SabreHelper.getNativeCode(segment.getArriveLocation()));
        flightSegment.setDestinationLocation(destinationLocation);

        FlightSegment.MarketingAirline marketingAirline = new FlightSegment.MarketingAirline();
        marketingAirline.setCode(SabreHelper.getNativeCode(segment.getAirline()));
        flightSegment.setMarketingAirline(marketingAirline);

        originDestinationInformation.setFlightSegment(flightSegment);
        request.setOriginDestinationInformation(originDestinationInformation);

        request.setVersion("2.0.1");
        return request;
    }
}
