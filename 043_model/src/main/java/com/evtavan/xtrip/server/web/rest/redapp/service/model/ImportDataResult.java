/*
 * Result that adds a booking number and a message to EntityResult, readable and writable both
 * through typed accessors and by member name.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class ImportDataResult extends EntityResult {

	private static final long serialVersionUID = -4159004758768061236L;

	private String bookingNumber;
	private String message;

	public String getBookingNumber() {
		return bookingNumber;
	}

	public void setBookingNumber(String value) {
		this.bookingNumber=value;
	}
	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message=value;
	}

	public Object getValue(String memberId){
		if ("bookingNumber".equals(memberId))
			return bookingNumber;
		if ("message".equals(memberId))
			return message;
		return super.getValue(memberId);
	}

	/**
	 * Each known name casts value to String, so a non-String value throws ClassCastException while
	 * null is stored; any other name goes to EntityResult.
	 */
	public void setValue(String memberId, Object value){
		if ("bookingNumber".equals(memberId)) {
			bookingNumber=(String)value;
			return;
		}
		if ("message".equals(memberId)) {
			message=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
