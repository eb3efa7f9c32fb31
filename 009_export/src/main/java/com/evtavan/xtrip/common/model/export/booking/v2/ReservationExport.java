/*
 * Holds a reservation's pnr string and a reference to its booking agent, each reachable by typed
 * accessor or by the keys "pnr" and "bookingAgent" in getValue and setValue.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class ReservationExport extends BaseEntityExport{

	private String pnr;

	private ObjectReferenceExport bookingAgent;

	/**
	 * @return Value for member 'pnr'
	 */
	public String getPnr() {
		return pnr;
	}

	/**
	 * @param value Value for member 'pnr'
	 */
	public void setPnr(String value) {
		this.pnr = value;
	}

	/**
	 * @return Value for member 'bookingAgent'
	 */
	public ObjectReferenceExport getBookingAgent() {
		return bookingAgent;
	}

	/**
	 * @param value Value for member 'bookingAgent'
	 */
	public void setBookingAgent(ObjectReferenceExport value) {
		this.bookingAgent = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("pnr".equals(memberId)) {
			return pnr;
		}
		if ("bookingAgent".equals(memberId)) {
			return bookingAgent;
		}
		return super.getValue(memberId);
	}

	/**
	 * Keys are matched exactly and case-sensitively. A null value clears the matched field, a
	 * value of the wrong type throws ClassCastException, and unmatched keys fall through to the
	 * superclass.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("pnr".equals(memberId)) {
			this.pnr = (String) value;
			return;
		}
		if ("bookingAgent".equals(memberId)) {
			this.bookingAgent = (ObjectReferenceExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
