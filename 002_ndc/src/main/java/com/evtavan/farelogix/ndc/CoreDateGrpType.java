/*
 * Holds a group of optional date and time attributes, DateTime, ShortDate, Timestamp and Time, and
 * converts them between XML attribute text and Joda-Time values through the JiBX runtime. The
 * static attribute reader and writer work on whichever element's start tag the context is
 * positioned on. The instance marshal and unmarshal methods look up the marshaller or unmarshaller
 * registered under the class name. attrTest reports whether any of the four attributes is present.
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

public class CoreDateGrpType implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * DateTime and Timestamp are parsed as zoned date-times and ShortDate as a local date with no
	 * zone, while Time is kept as plain text.
	 */
	private DateTime dateTime;
	private LocalDate shortDate;
	private DateTime timestamp;
	private String time;

	public DateTime getDateTime() {
		return this.dateTime;
	}

	public void setDateTime(DateTime dateTime) {
		this.dateTime = dateTime;
	}

	public LocalDate getShortDate() {
		return this.shortDate;
	}

	public void setShortDate(LocalDate shortDate) {
		this.shortDate = shortDate;
	}

	public DateTime getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		this.timestamp = timestamp;
	}

	public String getTime() {
		return this.time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public static CoreDateGrpType JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType instance, UnmarshallingContext ctx)
	 throws JiBXException {
		ctx.pushTrackedObject(instance);
		// Each value is trimmed and converted only when the attribute is present; an absent
		// attribute sets its field to null, overwriting any earlier value.
		String dateTimeText = WhitespaceConversions.trim(ctx.attributeText(null, "DateTime", null));
		instance.setDateTime(dateTimeText == null ? null : JodaConvert.
		 deserializeZonedDateTime(dateTimeText));
		String shortDateText = WhitespaceConversions.trim(ctx.attributeText(null, "ShortDate", null));
		instance.setShortDate(shortDateText == null ? null : JodaConvert.
		 deserializeLocalDate(shortDateText));
		String timestampText = WhitespaceConversions.trim(ctx.attributeText(null, "Timestamp", null));
		instance.setTimestamp(timestampText == null ? null : JodaConvert.
		 deserializeZonedDateTime(timestampText));
		// Unlike the other three, Time is neither trimmed nor parsed, so surrounding whitespace in
		// the attribute is kept exactly as written.
		instance.setTime(ctx.attributeText(null, "Time", null));
		ctx.popObject();
		return instance;
	}

	public static CoreDateGrpType JiBX_farelogix_ndc_newinstance_1_0(CoreDateGrpType instance, UnmarshallingContext ctx)
	 throws JiBXException {
		if (instance == null) {
			instance = new CoreDateGrpType();
		}
		return instance;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(CoreDateGrpType instance, MarshallingContext ctx)
	 throws JiBXException {
		ctx.pushObject(instance);
		MarshallingContext context = ctx;
		DateTime dateTimeValue = instance.getDateTime();
		// Values are written back with the matching JodaConvert serializer, and a null field omits
		// its attribute, so reading and then writing keeps the same set of attributes.
		context = dateTimeValue == null ? context : context.attribute(0, "DateTime", JodaConvert.serializeZonedDateTime(
		 dateTimeValue));
		LocalDate shortDateValue = instance.getShortDate();
		context = shortDateValue == null ? context : context.attribute(0, "ShortDate", JodaConvert.serializeLocalDate(
		 shortDateValue));
		DateTime timestampValue = instance.getTimestamp();
		context = timestampValue == null ? context : context.attribute(0, "Timestamp", JodaConvert.serializeZonedDateTime(
		 timestampValue));
		String timeValue = instance.getTime();
		if (timeValue != null) {
			context.attribute(0, "Time", timeValue);
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx)
	 throws JiBXException {
		// Uses the same class name string that JiBX_getName and JiBX_className return; changing
		// one without the others makes them disagree.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.CoreDateGrpType").marshal(this, ctx);
	}

	public void unmarshal(IUnmarshallingContext ctx)
	 throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CoreDateGrpType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.CoreDateGrpType";
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
	 throws JiBXException {
		// True as soon as one attribute of the group exists; for example, an element carrying only
		// Time still counts as having the group.
		return ctx.hasAttribute(null, "DateTime") || ctx.hasAttribute(null, "ShortDate") || ctx.hasAttribute(null,
		 "Timestamp") || ctx.hasAttribute(null, "Time");
	}

	public static final String JiBX_bindingList = 
	 "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.CoreDateGrpType";
	}
}
