/*
 * Fills one FlightSearchParameters in place through chained calls, with a nested route builder
 * that only leads back through end. getEntity returns the same instance that every call fills.
 */
package com.evtavan.xtrip.server.gds.test;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Builds the parameters of a flight search: its class of service, the legs of its route and the
 * seats asked for each passenger type.
 */
public class TestFlightSearchParametersBuilder {

	private final FlightSearchParameters parameters = new FlightSearchParameters();

	public TestFlightSearchParametersBuilder serviceClass(ClassOfService value) {
		parameters.setServiceClass(value);
		return this;
	}

	/**
	 * Each call adds a separate seat entry, even for a passenger type already given.
	 */
	public TestFlightSearchParametersBuilder seats(DictionaryReference<PassengerType> passengerType, int count) {
		SeatPreferences seat = new SeatPreferences();
		seat.setPassengerType(passengerType);
		seat.setCount(count);
		parameters.getSeats().add(seat);
		return this;
	}

	/**
	 * Adds an empty route segment at once; the returned builder has no setters, so the segment
	 * stays empty.
	 */
	public RouteSegmentBuilder route() {
		RouteSegment segment = new RouteSegment();
		parameters.getRoute().add(segment);
		return new RouteSegmentBuilder();
	}

	public FlightSearchParameters getEntity() {
		return parameters;
	}

	public class RouteSegmentBuilder {

		public TestFlightSearchParametersBuilder end() {
			return TestFlightSearchParametersBuilder.this;
		}
	}
}
