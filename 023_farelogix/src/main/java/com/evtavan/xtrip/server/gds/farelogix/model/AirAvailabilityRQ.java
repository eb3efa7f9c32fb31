/*
 * Describes the availability search request that XStream turns into XML: the outer class holds the
 * party size, a schedule-only flag and repeated origin-destination and traveler ID entries, and
 * the nested static classes model each leg, its city codes and its cabin and flight preferences.
 * Callers fill an instance through setters and through the lists returned by the lazy getters,
 * which create each list on first access so items can be added without a null check. The aliases
 * fix the element and attribute names, so renaming a Java field does not change the XML.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamLocalDateConverter;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerIDs;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class AirAvailabilityRQ extends BaseFlxRequest{
	/**
	 * Written as a ScheduleOnly attribute of the root element; the converter maps true to "Y" and
	 * false to "N", and booleans = false makes reading case-insensitive. Being primitive it is
	 * always written, as "N" unless set.
	 */
	@XStreamAsAttribute
	@XStreamAlias("ScheduleOnly")
	@XStreamConverter(value = BooleanConverter.class, booleans = false, strings = { "Y", "N" })
	private boolean scheduleOnly;
	
	/**
	 * Boxed so it can stay null, in which case XStream leaves the NumberInParty element out.
	 */
	@XStreamAlias("NumberInParty")
	private Integer numberInParty;
	
	/**
	 * Implicit collection: each entry becomes its own OriginDestination element directly under the
	 * root, with no wrapping list element.
	 */
	@XStreamImplicit(itemFieldName = "OriginDestination")
	private List<OriginDestination> originDestinations;
	
	/**
	 * Has no setter; callers add entries through getTravelerIDs.
	 */
	@XStreamImplicit(itemFieldName = "TravelerIDs")
	private List<TravelerIDs> travelerIDs;
	
	public boolean isScheduleOnly() {
		return scheduleOnly;
	}

	public void setScheduleOnly(boolean scheduleOnly) {
		this.scheduleOnly = scheduleOnly;
	}

	public Integer getNumberInParty() {
		return numberInParty;
	}

	public void setNumberInParty(Integer numberInParty) {
		this.numberInParty = numberInParty;
	}

	/**
	 * Creates the list on first call and keeps it, so additions made through the returned list end
	 * up in the request; an empty list produces no OriginDestination elements.
	 */
	public List<OriginDestination> getOriginDestinations() {
		if (originDestinations == null){
			originDestinations = new ArrayList<>();
		}
		return originDestinations;
	}

	public void setOriginDestinations(List<OriginDestination> originDestinations) {
		this.originDestinations = originDestinations;
	}

	public List<TravelerIDs> getTravelerIDs() {
		if (travelerIDs == null){
			travelerIDs = new ArrayList<>();
		}
		return travelerIDs;
	}

	public static class OriginDestination{

		@XStreamAlias("Departure")
		private GeoLocation departure;
		
		@XStreamAlias("Arrival")
		private GeoLocation arrival;
		
		/**
		 * The converter is given the yyyy-MM-dd pattern, so the date goes out as a four-digit
		 * year, two-digit month and two-digit day joined by hyphens.
		 */
		@XStreamAlias("Date")
		@XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
		private LocalDate departureDate;
		
		@XStreamAlias("Preferences")
		private Preferences preferences;

		public GeoLocation getDeparture() {
			return departure;
		}

		public void setDeparture(GeoLocation departure) {
			this.departure = departure;
		}

		public GeoLocation getArrival() {
			return arrival;
		}

		public void setArrival(GeoLocation arrival) {
			this.arrival = arrival;
		}

		public LocalDate getDepartureDate() {
			return departureDate;
		}

		public void setDepartureDate(LocalDate departureDate) {
			this.departureDate = departureDate;
		}

		public Preferences getPreferences() {
			return preferences;
		}

		public void setPreferences(Preferences preferences) {
			this.preferences = preferences;
		}
		
	}
	
	public static class GeoLocation{
		@XStreamAlias("CityCode")
		private String cityCode;

		public String getCityCode() {
			return cityCode;
		}

		public void setCityCode(String cityCode) {
			this.cityCode = cityCode;
		}
		
	}
	
	public static class Preferences{
		
		@XStreamAlias("Cabin")
		private String cabin;
		
		/**
		 * Repeated FlightSpecific elements inside Preferences, also without a wrapper and
		 * reachable only through the lazy getter.
		 */
		@XStreamImplicit(itemFieldName = "FlightSpecific")
		private List<FlightSpecific> flightSpecifics;

		public String getCabin() {
			return cabin;
		}

		public void setCabin(String cabin) {
			this.cabin = cabin;
		}

		public List<FlightSpecific> getFlightSpecifics() {
			if (flightSpecifics == null){
				flightSpecifics = new ArrayList<>();
			}
			return flightSpecifics;
		}
		
	}
	
	public static class FlightSpecific{
		@XStreamAlias("AirlineCode")
		private String airlineCode;
		
		@XStreamAlias("FlightNumber")
		private String flightNumber;
		
		@XStreamAlias("DepartureCode")
		private String departureCode;
		
		@XStreamAlias("ArrivalCode")
		private String arrivalCode;
		
		@XStreamAlias("DepartureDate")
		@XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
		private LocalDate departureDate;

		public String getAirlineCode() {
			return airlineCode;
		}

		public void setAirlineCode(String airlineCode) {
			this.airlineCode = airlineCode;
		}

		public String getFlightNumber() {
			return flightNumber;
		}

		public void setFlightNumber(String flightNumber) {
			this.flightNumber = flightNumber;
		}

		public String getDepartureCode() {
			return departureCode;
		}

		public void setDepartureCode(String departureCode) {
			this.departureCode = departureCode;
		}

		public String getArrivalCode() {
			return arrivalCode;
		}

		public void setArrivalCode(String arrivalCode) {
			this.arrivalCode = arrivalCode;
		}

		public LocalDate getDepartureDate() {
			return departureDate;
		}

		public void setDepartureDate(LocalDate departureDate) {
			this.departureDate = departureDate;
		}
		
	}
}
