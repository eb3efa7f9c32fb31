/*
 * Models a period group made of three optional child elements, Date, DateTime and TimeStamp, each
 * carrying its data only in attributes, and maps it to and from XML through the JiBX runtime.
 * Unmarshalling checks for each child in that fixed order, creates or reuses the child object,
 * reads its attributes and then moves past its end tag. Marshalling writes each non-null child as
 * an empty element holding only attributes. The nested TimeStamp type holds the effective and
 * expiration date-times for the third child.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

public class CorePeriodGrpType implements Serializable {

	private DatePeriodType date;
	private DateTimePeriodType dateTime;
	private CorePeriodGrpType.TimeStamp timeStamp;

	public DatePeriodType getDate() {
		return this.date;
	}

	public void setDate(DatePeriodType date) {
		this.date = date;
	}

	public DateTimePeriodType getDateTime() {
		return this.dateTime;
	}

	public void setDateTime(DateTimePeriodType dateTime) {
		this.dateTime = dateTime;
	}

	public CorePeriodGrpType.TimeStamp getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(CorePeriodGrpType.TimeStamp timeStamp) {
		this.timeStamp = timeStamp;
	}

	public static CorePeriodGrpType JiBX_farelogix_ndc_newinstance_1_0(CorePeriodGrpType instance, UnmarshallingContext ctx)
	 throws JiBXException {
		if (instance == null) {
			instance = new CorePeriodGrpType();
		}
		return instance;
	}

	public static CorePeriodGrpType JiBX_farelogix_ndc_unmarshal_1_0(CorePeriodGrpType instance, UnmarshallingContext ctx)
	 throws JiBXException {
		ctx.pushTrackedObject(instance);
		// Children are matched strictly in the order Date, DateTime, TimeStamp: if TimeStamp comes
		// first, Date and DateTime are set to null, TimeStamp is read, and a Date after it is left
		// for the caller.
		if (((IUnmarshallingContext)ctx).isAt(null, "Date")) {
			ctx.parseToStartTag(null, "Date");
			// The existing child object is handed to its newinstance method, so a reused
			// CorePeriodGrpType keeps its Date object and only that object's attributes are
			// refreshed.
			instance.setDate(DatePeriodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(DatePeriodType.JiBX_farelogix_ndc_newinstance_1_0(instance.
			 getDate(), ctx), ctx));
			// The Date element is treated as attribute-only: after its start tag the parser moves
			// straight to its end tag, with no content step in between.
			ctx.parsePastStartTag(null, "Date");
			ctx.parsePastCurrentEndTag(null, "Date");
		} else {
			// An absent child clears the field, so values from an earlier parse into the same
			// instance do not survive.
			instance.setDate((DatePeriodType)null);
		}
		if (((IUnmarshallingContext)ctx).isAt(null, "DateTime")) {
			ctx.parseToStartTag(null, "DateTime");
			instance.setDateTime(DateTimePeriodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(DateTimePeriodType.
			 JiBX_farelogix_ndc_newinstance_1_0(instance.getDateTime(), ctx), ctx));
			ctx.parsePastStartTag(null, "DateTime");
			ctx.parsePastCurrentEndTag(null, "DateTime");
		} else {
			instance.setDateTime((DateTimePeriodType)null);
		}
		if (((IUnmarshallingContext)ctx).isAt(null, "TimeStamp")) {
			ctx.parseToStartTag(null, "TimeStamp");
			instance.setTimeStamp(TimeStamp.JiBX_farelogix_ndc_unmarshalAttr_1_0(TimeStamp.JiBX_farelogix_ndc_newinstance_1_0(instance.
			 getTimeStamp(), ctx), ctx));
			ctx.parsePastStartTag(null, "TimeStamp");
			ctx.parsePastCurrentEndTag(null, "TimeStamp");
		} else {
			instance.setTimeStamp((CorePeriodGrpType.TimeStamp)null);
		}
		ctx.popObject();
		return instance;
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(CorePeriodGrpType instance, MarshallingContext ctx)
	 throws JiBXException {
		ctx.pushObject(instance);
		if (instance.getDate() != null) {
			DatePeriodType date = instance.getDate();
			ctx.startTagAttributes(0, "Date");
			DatePeriodType.JiBX_farelogix_ndc_marshalAttr_1_0(date, ctx);
			// closeStartEmpty ends the element right after its attributes, so each child is
			// written as a self-closing tag such as <Date .../>.
			ctx.closeStartEmpty();
		}
		if (instance.getDateTime() != null) {
			DateTimePeriodType dateTime = instance.getDateTime();
			ctx.startTagAttributes(0, "DateTime");
			DateTimePeriodType.JiBX_farelogix_ndc_marshalAttr_1_0(dateTime, ctx);
			ctx.closeStartEmpty();
		}
		if (instance.getTimeStamp() != null) {
			TimeStamp timeStamp = instance.getTimeStamp();
			ctx.startTagAttributes(0, "TimeStamp");
			TimeStamp.JiBX_farelogix_ndc_marshalAttr_1_0(timeStamp, ctx);
			ctx.closeStartEmpty();
		}
		ctx.popObject();
	}

	/**
	 * True when the parser is at any of the three children, which tells a caller that this
	 * optional group has something to read.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
	 throws JiBXException {
		return ((IUnmarshallingContext)ctx).isAt(null, "Date") || ((IUnmarshallingContext)ctx).isAt(null,
		 "DateTime") || ((IUnmarshallingContext)ctx).isAt(null, "TimeStamp");
	}

	/**
	 * Attribute-only content of the TimeStamp child; both values are optional and either may be
	 * null.
	 */
	public static class TimeStamp implements Serializable {

		private DateTime effective;
		private DateTime expiration;

		public DateTime getEffective() {
			return this.effective;
		}

		public void setEffective(DateTime effective) {
			this.effective = effective;
		}

		public DateTime getExpiration() {
			return this.expiration;
		}

		public void setExpiration(DateTime expiration) {
			this.expiration = expiration;
		}

		public static CorePeriodGrpType.TimeStamp JiBX_farelogix_ndc_newinstance_1_0(CorePeriodGrpType.TimeStamp instance, UnmarshallingContext ctx)
		 throws JiBXException {
			if (instance == null) {
				instance = new CorePeriodGrpType.TimeStamp();
			}
			return instance;
		}

		public static CorePeriodGrpType.TimeStamp JiBX_farelogix_ndc_unmarshalAttr_1_0(CorePeriodGrpType.TimeStamp instance,
		 UnmarshallingContext ctx)
		 throws JiBXException {
			ctx.pushTrackedObject(instance);
			// Attribute text is trimmed and parsed as a zoned date-time; a missing attribute
			// leaves the field null instead of keeping an earlier value.
			String effectiveText = WhitespaceConversions.trim(ctx.attributeText(null, "Effective", null));
			instance.setEffective(effectiveText == null ? null :
			 JodaConvert.deserializeZonedDateTime(effectiveText));
			String expirationText = WhitespaceConversions.trim(ctx.attributeText(null, "Expiration", null));
			instance.setExpiration(expirationText == null ? null :
			 JodaConvert.deserializeZonedDateTime(expirationText));
			ctx.popObject();
			return instance;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0(CorePeriodGrpType.TimeStamp instance, MarshallingContext ctx)
		 throws JiBXException {
			ctx.pushObject(instance);
			MarshallingContext context = ctx;
			DateTime effectiveValue = instance.getEffective();
			// Only non-null values produce attributes, so a TimeStamp with both fields null is
			// written as a bare <TimeStamp/>.
			context = effectiveValue == null ? context : context.attribute(0, "Effective", JodaConvert.serializeZonedDateTime(
			 effectiveValue));
			DateTime expirationValue = instance.getExpiration();
			if (expirationValue != null) {
				context.attribute(0, "Expiration", JodaConvert.serializeZonedDateTime(expirationValue));
			}
			ctx.popObject();
		}
	}

	public static final String JiBX_bindingList = 
	 "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
