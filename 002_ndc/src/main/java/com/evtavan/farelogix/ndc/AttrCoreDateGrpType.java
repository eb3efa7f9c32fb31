/*
 * Holds four optional date and time attributes: DateTime and Timestamp as Joda DateTime, ShortDate
 * as a Joda LocalDate, and Time as a raw string. Unmarshalling reads each attribute by name with
 * no namespace, trims the three date values and converts them with JodaConvert, and leaves a field
 * null when its attribute is absent. Marshalling converts the same fields back and writes only the
 * non-null ones, in the same order. The attribute test reports whether any of the four attributes
 * is present, and the factory reuses a supplied object or creates one.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class AttrCoreDateGrpType implements Serializable {
	private DateTime dateTime;

	private LocalDate shortDate;

	private DateTime timestamp;

	/**
	 * Kept as text with no parsing or trimming in either direction, so it passes through exactly
	 * as read.
	 */
	private String time;

	public DateTime getDateTime() {
		return dateTime;
	}

	public void setDateTime(DateTime dateTime) {
		this.dateTime = dateTime;
	}

	public LocalDate getShortDate() {
		return shortDate;
	}

	public void setShortDate(LocalDate shortDate) {
		this.shortDate = shortDate;
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		this.timestamp = timestamp;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	// JiBX marshalling method fragments
	public static com.evtavan.farelogix.ndc.AttrCoreDateGrpType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.AttrCoreDateGrpType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Pushed while the attributes are read; the popObject below must balance it.
		ctx.pushTrackedObject(obj);
		String value;
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "DateTime", null));
		// DateTime and Timestamp use the zoned converter in both directions, so the two fields
		// share one text format.
		obj.setDateTime(value == null ? null : org.jibx.runtime.JodaConvert.deserializeZonedDateTime(value));
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ShortDate", null));
		// ShortDate uses the local-date converter, which carries a date with no time of day.
		obj.setShortDate(value == null ? null : org.jibx.runtime.JodaConvert.deserializeLocalDate(value));
		value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Timestamp", null));
		obj.setTimestamp(value == null ? null : org.jibx.runtime.JodaConvert.deserializeZonedDateTime(value));
		// Unlike the other three, Time is neither trimmed nor converted, so surrounding whitespace
		// is kept.
		obj.setTime(ctx.attributeText(null, "Time", null));
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.AttrCoreDateGrpType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		org.jibx.runtime.impl.MarshallingContext child;
		// Each attribute call returns the context to continue with, so child is reassigned after
		// each write.
		child = ctx;
		if (obj.getDateTime() != null) {
			child = child.attribute(0, "DateTime", org.jibx.runtime.JodaConvert.serializeZonedDateTime(obj.getDateTime()));
		}
		if (obj.getShortDate() != null) {
			child = child.attribute(0, "ShortDate", org.jibx.runtime.JodaConvert.serializeLocalDate(obj.getShortDate()));
		}
		if (obj.getTimestamp() != null) {
			child = child.attribute(0, "Timestamp", org.jibx.runtime.JodaConvert.serializeZonedDateTime(obj.getTimestamp()));
		}
		if (obj.getTime() != null) {
			// The last attribute, so the returned context is not kept.
			child.attribute(0, "Time", obj.getTime());
		}
		ctx.popObject();
	}

	/**
	 * Factory method for instances of class.
	 */
	public static com.evtavan.farelogix.ndc.AttrCoreDateGrpType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.AttrCoreDateGrpType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Only null creates a new instance; a supplied object is returned unchanged.
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AttrCoreDateGrpType();
		}
		return obj;
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Stops at the first attribute found; an element with only Time checks all four names and
		// returns true, and one with none returns false.
		boolean test = false;
		if (ctx.hasAttribute(null, "DateTime")) {
			test = true;
		} else if (ctx.hasAttribute(null, "ShortDate")) {
			test = true;
		} else if (ctx.hasAttribute(null, "Timestamp")) {
			test = true;
		} else if (ctx.hasAttribute(null, "Time")) {
			test = true;
		}
		return test;
	}

	/**
	 * Binding factories this class is bound with.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
