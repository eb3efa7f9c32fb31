/*
 * Holds a date value as one of two choices and maps it to and from XML with JiBX and Joda-Time.
 * One choice is a zoned Timestamp; the other is a Date element with an optional time attribute. A
 * select field records which choice is in use. The setters lock the choice, and marshalling writes
 * only the element for the locked choice. To switch choice, clearResDateTimeSelect must be called
 * first.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ResDateTime implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * -1 means no choice yet; 0 and 1 are the two choice constants declared below.
	 */
	private int resDateTimeSelect = -1;
	private static final int TIMESTAMP_CHOICE = 0;
	private static final int DATE_CHOICE = 1;
	private DateTime timestamp;
	private LocalDate dateDate;
	private String dateTime;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	private void setResDateTimeSelect(int fieldIndex) {
		// The first setter call fixes the choice, and calls for the same choice pass. For example,
		// setTimestamp sets the choice to 0. A later setDateDate (choice 1) then throws
		// IllegalStateException until clearResDateTimeSelect resets the choice to -1.
		if (resDateTimeSelect == -1) {
			resDateTimeSelect = fieldIndex;
		} else if (resDateTimeSelect != fieldIndex) {
			throw new IllegalStateException("Need to call clearResDateTimeSelect() before changing existing choice");
		}
	}

	public void clearResDateTimeSelect() {
		resDateTimeSelect = -1;
	}

	public boolean ifTimestamp() {
		return (resDateTimeSelect == TIMESTAMP_CHOICE);
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		setResDateTimeSelect(TIMESTAMP_CHOICE);
		this.timestamp = timestamp;
	}

	public boolean ifDate() {
		return (resDateTimeSelect == DATE_CHOICE);
	}

	public LocalDate getDateDate() {
		return dateDate;
	}

	public void setDateDate(LocalDate date) {
		setResDateTimeSelect(DATE_CHOICE);
		this.dateDate = date;
	}

	public String getDateTime() {
		return dateTime;
	}

	/**
	 * Shares DATE_CHOICE with setDateDate, so setting both the time attribute and the date does
	 * not throw.
	 */
	public void setDateTime(String dateTime) {
		setResDateTimeSelect(DATE_CHOICE);
		this.dateTime = dateTime;
	}

	public static ResDateTime JiBX_farelogix_ndc_newinstance_1_0(ResDateTime object, UnmarshallingContext ctx)
			throws JiBXException {
		if (object == null) {
			object = new ResDateTime();
		}
		return object;
	}

	public static ResDateTime JiBX_farelogix_ndc_unmarshal_1_0(ResDateTime obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		// With neither element present, the object is returned unchanged. Reusing an object that
		// already holds the other choice makes the setter throw IllegalStateException.
		if (ctx.isAt(null, "Timestamp")) {
			String text = WhitespaceConversions
					.trim(ctx.parseElementText(null, "Timestamp"));
			// The text is trimmed before conversion, and null text gives a null timestamp without
			// calling the converter.
			obj.setTimestamp(text == null ? null : JodaConvert.deserializeZonedDateTime(text));
		} else if (((IUnmarshallingContext) ctx).isAt(null, "Date")) {
			if (((IUnmarshallingContext) ctx).isAt(null, "Date")) {
				ctx.parseToStartTag(null, "Date");
				// The time attribute must be read while the parser is on the Date start tag,
				// before it moves past the tag to the date text.
				obj.setDateTime(ctx.attributeText(null, "time", null));
				ctx.parsePastStartTag(null, "Date");
				String text = WhitespaceConversions
						.trim(ctx.parseContentText());
				obj.setDateDate(text == null ? null : JodaConvert.deserializeLocalDate(text));
				ctx.parsePastCurrentEndTag(null, "Date");
			}
		}
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ResDateTime").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ResDateTime";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(ResDateTime obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// When no choice has been set, neither element is written and this object adds nothing to
		// the output.
		if (obj.ifTimestamp()) {
			ctx.element(0, "Timestamp", JodaConvert.serializeZonedDateTime(obj.getTimestamp()));
		}
		if (obj.ifDate()) {
			// The Date start tag also declares the ns1 namespace prefix. The optional time
			// attribute must be added before closeStartContent ends the start tag.
			MarshallingContext context = ctx.startTagNamespaces(0, "Date",
					new int[] { 3 },
					new String[] { "ns1" });
			if (obj.getDateTime() != null) {
				context = context.attribute(0, "time", obj.getDateTime());
			}
			context.closeStartContent();
			context.content(JodaConvert.serializeLocalDate(obj.getDateDate()));
			context.endTag(0, "Date");
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ResDateTime").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ResDateTime";
	}
}
