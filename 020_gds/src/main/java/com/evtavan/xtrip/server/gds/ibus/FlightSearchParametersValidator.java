/*
 * Checks a flight search request taken from the message context and records each problem as a
 * message on the validation context of the object at fault: the parameters, a seat entry or a
 * route segment. process checks route size and seats, hands per-segment checks to
 * validateRouteSegments (which uses validate for each end point) and the entry limit to
 * validatePassengerTypesCount, then tallies seats by passenger category, checks the service class
 * and resolves preferred airlines. Checks add messages instead of stopping, so one call gathers
 * every problem before a single ValidationException is thrown if ValidationHelper judges the
 * parameters invalid.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsValidationMessages;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeoLocationHelper;
import com.evtavan.xtrip.common.model.system.StandardValidationMessages;
import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.common.model.validation.ValidationHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

@SuppressWarnings("Duplicates")
public class FlightSearchParametersValidator extends BaseProcessor {

	/**
	 * Upper limit on seat entries that carry a passenger type; a fifth such entry fails the check
	 * in validatePassengerTypesCount.
	 */
	private static final Integer MAX_PASSENGERS_TYPE_COUNT = 4;

	@Override
	public void process(MessageContext ctx) {
		FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
		List<RouteSegment> route = fsp.getRoute();

		// An empty route or one with more than ten segments is flagged but validation goes on; an
		// empty route just gives validateRouteSegments nothing to loop over.
		if (route.size() == 0 || route.size() > 10) {
			fsp.getValidationContext().getRouteValidationMessages().add(
					GdsValidationMessages.getFlightSearchParametersRouteInvalidSize());
		}
		if (fsp.getSeats().isEmpty()) {
			fsp.getValidationContext().getSeatsValidationMessages().add(
					com.evtavan.xtrip.common.model.system.StandardValidationMessages.getMissingRequiredValue());
		}

		validateRouteSegments(route);
		validatePassengerTypesCount(fsp);

		// majors counts adult seats, infants counts only the specific infant type, and totalSeats
		// counts every seat-taking passenger; e.g. 2 adults and 1 infant give majors 2, infants 1,
		// totalSeats 2.
		int majors = 0;
		int infants = 0;
		int totalSeats = 0;
		for (SeatPreferences sp : fsp.getSeats()) {
			DictionaryReference<PassengerType> passengerType = sp.getPassengerType();
			// Entries with no passenger type or a non-positive count are flagged and kept out of
			// every tally.
			if (passengerType == null) {
				sp.getValidationContext().getPassengerTypeValidationMessages().add(
						StandardValidationMessages.getMissingRequiredValue());
				continue;
			}

			int count = sp.getCount();
			if (count <= 0) {
				sp.getValidationContext().getCountValidationMessages().add(GdsValidationMessages.getSeatsCountTooSmall());
				continue;
			}

			if (DictHelper.isAdultPassengerTypeCategory(passengerType)) {
				majors += count;
				totalSeats += count;
			} else if (DictHelper.isChildPassengerTypeCategory(passengerType)) {
				totalSeats += count;
			} else if (DictHelper.isInfantPassengerTypeCategory(passengerType)) {
				// Within the infant category only the type isInfantPassengerType accepts stays out
				// of totalSeats; other infant-category types take a seat.
				if (DictHelper.isInfantPassengerType(passengerType))
					infants += count;
				else
					totalSeats += count;
			} else {
				sp.getValidationContext().getPassengerTypeValidationMessages().add(
						GdsValidationMessages.getSeatsPassengerTypeNotSupported());
			}
		}
		// Needs at least one adult and no more infants than adults: 1 adult with 2 infants, or
		// only children, is flagged.
		if (majors == 0 || infants > majors) {
			fsp.getValidationContext().getSeatsValidationMessages().add(
					GdsValidationMessages.getSeatsNotEnoughMajorPassengers());
		}

		// 9 seat-taking passengers pass and 10 fail; passengers counted in infants do not count
		// here.
		if (totalSeats > 9) {
			fsp.getValidationContext().getSeatsValidationMessages().add(
					GdsValidationMessages.getSeatsTooManyPassengers());
		}
		ClassOfService classOfService = fsp.getServiceClass();
		if (classOfService == null) {
			fsp.getValidationContext().getServiceClassValidationMessages().add(
					StandardValidationMessages.getMissingRequiredValue());
		}

		List<DictionaryReference<Airline>> preferredAirlines = fsp.getPreferredAirlines();
		// Indexed so each unresolvable airline is reported under its list position, e.g. a bad
		// second entry is stored at key 1.
		for (int i = 0; i < preferredAirlines.size(); i++) {
			DictionaryReference<Airline> airlineRef = preferredAirlines.get(i);
			Airline airline = DictionaryCache.get().resolveReference(airlineRef);
			if (airline == null) {
				fsp.getValidationContext().getPreferredAirlinesListValidationMessages().put(i,
						Collections.singleton(StandardValidationMessages.getInvalidDictionaryReference()));
			}
		}

		if (!ValidationHelper.isValid(fsp)) {
			throw new ValidationException();
		}
	}

	/**
	 * Counts seat entries whose passenger type is non-null rather than distinct types, so two
	 * entries of one type count twice.
	 */
	private void validatePassengerTypesCount(FlightSearchParameters fsp) {
		long passengersTypesCount = fsp.getSeats().stream()
				.map(SeatPreferences::getPassengerType)
				.filter(Objects::nonNull)
				.count();
		if (passengersTypesCount > MAX_PASSENGERS_TYPE_COUNT)
			fsp.getValidationContext().getSeatsValidationMessages().add(
					GdsValidationMessages.getPassengerCategoriesIncompatible());
	}

	/**
	 * Adds one message to vms and returns false when the reference is null, does not resolve in
	 * the DictionaryCache, or resolves to something other than an airport or city; otherwise
	 * returns true and adds nothing.
	 */
	protected boolean validate(DictionaryReference<GeoLocation> locationRef, Collection<ValidationMessage> vms) {
		boolean result = true;
		if (locationRef == null) {
			vms.add(StandardValidationMessages.getMissingRequiredValue());
			result = false;
		} else {
			GeoLocation location = DictionaryCache.get().resolveReference(locationRef);
			if (location == null || !Arrays.asList(LocationType.AIRPORT, LocationType.CITY).
                    contains(location.getType())) {
				vms.add(StandardValidationMessages.getInvalidDictionaryReference());
				result = false;
			}
		}
		return result;
	}

	protected void validateRouteSegments(List<RouteSegment> route) {
		LocalDate now = LocalDate.now();
		RouteSegment lastRs = null;
		for (RouteSegment rs : route) {
			boolean locationBeginValid = validate(rs.getLocationBegin(),
					rs.getValidationContext().getLocationBeginValidationMessages());
			boolean locationEndValid = validate(rs.getLocationEnd(),
					rs.getValidationContext().getLocationEndValidationMessages());
			// The city comparison runs only when both ends passed validate, so
			// GeoLocationHelper.getCity is only given references that resolved to an airport or
			// city.
			if (locationBeginValid && locationEndValid) {
				GeoLocation cityBegin = GeoLocationHelper.getCity(rs.getLocationBegin());
				GeoLocation cityEnd = GeoLocationHelper.getCity(rs.getLocationEnd());
				// Comparing city codes catches identical end points as well as two airports of one
				// city; both ends get the message.
				if (cityBegin.getCode().equals(cityEnd.getCode())) {
					rs.getValidationContext().getLocationBeginValidationMessages().add(
							GdsValidationMessages.getFlightSearchParametersRouteLocationsEqualOrInSameCity());
					rs.getValidationContext().getLocationEndValidationMessages().add(
							GdsValidationMessages.getFlightSearchParametersRouteLocationsEqualOrInSameCity());
				}
			}
			Date date = rs.getDate();
			if (date == null) {
				rs.getValidationContext().getDateValidationMessages().add(
						StandardValidationMessages.getMissingRequiredValue());
			} else {
				// now.toDate() is the start of today in the default time zone, so a date before
				// that is too early and the range and order checks are skipped for it.
				if (date.compareTo(now.toDate()) < 0) {
					rs.getValidationContext().getDateValidationMessages().add(GdsValidationMessages.getDateTooEarly());
				} else {
					LocalDate dt = new LocalDate(date.getTime());
					if (dt.getDayOfYear() < now.getDayOfYear() && dt.getYear() <= now.getYear()) {
						rs.getValidationContext().getDateValidationMessages().add(
								GdsValidationMessages.getFlightSearchParametersRouteDateTooEarly());
					} else if (Days.daysBetween(now, dt).getDays() > 362) {
						rs.getValidationContext().getDateValidationMessages().add(
								GdsValidationMessages.getFlightSearchParametersRouteDateTooLate());
					}
					// If this date is earlier than the previous segment's date, both segments get
					// WrongDate; skipped when the previous date is null.
					if (lastRs != null && lastRs.getDate() != null && dt.isBefore(new LocalDate(lastRs.getDate()))) {
						lastRs.getValidationContext().getDateValidationMessages().add(GdsValidationMessages.getWrongDate());
						rs.getValidationContext().getDateValidationMessages().add(GdsValidationMessages.getWrongDate());
					}
				}

			}
			if (rs.getDepartureTimeBegin() != null && rs.getDepartureTimeEnd() != null) {
				// departure times are given in minutes of the day
				LocalTime timeBegin = LocalTime.fromMillisOfDay((long) rs.getDepartureTimeBegin() * 60 * 1000);
				LocalTime timeEnd = LocalTime.fromMillisOfDay((long) rs.getDepartureTimeEnd() * 60 * 1000);
				// An end equal to or before the begin is flagged on both fields, e.g. 600 to 600
				// or 720 to 600.
				if (!timeEnd.isAfter(timeBegin)) {
					rs.getValidationContext().getDepartureTimeBeginValidationMessages()
							.add(GdsValidationMessages.getWrongDate());
					rs.getValidationContext().getDepartureTimeEndValidationMessages()
							.add(GdsValidationMessages.getWrongDate());
				}
			}
			// Set for every segment, including ones with a missing date, so the order check always
			// looks at the immediately preceding segment.
			lastRs = rs;
		}
	}
}
