/*
 * Builds a Sirena seat map request for the flight segment in the context and stores it under the
 * Sirena request key for later steps. The query carries the segment's departure, arrival, airline,
 * flight number, cabin and departure date.
 */
package com.evtavan.xtrip.server.gds.sirena2000.seatsMap;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.SeatMapQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.time.FastDateFormat;

public class SeatMapRequestBuilder extends BaseProcessor {

    /**
     * FastDateFormat is thread-safe, so a single static instance can be shared. It formats a
     * dot-separated two-digit day, two-digit month and four-digit year.
     */
    private final static FastDateFormat DTF = FastDateFormat.getInstance("dd.MM.yyyy");
    
    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSegment segment =  ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENT);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST,buildRequest(segment));
    }

    private SirenaRequest<SeatMapQuery> buildRequest(FlightSegment segment) {
        SirenaRequest<SeatMapQuery> request = new SirenaRequest<>();
        SeatMapQuery query = new SeatMapQuery();
        // Locations and airline are sent as Sirena native codes, and the service class is
        // converted to its cabin string.
        query.setDeparture(SirenaHelper.getNativeCode(segment.getLocationBegin()));
        query.setArrival(SirenaHelper.getNativeCode(segment.getLocationEnd()));
        query.setDate(DTF.format(segment.getDateBegin()));
        query.setCompany(SirenaHelper.getNativeCode(segment.getAirline()));
        query.setFlight(segment.getFlightNumber());
        query.setCabin(SirenaHelper.serviceClassToString(segment.getServiceClass()));
        request.setQuery(query);
        // The request is sent neither privileged nor secure.
        request.setPrivileged(false);
        request.setSecure(false);
        return request;
    }
}
