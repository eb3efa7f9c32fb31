package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

/**
 * Segment linking one hotel and one room. It has no uid from RestEntity, so segmentUid is its
 * identifier.
 */
public class RestHotelSegment extends BaseRestEntity {

	private static final long serialVersionUID = -400999686234585831L;
	private String segmentUid;
	/**
	 * hotel holds the whole RestHotel, not a RestReference.
	 */
	private RestHotel hotel;
	private RestHotelRoom room;
	/**
	 * @return the segmentUid
	 */
	public String getSegmentUid(){ 
		return segmentUid;
	}
	/**
	 * @param value the segmentUid to set
	 */
	public void setSegmentUid(String value){ 
		segmentUid=value;
	}
	/**
	 * @return the hotel
	 */
	public RestHotel getHotel(){ 
		return hotel;
	}
	/**
	 * @param value the hotel to set
	 */
	public void setHotel(RestHotel value){ 
		hotel=value;
	}
	/**
	 * @return the room
	 */
	public RestHotelRoom getRoom(){ 
		return room;
	}
	/**
	 * @param value the room to set
	 */
	public void setRoom(RestHotelRoom value){ 
		room=value;
	}
	@Override
	public Object getValue(String memberId) {
		if ("segmentUid".equals(memberId)) return segmentUid; //$NON-NLS-1$
		if ("hotel".equals(memberId)) return hotel; //$NON-NLS-1$
		if ("room".equals(memberId)) return room; //$NON-NLS-1$
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		if ("segmentUid".equals(memberId)) {segmentUid=(String) value; return;} //$NON-NLS-1$
		if ("hotel".equals(memberId)) {hotel=(RestHotel) value; return;} //$NON-NLS-1$
		// The value must be a RestHotelRoom or null, otherwise the cast throws ClassCastException.
		if ("room".equals(memberId)) {room=(RestHotelRoom) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
