/*
 * Models a car location request: a required city code plus an optional group of a Category element
 * and an optional Number element, held in the nested Sequence class. Each class has static test,
 * newinstance, unmarshal and marshal steps, which the outer class chains together. The outer
 * unmarshal reads CityCode, then asks Sequence's test whether Category or Number comes next before
 * creating or reusing a Sequence and filling it. Marshalling mirrors this, writing CityCode and
 * then the group only when it is set. There are no attributes; all values are element text.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

public class RequestForCarLocation implements Serializable {

	private String cityCode;

	/**
	 * Null when the request has no category group; the field holds the whole group, not just the
	 * category string.
	 */
	private Sequence category;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public Sequence getCategory() {
		return category;
	}

	public void setCategory(Sequence category) {
		this.category = category;
	}
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	public static com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation();
		}
		return obj;
	}
	/**
	 * Lets an enclosing reader decide whether this structure is present: true when the parser sits
	 * on CityCode or on an element that starts the Sequence group.
	 */
	public static boolean JiBX_binding_CommonTypes_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		return ctx.isAt(null, "CityCode") || com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence.JiBX_binding_CommonTypes_test_1_0(ctx);
	}
	public static com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushTrackedObject(obj);
		// CityCode has no default, so it is required and read first; the element order here is the
		// order expected in the XML.
		obj.setCityCode(ctx.parseElementText(null, "CityCode"));
		// Sequence's test runs first: if neither Category nor Number is next, the group is set to
		// null, discarding any earlier one. Otherwise the existing group goes to newinstance,
		// which reuses it or creates one when it is null, and the group is then filled.
		obj.setCategory(!com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence.JiBX_binding_CommonTypes_test_1_0(ctx) ? null : com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence.JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence.JiBX_binding_CommonTypes_newinstance_1_0(obj.getCategory(), ctx), ctx));
		ctx.popObject();
		return obj;
	}
	public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		java.lang.String str;
		ctx.pushObject(obj);
		org.jibx.runtime.impl.MarshallingContext tagMappingContext0 = ctx;
		str = obj.getCityCode();
		// Writes CityCode as a text-only element before the group, matching the read order.
		tagMappingContext0 = tagMappingContext0.element(0, "CityCode", str);
		com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence value1 = obj.getCategory();
		// A null group writes nothing, so Category and Number are both left out.
		if (value1 != null) {
			com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence.JiBX_binding_CommonTypes_marshal_1_0(value1, ctx);
		}
		ctx.popObject();
	}
	/**
	 * Nested group of Category and Number that follows CityCode; it has no named mapping of its
	 * own and is read and written through the outer class's static methods.
	 */
	public static class Sequence implements Serializable {

		private String category;

		private String number;

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}
		/**
		 * Either element name counts as the start of the group.
		 */
		public static boolean JiBX_binding_CommonTypes_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			return ctx.isAt(null, "Category") || ctx.isAt(null, "Number");
		}
		public static com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			if (obj == null) {
				obj = new com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence();
			}
			return obj;
		}
		public static com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			ctx.pushTrackedObject(obj);
			// Category is required and must come before Number; Number has a null default and is
			// optional.
			obj.setCategory(ctx.parseElementText(null, "Category"));
			obj.setNumber(ctx.parseElementText(null, "Number", null));
			ctx.popObject();
			return obj;
		}
		public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation.Sequence obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			java.lang.String str;
			ctx.pushObject(obj);
			org.jibx.runtime.impl.MarshallingContext tagMappingContext1 = ctx;
			str = obj.getCategory();
			org.jibx.runtime.impl.MarshallingContext JiBX_9_mctx = tagMappingContext1.element(0, "Category", str);
			// Number is written only when it is set, so a group holding only a category writes a
			// single Category element.
			if (obj.getNumber() != null) {
				str = obj.getNumber();
				JiBX_9_mctx = JiBX_9_mctx.element(0, "Number", str);
			}
			ctx.popObject();
		}
	}
}
