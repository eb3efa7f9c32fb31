/*
 * Adds one pricing query segment for each segment of the context's flight to the Sirena request
 * already stored under SIRENA_REQUEST, so the request must be built before this runs. Segments are
 * walked in tariff order and then segment order. A running joint id groups segments, and the
 * booking class is added only when configured.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingQuery;
import com.evtavan.xtrip.server.gds.sirena2000.pricingRoute.PricingRouteHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class PricingAddSegmentsProcessor extends BaseProcessor {

	/**
	 * Read from the "add-subclass" parameter in configure; when true, each query segment also
	 * carries the segment's booking class.
	 */
	private boolean addSubclass;

	@Override
	public void configure(Map<String, String> parameters) {
		this.addSubclass = MiscUtil.isTrue(parameters.get("add-subclass"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		SirenaRequest<AbstractPricingQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
		// Goes up by one at each starting segment, so a segment takes the id of the last starting
		// segment before it; e.g. start, next, start gives ids 1, 1, 2, and segments before the
		// first start get 0.
		int jointId = 0;
		for(FlightSegmentTariff fst : flight.getSegmentTariffs()){
			for(FlightSegment fs:fst.getSegments()){
				if(fs.isStarting()){
					jointId++;
				}
				AbstractPricingQuery.Segment segment = new AbstractPricingQuery.Segment();
				segment.setDeparture(SirenaHelper.getNativeCode(fs.getLocationBegin()));
				segment.setArrival(SirenaHelper.getNativeCode(fs.getLocationEnd()));
				segment.setDate(PricingRouteHelper.DF.format(fs.getDateBegin()));
				segment.setCompany(SirenaHelper.getNativeCode(fs.getAirline()));
				segment.setNum(fs.getFlightNumber());
				if(addSubclass) {
					segment.setSubclass(fs.getBookingClass());
				}
				segment.setJointId(Integer.toString(jointId));
				request.getQuery().getSegments().add(segment);
			}
		}
	}

}
