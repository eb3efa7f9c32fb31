/*
 * Builds one Flight in place through chained calls, with two nested builders for segment tariffs
 * and their segments. segmentTariff and segment add the new element to its parent at once and
 * return a builder that edits that element directly. Each end call goes one level back up: the
 * segment builder returns its tariff builder, and the tariff builder returns the outer builder.
 * getEntity returns the same Flight instance, so calls made after it still change it.
 */
package com.evtavan.xtrip.server.gds.test;

import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.test.TestSalesChainBuilder;

import java.math.BigDecimal;

/**
 * Builds a flight found by a search: its fares (with a seat for each passenger type), its
 * segment tariffs and segments with their fare infos, its blank owner and sales chain.
 */
public class TestFlightBuilder {

	/**
	 * The single flight this builder fills; every method writes into it.
	 */
	private final Flight flight = new Flight();

	public TestFlightBuilder fare(double equivalentAmount, DictionaryReference<PassengerType> passengerType) {
		FlightFare fare = new FlightFare();
		fare.setPassengerType(passengerType);
		fare.setEquivalentAmount(BigDecimal.valueOf(equivalentAmount));
		flight.getFares().add(fare);
		// Adds a seat only the first time a passenger type appears, always with count 1; for
		// example, two ADT fares give two fares but one ADT seat.
		if (flight.getSeats().stream().noneMatch(seat -> MiscUtil.equals(seat.getPassengerType(), passengerType))) {
			SeatPreferences seat = new SeatPreferences();
			seat.setPassengerType(passengerType);
			seat.setCount(1);
			flight.getSeats().add(seat);
		}
		return this;
	}

	public TestFlightBuilder blankOwner(EntityReference<Organization> value) {
		flight.setBlankOwner(value);
		return this;
	}

	public TestFlightBuilder agency(EntityReference<Organization> value) {
		return contractor(PredefinedContractorType.AGENCY, value);
	}

	public TestFlightBuilder subagency(EntityReference<Organization> value) {
		return contractor(PredefinedContractorType.SUBAGENCY, value);
	}

	/**
	 * Creates the sales chain only on the first contractor call, so agency and subagency add to
	 * the same chain.
	 */
	private TestFlightBuilder contractor(PredefinedContractorType type, EntityReference<Organization> value) {
		if (flight.getSalesChain() == null) {
			flight.setSalesChain(new SalesChain());
		}
		TestSalesChainBuilder.contractor(flight.getSalesChain(), type, value);
		return this;
	}

	public SegmentTariffBuilder segmentTariff() {
		FlightSegmentTariff tariff = new FlightSegmentTariff();
		// The tariff is already part of the flight before anything is set on it; the returned
		// builder edits it in place.
		flight.getSegmentTariffs().add(tariff);
		return new SegmentTariffBuilder(tariff);
	}

	public Flight getEntity() {
		return flight;
	}

	public class SegmentTariffBuilder {

		private final FlightSegmentTariff tariff;

		SegmentTariffBuilder(FlightSegmentTariff tariff) {
			this.tariff = tariff;
		}

		public SegmentBuilder segment() {
			FlightSegment segment = new FlightSegment();
			tariff.getSegments().add(segment);
			// Passes this tariff builder along so the segment builder's end can return to it.
			return new SegmentBuilder(this, segment);
		}

		public TestFlightBuilder end() {
			return TestFlightBuilder.this;
		}
	}

	public class SegmentBuilder {

		private final SegmentTariffBuilder parent;

		private final FlightSegment segment;

		SegmentBuilder(SegmentTariffBuilder parent, FlightSegment segment) {
			this.parent = parent;
			this.segment = segment;
		}

		/**
		 * Each call adds one more fare info; passenger types are not merged.
		 */
		public SegmentBuilder fareInfo(DictionaryReference<PassengerType> passengerType, String fareBasis) {
			FareInfo fareInfo = new FareInfo();
			fareInfo.setPassengerType(passengerType);
			fareInfo.setFareBasis(fareBasis);
			segment.getFareInfos().add(fareInfo);
			return this;
		}

		public SegmentBuilder airline(String code) {
			segment.setAirline(new AirlineReference(code));
			return this;
		}

		public SegmentBuilder locationBegin(String code) {
			segment.setLocationBegin(new GeoLocationReference(code));
			return this;
		}

		public SegmentBuilder locationEnd(String code) {
			segment.setLocationEnd(new GeoLocationReference(code));
			return this;
		}

		public SegmentTariffBuilder end() {
			return parent;
		}
	}
}
