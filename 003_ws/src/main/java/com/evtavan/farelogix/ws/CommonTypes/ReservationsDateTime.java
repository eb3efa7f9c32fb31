/*
 * Holds a reservation time as one of two choices: a SQL date with an optional time string, or a
 * single date-time timestamp. An int field records which choice is active; setters lock it on
 * first use and reject a switch to the other choice until clearReservationsDateTimeSelect resets
 * it. The XML reader picks the branch from the first element it meets: Date or Time for the first
 * choice, TimeStamp for the second. The writer asks ifDate and ifTimeStamp which elements to emit.
 * Both directions go through JiBX handlers found by this class's full name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class ReservationsDateTime implements Serializable, IUnmarshallable,
		IMarshallable {

	/**
	 * -1 means no choice has been made yet; otherwise it holds DATE_CHOICE or TIME_STAMP_CHOICE,
	 * so ifDate and ifTimeStamp are never both true.
	 */
	private int reservationsDateTimeSelect = -1;

	private static final int DATE_CHOICE = 0;

	private static final int TIME_STAMP_CHOICE = 1;

	private java.sql.Date date;

	private java.lang.String time;

	private java.util.Date timeStamp;

	/**
	 * Accepts the choice when none is set or when it matches the current one. Calling setDate then
	 * setTime is fine because both use DATE_CHOICE, but setTimeStamp after setDate throws
	 * IllegalStateException.
	 */
	private void setReservationsDateTimeSelect(int choice) {
		if (reservationsDateTimeSelect == -1) {
			reservationsDateTimeSelect = choice;
		} else if (reservationsDateTimeSelect != choice) {
			throw new IllegalStateException(
					"Need to call clearReservationsDateTimeSelect() before changing existing choice");
		}
	}

	/**
	 * Resets only the selector; the stored date, time and timestamp values stay in their fields.
	 */
	public void clearReservationsDateTimeSelect() {
		reservationsDateTimeSelect = -1;
	}

	public boolean ifDate() {
		return reservationsDateTimeSelect == DATE_CHOICE;
	}

	public java.sql.Date getDate() {
		return date;
	}

	public void setDate(java.sql.Date date) {
		setReservationsDateTimeSelect(DATE_CHOICE);
		this.date = date;
	}

	public java.lang.String getTime() {
		return time;
	}

	public void setTime(java.lang.String time) {
		// Time belongs to the date choice, so setting it also selects DATE_CHOICE.
		setReservationsDateTimeSelect(DATE_CHOICE);
		this.time = time;
	}

	public boolean ifTimeStamp() {
		return reservationsDateTimeSelect == TIME_STAMP_CHOICE;
	}

	public java.util.Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(java.util.Date timeStamp) {
		setReservationsDateTimeSelect(TIME_STAMP_CHOICE);
		this.timeStamp = timeStamp;
	}
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	public static com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime();
		}
		return obj;
	}
	public static com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		String str;
	
		int JiBX_7_index;
		// A reused object that already holds the other choice makes the setters below throw, so it
		// must be cleared before it is filled again.
		ctx.pushTrackedObject(obj);
		// The labelled block lets the date branch break out so only one choice is read; if neither
		// Date, Time nor TimeStamp comes next, no setter runs and the choice stays -1.
		looper: {
			JiBX_7_index = -1;
			if (ctx.isAt(null, "Date")) {
				JiBX_7_index = 0;
			} else if (ctx.isAt(null, "Time")) {
				JiBX_7_index = 0;
			}
			switch(JiBX_7_index) {
				case 0 :
					// Date is required in this branch; its trimmed text is parsed as an SQL date
					// in XML date form.
					str = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "Date"));
					obj.setDate(str == null ? null : org.jibx.runtime.Utility.deserializeSqlDate(str));
		
					// Time is optional and is read as plain, untrimmed text.
					obj.setTime(ctx.parseElementText(null, "Time", null));
					// only one choice is read
					break looper;
			}
			JiBX_7_index = -1;
			if (ctx.isAt(null, "TimeStamp")) {
				JiBX_7_index = 0;
			}
			switch(JiBX_7_index) {
				case 0 :
					// TimeStamp text is trimmed and parsed as an XML dateTime; this branch runs
					// only when the date branch did not.
					str = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "TimeStamp"));
					obj.setTimeStamp(str == null ? null : org.jibx.runtime.Utility.deserializeDateTime(str));
					break;
			}
		}
		ctx.popObject();
		return obj;
	}
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").unmarshal(this, ctx);
	}
	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime";
	}
	public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		java.lang.String str;
	
		int JiBX_8_index;
		ctx.pushObject(obj);
		looper: {
			JiBX_8_index = -1;
			// With the date choice active, Date is written first, then Time only when it is
			// non-null.
			if (obj.ifDate()) {
				JiBX_8_index = 0;
			}
			switch(JiBX_8_index) {
				case 0 :
					java.sql.Date serializesqldate_JiBX_0_index = obj.getDate();
					str = org.jibx.runtime.Utility.serializeSqlDate(serializesqldate_JiBX_0_index);
					org.jibx.runtime.impl.MarshallingContext JiBX_9_mctx = ctx.element(0, "Date", str);
					if (obj.getTime() != null) {
						str = obj.getTime();
						JiBX_9_mctx = JiBX_9_mctx.element(0, "Time", str);
					}
					break;
			}
			JiBX_8_index = -1;
			// The selector holds one value, so at most one of the two branches writes; with no
			// choice set, nothing is written.
			if (obj.ifTimeStamp()) {
				JiBX_8_index = 0;
			}
			switch(JiBX_8_index) {
				case 0 :
					java.util.Date serializedatetime_JiBX_1_index = obj.getTimeStamp();
					str = org.jibx.runtime.Utility.serializeDateTime(serializedatetime_JiBX_1_index);
					ctx.element(0, "TimeStamp", str);
					break;
			}
		}
		ctx.popObject();
	}
	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").marshal(this, ctx);
	}
}
