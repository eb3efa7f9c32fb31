/*
 * Aggregates one booking: its number, the cwtBooking flag, and six lists of travellers and of air,
 * rail and hotel segments and tickets. The lists are final and start empty, so callers fill them
 * through their getters and read them back through the same getters or getValue. setValue covers
 * only the number and the flag; list names go to RestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class RestBooking extends  RestEntity{
	private static final long serialVersionUID=3183275360966472434L;
	private String number;
	/**
	 * Primitive boolean, false until set; getValue returns it boxed as a Boolean.
	 */
	private boolean cwtBooking;
	public String getNumber() {
		return number;
	}
	public void setNumber(String value) {
		this.number = value;
	}
	public boolean isCwtBooking() {
		return cwtBooking;
	}
	public void setCwtBooking(boolean value) {
		this.cwtBooking = value;
	}

	/**
	 * Every list getter returns the live list, so changes made by one caller are seen by every
	 * holder of this booking.
	 */
	private final ArrayList<RestTraveller> travellers=new ArrayList<>();

	public List<RestTraveller> getTravellers() {
		return travellers;
	}

	private final ArrayList<RestAirSegment> airSegments=new ArrayList<>();

	public List<RestAirSegment> getAirSegments() {
		return airSegments;
	}

	private final ArrayList<RestAirTicket> airTickets=new ArrayList<>();

	public List<RestAirTicket> getAirTickets() {
		return airTickets;
	}

	private final ArrayList<RestRailSegment> railSegments=new ArrayList<>();

	public List<RestRailSegment> getRailSegments() {
		return railSegments;
	}

	private final ArrayList<RestRailTicket> railTickets=new ArrayList<>();

	public List<RestRailTicket> getRailTickets() {
		return railTickets;
	}

	private final ArrayList<RestHotelSegment> hotelSegments=new ArrayList<>();

	public List<RestHotelSegment> getHotelSegments() {
		return hotelSegments;
	}

	private final ArrayList<RestHotelTicket> hotelTickets=new ArrayList<>();

	public List<RestHotelTicket> getHotelTickets() {
		return hotelTickets;
	}

	@Override
	public Object getValue(String memberId){
		if("number".equals(memberId))
			return number;
		if("cwtBooking".equals(memberId))
			return cwtBooking;
		if("travellers".equals(memberId))
			return travellers;
		if("airSegments".equals(memberId))
			return airSegments;
		if("airTickets".equals(memberId))
			return airTickets;
		if("railSegments".equals(memberId))
			return railSegments;
		if("railTickets".equals(memberId))
			return railTickets;
		if("hotelSegments".equals(memberId))
			return hotelSegments;
		if("hotelTickets".equals(memberId))
			return hotelTickets;
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value){
		if("number".equals(memberId)){
			this.number =(String) value;
			return;
		}
		// The Boolean cast unboxes into the primitive field, so setValue("cwtBooking", null)
		// throws NullPointerException, while true or false are stored directly.
		if("cwtBooking".equals(memberId)){
			this.cwtBooking =(Boolean) value;
			return;
		}
		super.setValue(memberId,value);
	}
}
