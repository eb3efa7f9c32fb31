/*
 * Prepares a Sabre VerifyFlightDetailsLLSRQ call for one route segment. process reads the segment
 * from the context and builds the request from the segment's date, flight number and airline. It
 * then stores the request payload and the service action code back in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights.flightDetails;

import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRQ;

import org.apache.commons.lang.time.FastDateFormat;

public class VerifyFlightDetailsRQBuilder extends BaseProcessor {
    /**
     * The layout is month, day and time of day with no year, the same layout
     * CalculateRouteSegmentWithFlightNumbers uses to parse the response. A FastDateFormat instance
     * may be shared by concurrent calls.
     */
    private final static FastDateFormat DF_SEGMENT = FastDateFormat.getInstance("MM-dd'T'HH:mm");

    @Override
    public void process(MessageContext ctx) throws Exception {
        RouteSegment segment = (RouteSegment) ctx.getMandatoryObject(IBusGdsContextKeys.ROUTE_SEGMENT);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest(segment));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "VerifyFlightDetailsLLSRQ");
    }

    private static VerifyFlightDetailsRQ buildRequest(RouteSegment segment) {
        VerifyFlightDetailsRQ request = new VerifyFlightDetailsRQ();

        VerifyFlightDetailsRQ.OriginDestinationInformation odi = new VerifyFlightDetailsRQ.OriginDestinationInformation();
        VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment fs = new VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment();
        // The segment's date, including its time of day, becomes the departure value, and the year
        // is dropped by the format.
        fs.setDepartureDateTime(DF_SEGMENT.format(segment.getDate()));
        fs.setFlightNumber(segment.getFlightNumber());
        VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.MarketingAirline marketingAirline = new VerifyFlightDetailsRQ.OriginDestinationInformation.FlightSegment.MarketingAirline();
        // The airline is converted to its native code before it is sent.
        marketingAirline.setCode(SabreHelper.getNativeCode(segment.getAirline()));
        fs.setMarketingAirline(marketingAirline);
        odi.setFlightSegment(fs);
        request.setOriginDestinationInformation(odi);

        request.setVersion("2.0.1");
        return request;
    }
}
