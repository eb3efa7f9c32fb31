/*
 * Adds one pricing segment to the context's request for each segment of each tariff of the flight,
 * in tariff order and then segment order. Locations and the airline become native codes, and the
 * departure date becomes two-digit day, month and year joined by dots. A running joint id groups
 * the segments: the counter goes up at each segment flagged as starting, so the segments after it
 * share its number until the next starting one. Segments are appended to the query's existing
 * list, so running this twice on one request adds them twice.
 */
package com.evtavan.xtrip.server.gds.sirena2000.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.PricingVariantQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.time.FastDateFormat;

public class PricingVariantAddSegmentsProcessor extends BaseProcessor {
    /**
     * FastDateFormat is thread-safe, so one static instance serves every call.
     */
    private final static FastDateFormat DTF = FastDateFormat.getInstance("dd.MM.yy");

    @Override
    public void process(MessageContext ctx) throws Exception {
        SirenaRequest<PricingVariantQuery> request = (SirenaRequest<PricingVariantQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // The counter starts at 0 and is not reset per tariff, so ids stay distinct across
        // tariffs. Starting flags true, false, true give joint ids 1, 1, 2. A segment before any
        // starting one keeps 0.
        int jointId = 0;
        for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            for (FlightSegment seg : fst.getSegments()) {
                if(seg.isStarting()) jointId++;
                AbstractPricingQuery.Segment segment = new AbstractPricingQuery.Segment();
                segment.setDeparture(SirenaHelper.getNativeCode(seg.getLocationBegin()));
                segment.setArrival(SirenaHelper.getNativeCode(seg.getLocationEnd()));
                segment.setDate(DTF.format(seg.getDateBegin()));
                segment.setSubclass(seg.getBookingClass());
                segment.setCompany(SirenaHelper.getNativeCode(seg.getAirline()));
                segment.setNum(seg.getFlightNumber());
                segment.setJointId(Integer.toString(jointId));
                request.getQuery().getSegments().add(segment);
            }
        }
    }
}
