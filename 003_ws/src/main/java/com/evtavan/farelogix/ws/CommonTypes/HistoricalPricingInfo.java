/*
 * Maps a historical pricing XML fragment to Java objects and back with JiBX. The fragment has an
 * optional ReservationDateTime element and a required TicketedDateTime element, and each holds a
 * Date and an optional Time. The outer class writes no markup of its own: its static unmarshal and
 * marshal methods push the object, delegate to Sequence and pop it. Sequence in turn hands the
 * reservation pair to ReservationDateTime. Each newinstance method returns a non-null argument
 * unchanged, so reading into an existing tree overwrites fields in place. The instance marshal and
 * unmarshal methods pass the object to the handler registered under the class name that
 * JiBX_getName returns.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class HistoricalPricingInfo implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Names the binding factory that the JiBX runtime uses to find handlers for this class,
	 * written as a class name between vertical bars.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

	private HistoricalPricingInfo.Sequence sequence;

	public HistoricalPricingInfo.Sequence getSequence() {
		return sequence;
	}

	public void setSequence(HistoricalPricingInfo.Sequence sequence) {
		this.sequence = sequence;
	}

	/**
	 * Returns obj unchanged when it is non-null, so an existing instance is refilled rather than
	 * replaced; a new object is created only for a null argument.
	 */
	public static HistoricalPricingInfo JiBX_binding_CommonTypes_newinstance_1_0(
			HistoricalPricingInfo obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx
	) throws JiBXException{
		if(obj == null) obj = new HistoricalPricingInfo();
		return obj;
	}

	public static HistoricalPricingInfo JiBX_binding_CommonTypes_unmarshal_1_0(
			HistoricalPricingInfo obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx
	) throws JiBXException{
		// Pushing before the children are read and popping after keeps the context's object stack
		// pointing at the object being filled while Sequence runs.
		ctx.pushTrackedObject(obj);
		// Sequence has no wrapper element, so its fields come straight from the children of the
		// current element; an existing Sequence is reused.
		obj.setSequence(
				com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo.Sequence.JiBX_binding_CommonTypes_unmarshal_1_0(
						com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo.Sequence.JiBX_binding_CommonTypes_newinstance_1_0(obj.getSequence(), ctx),
						ctx)
		);
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException{
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo").unmarshal(this, ctx);
	}

	/**
	 * Returns the key that marshal and unmarshal use to look up the registered handler; it has to
	 * stay equal to the class-name strings used there.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo";
	}

	public static void JiBX_binding_CommonTypes_marshal_1_0(
			HistoricalPricingInfo obj,
			org.jibx.runtime.impl.MarshallingContext ctx
	) throws JiBXException{
		ctx.pushObject(obj);
		// No null check here, unlike the optional children below: Sequence's marshal method calls
		// getters on its argument, so a Sequence has to be set before marshalling.
		com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo.Sequence.JiBX_binding_CommonTypes_marshal_1_0(
				obj.getSequence(),
				ctx
		);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException{
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo").marshal(this, ctx);
	}

	/**
	 * Holds the ordered children: an optional reservation pair kept as a nested object, and the
	 * ticketed pair flattened into two fields of this class.
	 */
	public static class Sequence implements Serializable{
		private HistoricalPricingInfo.Sequence.ReservationDateTime reservationDateTime;
		private java.sql.Date ticketedDateTimeDate;
		private String ticketedDateTimeTime;

		public HistoricalPricingInfo.Sequence.ReservationDateTime getReservationDateTime() {
			return reservationDateTime;
		}

		public void setReservationDateTime(HistoricalPricingInfo.Sequence.ReservationDateTime reservationDateTime) {
			this.reservationDateTime = reservationDateTime;
		}

		public java.sql.Date getTicketedDateTimeDate() {
			return ticketedDateTimeDate;
		}

		public void setTicketedDateTimeDate(java.sql.Date ticketedDateTimeDate) {
			this.ticketedDateTimeDate = ticketedDateTimeDate;
		}

		public String getTicketedDateTimeTime() {
			return ticketedDateTimeTime;
		}

		public void setTicketedDateTimeTime(String ticketedDateTimeTime) {
			this.ticketedDateTimeTime = ticketedDateTimeTime;
		}

		public static HistoricalPricingInfo.Sequence JiBX_binding_CommonTypes_newinstance_1_0(
				HistoricalPricingInfo.Sequence obj,
				org.jibx.runtime.impl.UnmarshallingContext ctx
		) throws JiBXException{
			if(obj == null) obj = new HistoricalPricingInfo.Sequence();
			return obj;
		}

		public static HistoricalPricingInfo.Sequence JiBX_binding_CommonTypes_unmarshal_1_0(
				HistoricalPricingInfo.Sequence obj,
				org.jibx.runtime.impl.UnmarshallingContext ctx
		) throws JiBXException{
			org.jibx.runtime.impl.UnmarshallingContext context = ctx;
			ctx.pushTrackedObject(obj);
			// ReservationDateTime is optional; when another element is next, the field is set to
			// null so that a reused object does not keep an old value.
			if(context.isAt((String)null, "ReservationDateTime")) {
				context.parsePastStartTag((String)null, "ReservationDateTime");
				obj.setReservationDateTime(
						com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo.Sequence.ReservationDateTime.JiBX_binding_CommonTypes_unmarshal_1_0(
								com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo.Sequence.ReservationDateTime.JiBX_binding_CommonTypes_newinstance_1_0(obj.getReservationDateTime(), ctx),
								ctx)
				);
				context.parsePastCurrentEndTag((String)null, "ReservationDateTime");
			} else {
				obj.setReservationDateTime((HistoricalPricingInfo.Sequence.ReservationDateTime)null);
			}

			// TicketedDateTime is entered without an isAt check, so the element is required and
			// parsing fails when it is missing.
			context.parsePastStartTag((String)null, "TicketedDateTime");
			// Date is read with no default, so it is required inside TicketedDateTime; whitespace
			// around the text, such as a trailing newline, is trimmed before the text is parsed
			// into a java.sql.Date.
			String trim_field_value = org.jibx.runtime.WhitespaceConversions.trim(context.parseElementText((String)null, "Date"));
			obj.setTicketedDateTimeDate(trim_field_value == null ? null : org.jibx.runtime.Utility.deserializeSqlDate(
					trim_field_value));
			// Time is optional: with the null default the field stays null when the element is
			// absent, and any text found is stored as-is without trimming.
			obj.setTicketedDateTimeTime(
					context.parseElementText((String)null, "Time", (String)null)
			);

			context.parsePastCurrentEndTag((String)null, "TicketedDateTime");
			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_CommonTypes_marshal_1_0(
				HistoricalPricingInfo.Sequence obj,
				org.jibx.runtime.impl.MarshallingContext ctx
		) throws JiBXException{
			ctx.pushObject(obj);
			// The reservation element is written only when it is set, matching the optional read
			// above.
			if(obj.getReservationDateTime() != null) {
				HistoricalPricingInfo.Sequence.ReservationDateTime reservationDateTime = obj.getReservationDateTime();
				ctx.startTag(0, "ReservationDateTime");
				com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo.Sequence.ReservationDateTime.JiBX_binding_CommonTypes_marshal_1_0(
						reservationDateTime,
						ctx
				);
				ctx.endTag(0, "ReservationDateTime");
			}


			// TicketedDateTime is always written, and Date is always written inside it; Time is
			// left out when it is null, so a missing Time is still absent after a round trip.
			org.jibx.runtime.impl.MarshallingContext context = ctx.startTag(0, "TicketedDateTime");
			context = context.element(0, "Date", org.jibx.runtime.Utility.serializeSqlDate(obj.getTicketedDateTimeDate()));
			if(obj.getTicketedDateTimeTime() != null) {
				context = context.element(0, "Time", obj.getTicketedDateTimeTime());
			}
			context.endTag(0, "TicketedDateTime");
			ctx.popObject();
		}

		public static class ReservationDateTime implements Serializable{
			private java.sql.Date date;
			private String time;

			public java.sql.Date getDate() {
				return date;
			}

			public void setDate(java.sql.Date date) {
				this.date = date;
			}

			public String getTime() {
				return time;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public static HistoricalPricingInfo.Sequence.ReservationDateTime JiBX_binding_CommonTypes_newinstance_1_0(
					HistoricalPricingInfo.Sequence.ReservationDateTime obj,
					org.jibx.runtime.impl.UnmarshallingContext ctx
			) throws JiBXException{
				if(obj == null) obj = new HistoricalPricingInfo.Sequence.ReservationDateTime();
				return obj;
			}

			public static HistoricalPricingInfo.Sequence.ReservationDateTime JiBX_binding_CommonTypes_unmarshal_1_0(
					HistoricalPricingInfo.Sequence.ReservationDateTime obj,
					org.jibx.runtime.impl.UnmarshallingContext ctx
			) throws JiBXException{
				// Reads the two children of a ReservationDateTime element the caller has already
				// entered: Date is required and trimmed, Time is optional and untrimmed. The
				// caller consumes the surrounding start and end tags.
				ctx.pushTrackedObject(obj);
				String trim_value = org.jibx.runtime.WhitespaceConversions.trim(
						ctx.parseElementText((String)null, "Date")
				);
				obj.setDate(
						trim_value == null ? null : org.jibx.runtime.Utility.deserializeSqlDate(trim_value)
				);
				obj.setTime(
						ctx.parseElementText((String)null, "Time", (String)null)
				);
				ctx.popObject();
				return obj;
			}

			public static void JiBX_binding_CommonTypes_marshal_1_0(
					HistoricalPricingInfo.Sequence.ReservationDateTime obj,
					org.jibx.runtime.impl.MarshallingContext ctx
			) throws JiBXException{
				ctx.pushObject(obj);
				// Date is always written, and Time only when set, mirroring the read.
				org.jibx.runtime.impl.MarshallingContext context = ctx.element(0, "Date", org.jibx.runtime.Utility.serializeSqlDate(obj.getDate()));
				if(obj.getTime() != null) {
					context.element(0, "Time", obj.getTime());
				}
				ctx.popObject();
			}

		}

	}
}
