/*
 * Builds a GdsBookabilityItem record from a flight. The flight is serialized through XUtil into a
 * byte array, and the seat total and passenger types are taken from its seats through GDSHelper.
 * The item is stamped with the current time. The overload that takes only a flight and a
 * description flattens every segment of every segment tariff and forwards a segment only when
 * there is exactly one. As a result, route fields such as airline, locations, flight number, dates
 * and booking class are filled only for single-segment flights.
 */
package com.evtavan.xtrip.server.gds.bookability;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GdsBookability {
	private final static transient Logger log = LoggerFactory.getLogger(GdsBookability.class);


	/**
	 * Example: a flight with two tariffs holding one segment each yields two segments, so null is
	 * forwarded and the item carries no route details; a flight with no segments gets the same
	 * result.
	 */
	public static GdsBookabilityItem buildBookabilityItem(Flight flight, String description) {
		List<FlightSegment> segments = new ArrayList<>();
		final List<FlightSegmentTariff> segmentTariffs = flight.getSegmentTariffs();
		for (FlightSegmentTariff tariff : segmentTariffs) {
			for (FlightSegment segment : tariff.getSegments()) {
				segments.add(segment);
			}
		}
		FlightSegment segment = null;
		if (segments.size() == 1) {
			segment = segments.get(0);
		}
		return buildBookabilityItem(flight, segment, description);
	}

	public static GdsBookabilityItem buildBookabilityItem(Flight flight, FlightSegment segment, String description) {
		final byte[] flightData = getFlightData(flight);
		final GdsName gds = flight.getGds();
		int seatsCount = GDSHelper.getTotalSeats(flight.getSeats());
		final Collection<DictionaryReference<PassengerType>> passengerTypes = GDSHelper.getPassengerTypes(flight.getSeats());
		GdsBookabilityItem bookabilityItem = new GdsBookabilityItem();
		bookabilityItem.setFlightData(flightData);
		bookabilityItem.setGds(gds);
		if (segment != null) {
			bookabilityItem.setAirline(segment.getAirline());
			bookabilityItem.setArrivalLocation(segment.getLocationEnd());
			bookabilityItem.setDepartureLocation(segment.getLocationBegin());
			bookabilityItem.setFlightNumber(segment.getFlightNumber());
			bookabilityItem.setDateBegin(segment.getDateBegin());
			bookabilityItem.setDateEnd(segment.getDateEnd());
			bookabilityItem.setBookingClass(segment.getBookingClass());
		}
		bookabilityItem.setDescription(description);
		bookabilityItem.setDate(new Date());
		bookabilityItem.setSeatsCount(seatsCount);
		bookabilityItem.getPassengerTypes().addAll(passengerTypes);
		return bookabilityItem;
	}

	/**
	 * Returns null for a null flight. If serialization throws, the exception is logged and not
	 * rethrown, and the bytes written up to that point are returned.
	 */
	public static byte[] getFlightData(Flight flight) {
		if (flight == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			XUtil.serialize(flight, baos);
		} catch (Exception ex) {
			log.error("buildBookabilityItem failed", ex);
		}
		return baos.toByteArray();
	}


}
