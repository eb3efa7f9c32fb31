/*
 * Describes one air segment: route and carrier references, date-time and terminal strings, booking
 * class, coupon, record locators and a string-keyed map of traveler data. Typed getters and
 * setters serve Java callers. getValue and setValue map the same member names to the fields for
 * name-driven access and pass any other name to BaseRestEntity. The date-times are kept as plain
 * strings, so nothing here checks their format.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.HashMap;
import java.util.Map;

public class RestAirSegment extends BaseRestEntity {
	private static final long serialVersionUID=8884190067324236103L;
	private String segmentUid;
	private RestReference departure;
	private RestReference arrival;
	private RestReference airline;
	private RestReference aircraft;
	private String departureDateTime;
	private String arrivalDateTime;
	private String flightNumber;
	private String bookingClass;
	private String departureTerminal;
	private String arrivalTerminal;
	/**
	 * Primitive int, so it starts at 0 rather than null; getValue boxes it to an Integer.
	 */
	private int coupon;
	private String recordLocator;
	private String crsRecordLocator;
	public String getSegmentUid() {
		return segmentUid;
	}
	public void setSegmentUid(String value) {
		this.segmentUid = value;
	}
	public RestReference getDeparture() {
		return departure;
	}
	public void setDeparture(RestReference value) {
		this.departure = value;
	}
	public RestReference getArrival() {
		return arrival;
	}
	public void setArrival(RestReference value) {
		this.arrival = value;
	}
	public RestReference getAirline() {
		return airline;
	}
	public void setAirline(RestReference value) {
		this.airline = value;
	}
	public RestReference getAircraft() {
		return aircraft;
	}
	public void setAircraft(RestReference value) {
		this.aircraft = value;
	}
	public String getDepartureDateTime() {
		return departureDateTime;
	}
	public void setDepartureDateTime(String value) {
		this.departureDateTime = value;
	}
	public String getArrivalDateTime() {
		return arrivalDateTime;
	}
	public void setArrivalDateTime(String value) {
		this.arrivalDateTime = value;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String value) {
		this.flightNumber = value;
	}
	public String getBookingClass() {
		return bookingClass;
	}
	public void setBookingClass(String value) {
		this.bookingClass = value;
	}
	public String getDepartureTerminal() {
		return departureTerminal;
	}
	public void setDepartureTerminal(String value) {
		this.departureTerminal = value;
	}
	public String getArrivalTerminal() {
		return arrivalTerminal;
	}
	public void setArrivalTerminal(String value) {
		this.arrivalTerminal = value;
	}
	public int getCoupon() {
		return coupon;
	}
	public void setCoupon(int value) {
		this.coupon = value;
	}
	public String getRecordLocator() {
		return recordLocator;
	}
	public void setRecordLocator(String value) {
		this.recordLocator = value;
	}
	public String getCrsRecordLocator() {
		return crsRecordLocator;
	}
	public void setCrsRecordLocator(String value) {
		this.crsRecordLocator = value;
	}

	/**
	 * Final map created empty and filled through getTravelerData, which returns this same map, so
	 * entries put there also show up in getValue("travelerData"). A put with a key that is already
	 * present replaces the earlier RestTravellerData.
	 */
	private final HashMap<String,RestTravellerData> travelerData=new HashMap<>();

	public Map<String, RestTravellerData> getTravelerData() {
		return travelerData;
	}

	/**
	 * Compares memberId against each known name in turn, calling equals on the literal. A null
	 * memberId therefore matches none and goes to the superclass, as does any unknown name.
	 */
	@Override
	public Object getValue(String memberId){
		if("segmentUid".equals(memberId))
			return segmentUid;
		if("departure".equals(memberId))
			return departure;
		if("arrival".equals(memberId))
			return arrival;
		if("airline".equals(memberId))
			return airline;
		if("aircraft".equals(memberId))
			return aircraft;
		if("departureDateTime".equals(memberId))
			return departureDateTime;
		if("arrivalDateTime".equals(memberId))
			return arrivalDateTime;
		if("flightNumber".equals(memberId))
			return flightNumber;
		if("bookingClass".equals(memberId))
			return bookingClass;
		if("departureTerminal".equals(memberId))
			return departureTerminal;
		if("arrivalTerminal".equals(memberId))
			return arrivalTerminal;
		if("coupon".equals(memberId))
			return coupon;
		if("recordLocator".equals(memberId))
			return recordLocator;
		if("crsRecordLocator".equals(memberId))
			return crsRecordLocator;
		if("travelerData".equals(memberId))
			return travelerData;
		return super.getValue(memberId);
	}

	/**
	 * Casts value to the field's type, so a value of another type throws ClassCastException and
	 * leaves the field unchanged. Each branch returns at once, so the superclass sees only names
	 * not handled here.
	 */
	@Override
	public void setValue(String memberId, Object value){
		if("segmentUid".equals(memberId)){
			this.segmentUid =(String) value;
			return;
		}
		if("departure".equals(memberId)){
			this.departure =(RestReference) value;
			return;
		}
		if("arrival".equals(memberId)){
			this.arrival =(RestReference) value;
			return;
		}
		if("airline".equals(memberId)){
			this.airline =(RestReference) value;
			return;
		}
		if("aircraft".equals(memberId)){
			this.aircraft =(RestReference) value;
			return;
		}
		if("departureDateTime".equals(memberId)){
			this.departureDateTime =(String) value;
			return;
		}
		if("arrivalDateTime".equals(memberId)){
			this.arrivalDateTime =(String) value;
			return;
		}
		if("flightNumber".equals(memberId)){
			this.flightNumber =(String) value;
			return;
		}
		if("bookingClass".equals(memberId)){
			this.bookingClass =(String) value;
			return;
		}
		if("departureTerminal".equals(memberId)){
			this.departureTerminal =(String) value;
			return;
		}
		if("arrivalTerminal".equals(memberId)){
			this.arrivalTerminal =(String) value;
			return;
		}
		// The cast to Integer unboxes into the int field, so a null value throws
		// NullPointerException; for example, setValue("coupon", 2) stores 2.
		if("coupon".equals(memberId)){
			this.coupon =(Integer) value;
			return;
		}
		if("recordLocator".equals(memberId)){
			this.recordLocator =(String) value;
			return;
		}
		if("crsRecordLocator".equals(memberId)){
			this.crsRecordLocator =(String) value;
			return;
		}
		// travelerData has no branch above, so setValue with that name reaches the superclass; the
		// map is changed through getTravelerData instead.
		super.setValue(memberId,value);
	}
}
