/*
 * Maps the XML reply to an availability search into objects when XStream reads it: a list of
 * origin-destination pairs, each holding flights, each flight holding segments, and each segment
 * holding its class-of-service entries inside a Classes element. Every list is implicit, so
 * repeated elements sit directly in their parent, and each list getter creates an empty list when
 * no matching element was present, letting callers loop without null checks. Primitive fields keep
 * their Java defaults of false or 0 when the element or attribute is missing. The nested
 * OriginDestination is a separate type from the request's class of the same simple name.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamTimeDurationConverter;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Carrier;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Equipment;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FlightEvent;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.Duration;

public class AirAvailabilityRS extends BaseFlxResponse{

	@XStreamImplicit(itemFieldName = "OriginDestination")
	private List<OriginDestination> originDestinations;

	public List<OriginDestination> getOriginDestinations() {
		if (originDestinations == null){
			originDestinations = new ArrayList<>();
		}
		return originDestinations;
	}

	public static class OriginDestination {
		/**
		 * DepartureCode and ArrivalCode are read from attributes of the OriginDestination element,
		 * not from child elements.
		 */
		@XStreamAsAttribute
		@XStreamAlias("DepartureCode")
		private String departureCode;
		@XStreamAsAttribute
		@XStreamAlias("ArrivalCode")
		private String arrivalCode;
		
		@XStreamImplicit(itemFieldName = "Flight")
		private List<Flight> flights;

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

		public List<Flight> getFlights() {
			if (flights == null){
				flights = new ArrayList<>();
			}
			return flights;
		}
		
	}
	
	public static class Flight{
		
		/**
		 * Read through XStreamTimeDurationConverter into a Joda Duration; a Flight keeps its own
		 * journey time alongside the FlightDuration of each of its segments.
		 */
		@XStreamAlias("JourneyTime")
	    @XStreamConverter(XStreamTimeDurationConverter.class)
		private Duration journeyTime;
		
		@XStreamImplicit(itemFieldName = "Segment")
		private List<Segment> segments;

		public Duration getJourneyTime() {
			return journeyTime;
		}

		public void setJourneyTime(Duration journeyTime) {
			this.journeyTime = journeyTime;
		}

		public List<Segment> getSegments() {
			if (segments == null){
				segments = new ArrayList<>();
			}
			return segments;
		}
		
		
	}

	public static class Segment {
        /**
         * "Y" maps to true and "N" to false on both attributes, matched without regard to case; if
         * an attribute is absent the field stays false.
         */
        @XStreamAsAttribute
        @XStreamAlias("ChangeOfAirport")
        @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = { "Y", "N" })
        private boolean changeOfAirport;

        @XStreamAsAttribute
        @XStreamAlias("SecureFlight")
        @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = { "Y", "N" })
        private boolean secureFlight;

        @XStreamAlias("Departure")
        private FlightEvent departure;

        @XStreamAlias("Arrival")
        private FlightEvent arrival;

        @XStreamAlias("Carrier")
        private Carrier carrier;

        @XStreamAlias("OperatingCarrier")
        private Carrier operatingCarrier;

        @XStreamAlias("Equipment")
        private Equipment equipment;

        /**
         * Primitive, so a reply without NumberOfStops reads as 0, indistinguishable from an
         * explicit 0.
         */
        @XStreamAlias("NumberOfStops")
        private int numberOfStops;

        @XStreamAlias("Frequency")
        private String frequency;

        @XStreamAlias("FlightDuration")
        @XStreamConverter(XStreamTimeDurationConverter.class)
        private Duration flightDuration;

        /**
         * Unlike the two flags above, this Y/N value is a child element rather than an attribute;
         * the same converter settings apply.
         */
        @XStreamAlias("ElectronicTicketing")
        @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = { "Y", "N" })
        private boolean electronicTicketing;

        /**
         * Holds the Classes element, whose ClassOfService children land in the nested list.
         */
        @XStreamAlias("Classes")
        private Classes classes;

		public boolean isChangeOfAirport() {
			return changeOfAirport;
		}

		public void setChangeOfAirport(boolean changeOfAirport) {
			this.changeOfAirport = changeOfAirport;
		}

		public boolean isSecureFlight() {
			return secureFlight;
		}

		public void setSecureFlight(boolean secureFlight) {
			this.secureFlight = secureFlight;
		}

		public FlightEvent getDeparture() {
			return departure;
		}

		public void setDeparture(FlightEvent departure) {
			this.departure = departure;
		}

		public FlightEvent getArrival() {
			return arrival;
		}

		public void setArrival(FlightEvent arrival) {
			this.arrival = arrival;
		}

		public Carrier getCarrier() {
			return carrier;
		}

		public void setCarrier(Carrier carrier) {
			this.carrier = carrier;
		}

		public Carrier getOperatingCarrier() {
			return operatingCarrier;
		}

		public void setOperatingCarrier(Carrier operatingCarrier) {
			this.operatingCarrier = operatingCarrier;
		}

		public Equipment getEquipment() {
			return equipment;
		}

		public void setEquipment(Equipment equipment) {
			this.equipment = equipment;
		}

		public int getNumberOfStops() {
			return numberOfStops;
		}

		public void setNumberOfStops(int numberOfStops) {
			this.numberOfStops = numberOfStops;
		}

		public String getFrequency() {
			return frequency;
		}

		public void setFrequency(String frequency) {
			this.frequency = frequency;
		}

		public Duration getFlightDuration() {
			return flightDuration;
		}

		public void setFlightDuration(Duration flightDuration) {
			this.flightDuration = flightDuration;
		}

		public boolean isElectronicTicketing() {
			return electronicTicketing;
		}

		public void setElectronicTicketing(boolean electronicTicketing) {
			this.electronicTicketing = electronicTicketing;
		}

		public Classes getClasses() {
			return classes;
		}

		public void setClasses(Classes classes) {
			this.classes = classes;
		}


        
        
    }
	
	/**
	 * Only holds the implicit list; the getter returns an empty list when Classes had no
	 * ClassOfService children.
	 */
	public static class Classes {
        @XStreamImplicit(itemFieldName = "ClassOfService")
        private List<ClassOfService> classOfServiceList;

		public List<ClassOfService> getClassOfServiceList() {
			if (classOfServiceList == null){
				classOfServiceList = new ArrayList<>();
			}
			return classOfServiceList;
		}
    }
	
	/**
	 * ToAttributedValueConverter takes the element's text as value and every other field as an
	 * attribute, so an element with Status and Cabin attributes and a one-letter body sets status
	 * and cabin from the attributes and value from the body; any field added here must be a simple
	 * value that fits in an attribute.
	 */
	@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
    public static class ClassOfService {

        private String value;

        @XStreamAlias("Status")
        private String status;

        @XStreamAlias("Cabin")
        private String cabin;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getCabin() {
			return cabin;
		}

		public void setCabin(String cabin) {
			this.cabin = cabin;
		}
        
        
    }
}
