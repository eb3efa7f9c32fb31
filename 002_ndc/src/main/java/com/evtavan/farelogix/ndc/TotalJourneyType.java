/*
 * Holds a journey's total time, an optional distance and a refs attribute, and converts them to
 * and from XML through JiBX. The static methods divide the work: newinstance supplies the object,
 * the Attr methods handle the refs attribute, and the other pair reads or writes the Time and
 * Distance child elements. The nested Distance holds a value and unit pair, written as Value and
 * UOM elements. The instance marshal and unmarshal methods find the handler registered under the
 * class name and delegate to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TotalJourneyType implements Serializable, IUnmarshallable, IMarshallable {

	private String time;
	private Distance distance;
	private String refs;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Distance getDistance() {
		return distance;
	}

	public void setDistance(Distance distance) {
		this.distance = distance;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Fills a non-null object in place and creates a new instance only when given null.
	 */
	public static TotalJourneyType JiBX_farelogix_ndc_newinstance_1_0(
			TotalJourneyType obj, UnmarshallingContext ctx)
			throws JiBXException {
		if (obj == null) {
			obj = new TotalJourneyType();
		}
		return obj;
	}

	public static TotalJourneyType JiBX_farelogix_ndc_unmarshalAttr_1_0(
			TotalJourneyType obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		// With a null default, refs stays null when the attribute is absent instead of raising an
		// error.
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}

	public static TotalJourneyType JiBX_farelogix_ndc_unmarshal_1_0(
			TotalJourneyType obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// The null default makes Time optional, so a missing element yields null.
		obj.setTime(ctx.parseElementText(null, "Time", null));
		if (((IUnmarshallingContext) ctx).isAt(null, "Distance")) {
			ctx.parsePastStartTag(null, "Distance");
			// Passing the current distance to newinstance lets an existing Distance object be
			// reused and refilled.
			obj.setDistance(Distance
					.JiBX_farelogix_ndc_unmarshal_1_0(
							Distance
									.JiBX_farelogix_ndc_newinstance_1_0(
											obj.getDistance(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Distance");
		} else {
			// Clearing the field when the element is absent keeps a reused object from holding a
			// stale distance.
			obj.setDistance((Distance) null);
		}
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_1_0(TotalJourneyType obj,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The attribute is written only when set, which matches the optional read, so a null refs
		// survives a round trip.
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(TotalJourneyType obj,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Null fields are omitted rather than written empty, so reading the output back gives null
		// again.
		if (obj.getTime() != null) {
			ctx.element(0, "Time", obj.getTime());
		}
		if (obj.getDistance() != null) {
			Distance distance = obj.getDistance();
			ctx.startTag(0, "Distance");
			Distance.JiBX_farelogix_ndc_marshal_1_0(distance, ctx);
			ctx.endTag(0, "Distance");
		}
		ctx.popObject();
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx
				.getUnmarshaller("com.evtavan.farelogix.ndc.TotalJourneyType")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.TotalJourneyType";
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TotalJourneyType").marshal(this, ctx);

	}

	/**
	 * Reports whether the current start tag carries refs, which signals that this type's
	 * attributes are present.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(
			UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "refs");
	}

	/**
	 * This is true when the reader is at either child element that this type reads.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "Time")
				|| ((IUnmarshallingContext) ctx).isAt(null, "Distance");
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public static class Distance implements Serializable {

		private String value;

		private String UOM;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getUOM() {
			return UOM;
		}

		public void setUOM(String UOM) {
			this.UOM = UOM;
		}
		
		public static Distance JiBX_farelogix_ndc_newinstance_1_0(
				Distance obj, UnmarshallingContext ctx)
				throws JiBXException {
			if (obj == null) {
				obj = new Distance();
			}
			return obj;
		}

		public static Distance JiBX_farelogix_ndc_unmarshal_1_0(
				Distance obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(obj);
			// With no default, Value and UOM are both required and must appear in this order,
			// otherwise parsing throws JiBXException.
			obj.setValue(ctx.parseElementText(null, "Value"));
			obj.setUOM(ctx.parseElementText(null, "UOM"));
			ctx.popObject();
			return obj;
		}
		
		public static void JiBX_farelogix_ndc_marshal_1_0(Distance obj,
				MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// This writes the two elements in the same order that unmarshal expects them.
			ctx.element(0, "Value", obj.getValue()).element(0,"UOM", obj.getUOM());
			ctx.popObject();
		}
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TotalJourneyType";
	}
}
