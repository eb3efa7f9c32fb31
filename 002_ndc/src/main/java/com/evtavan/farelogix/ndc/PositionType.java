/*
 * Maps a geographic position to and from XML with the JiBX runtime. A PositionType holds optional
 * Latitude, Longitude and Altitude child elements, an optional NAC text element and an optional
 * refs attribute. Reading an object calls its static newinstance, unmarshalAttr and unmarshal
 * methods in that order, and the parent calls the nested classes' methods for each child it finds.
 * Writing mirrors this by calling marshalAttr before marshal. Each nested class keeps its element
 * text in a string field and its attributes in separate fields. The instance marshal and unmarshal
 * methods look up the runtime's handlers by the class-name string.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("all")public class PositionType implements Serializable, IUnmarshallable, IMarshallable {

	
	/**
	 * Null when the Latitude element is absent on read; a null value is skipped on write.
	 */
	private Latitude latitude;
	private Longitude longitude;
	private Altitude altitude;
	/**
	 * Text of the NAC child element, which is read last, after the three coordinate elements.
	 */
	private String NAC;
	/**
	 * Value of the refs attribute on the position element itself, not on any child.
	 */
	private String refs;

	public PositionType() {
		super();
	}


	/**
	 * Holds a latitude as element text plus optional Sign, Minute and Second attributes; only the
	 * sign is turned into an enum, and the rest stay unparsed strings.
	 */
	public static class Latitude implements Serializable {

		
		public static enum Sign implements Serializable {
			SOUTH, NORTH;
		}

		/**
		 * Element text content of Latitude, kept as read with no numeric check.
		 */
		private String string;

		private Sign sign;
		private String minute;
		private String second;

		public Latitude() {
			super();
		}


		public String getString() {
			return string;
		}

		public void setString(String string) {
			this.string = string;
		}


		public Sign getSign() {
			return sign;
		}

		public void setSign(Sign sign) {
			this.sign = sign;
		}

		public String getMinute() {
			return minute;
		}

		public void setMinute(String minute) {
			this.minute = minute;
		}

		public String getSecond() {
			return second;
		}

		public void setSecond(String second) {
			this.second = second;
		}

		/**
		 * Reuses the object passed in when there is one. Reading into a PositionType that already
		 * holds a Latitude therefore overwrites that instance's fields instead of allocating a new
		 * one.
		 */
		static public Latitude JiBX_farelogix_ndc_newinstance_1_0(Latitude obj, UnmarshallingContext ctx)
				throws JiBXException {
			return obj==null ? new Latitude() : obj;
		}

		static public Latitude JiBX_farelogix_ndc_unmarshalAttr_1_0(Latitude obj, UnmarshallingContext ctx)
				throws JiBXException {

			// Must run while the parser is still on the Latitude start tag, because attributes can
			// only be read there.
			ctx.pushTrackedObject(obj);
			String attr;
			// Trimming happens before the null check, and an absent attribute sets the sign to
			// null. A value other than exactly SOUTH or NORTH after trimming, for example "south",
			// makes Sign.valueOf throw IllegalArgumentException.
			attr = WhitespaceConversions.trim(ctx.attributeText(null,
					"Sign", null));
			obj.setSign(attr == null ? null : Sign.valueOf(attr));
			// Minute and Second are stored untrimmed. An absent attribute resets the field to
			// null, which clears any value left on a reused object.
			obj.setMinute(ctx.attributeText(null,
					"Minute", null));
			obj.setSecond(ctx.attributeText(null,
					"Second", null));
			ctx.popObject();
			return obj;
		}

		static public Latitude JiBX_farelogix_ndc_unmarshal_1_0(Latitude obj, UnmarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			// Reads the text between the start and end tags; the caller has already moved past the
			// start tag.
			obj.setString(ctx.parseContentText());
			ctx.popObject();
			return obj;
		}

		static public void JiBX_farelogix_ndc_marshalAttr_1_0(Latitude obj, MarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			// Each attribute is written only when its field is non-null, so a Latitude with no
			// sign, minute or second produces an element with text only.
			if (obj.getSign() != null) {
				ctx.attribute(0, "Sign", obj.getSign().name());
			}
			if (obj.getMinute() != null) {
				ctx.attribute(0, "Minute", obj.getMinute());
			}
			if (obj.getSecond() != null) {
				ctx.attribute(0, "Second", obj.getSecond());
			}
			ctx.popObject();
		}

		static public void JiBX_farelogix_ndc_marshal_1_0(Latitude obj, MarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
		}

	}

	/**
	 * Same layout and read/write steps as Latitude, except the sign takes EAST or WEST. Any other
	 * trimmed value makes Sign.valueOf throw IllegalArgumentException.
	 */
	public static class Longitude implements Serializable {

		
		public static enum Sign implements Serializable {
			EAST, WEST;
		}

		private String string;

		private Sign sign;
		private String minute;
		private String second;

		public Longitude() {
			super();
		}


		public String getString() {
			return string;
		}

		public void setString(String string) {
			this.string = string;
		}


		public Sign getSign() {
			return sign;
		}

		public void setSign(Sign sign) {
			this.sign = sign;
		}

		public String getMinute() {
			return minute;
		}

		public void setMinute(String minute) {
			this.minute = minute;
		}

		public String getSecond() {
			return second;
		}

		public void setSecond(String second) {
			this.second = second;
		}

		static public Longitude JiBX_farelogix_ndc_newinstance_1_0(Longitude obj, UnmarshallingContext ctx)
				throws JiBXException {
			return obj==null ? new Longitude() : obj;
		}

		static public Longitude JiBX_farelogix_ndc_unmarshalAttr_1_0(Longitude obj, UnmarshallingContext ctx)
				throws JiBXException {

			ctx.pushTrackedObject(obj);
			String attr;
			attr = WhitespaceConversions.trim(ctx.attributeText(null,
					"Sign", null));
			obj.setSign(attr == null ? null : Sign.valueOf(attr));
			obj.setMinute(ctx.attributeText(null,
					"Minute", null));
			obj.setSecond(ctx.attributeText(null,
					"Second", null));
			ctx.popObject();
			return obj;
		}

		static public Longitude JiBX_farelogix_ndc_unmarshal_1_0(Longitude obj, UnmarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			obj.setString(ctx.parseContentText());
			ctx.popObject();
			return obj;
		}

		static public void JiBX_farelogix_ndc_marshalAttr_1_0(Longitude obj, MarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			if (obj.getSign() != null) {
				ctx.attribute(0, "Sign", obj.getSign().name());
			}
			if (obj.getMinute() != null) {
				ctx.attribute(0, "Minute", obj.getMinute());
			}
			if (obj.getSecond() != null) {
				ctx.attribute(0, "Second", obj.getSecond());
			}
			ctx.popObject();
		}

		static public void JiBX_farelogix_ndc_marshal_1_0(Longitude obj, MarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
		}

	}

	/**
	 * Holds an altitude as element text with optional Unit and Context attributes, both stored as
	 * plain strings with no enum and no trimming.
	 */
	public static class Altitude implements Serializable {

		
		private String string;

		private String unit;
		private String context;

		public Altitude() {
			super();
		}


		public String getString() {
			return string;
		}

		public void setString(String string) {
			this.string = string;
		}


		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public String getContext() {
			return context;
		}

		public void setContext(String context) {
			this.context = context;
		}

		static public Altitude JiBX_farelogix_ndc_newinstance_1_0(Altitude obj, UnmarshallingContext ctx)
				throws JiBXException {
			return obj==null ? new Altitude() : obj;
		}

		static public Altitude JiBX_farelogix_ndc_unmarshalAttr_1_0(Altitude obj, UnmarshallingContext ctx)
				throws JiBXException {

			ctx.pushTrackedObject(obj);
			// Neither attribute is trimmed, so whatever text the attribute holds is stored, and an
			// absent attribute stores null.
			obj.setUnit(ctx.attributeText(null,
					"Unit", null));
			obj.setContext(ctx.attributeText(null,
					"Context", null));
			ctx.popObject();
			return obj;
		}

		static public Altitude JiBX_farelogix_ndc_unmarshal_1_0(Altitude obj, UnmarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			obj.setString(ctx.parseContentText());
			ctx.popObject();
			return obj;
		}

		static public void JiBX_farelogix_ndc_marshalAttr_1_0(Altitude obj, MarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			if (obj.getUnit() != null) {
				ctx.attribute(0, "Unit", obj.getUnit());
			}
			if (obj.getContext() != null) {
				ctx.attribute(0, "Context", obj.getContext());
			}
			ctx.popObject();
		}

		static public void JiBX_farelogix_ndc_marshal_1_0(Altitude obj, MarshallingContext ctx)
				throws JiBXException {

			ctx.pushObject(obj);
			ctx.content(obj.getString());
			ctx.popObject();
		}

	}

	
	public Latitude getLatitude() {
		return latitude;
	}

	public void setLatitude(Latitude latitude) {
		this.latitude = latitude;
	}

	public Longitude getLongitude() {
		return longitude;
	}

	public void setLongitude(Longitude longitude) {
		this.longitude = longitude;
	}

	public Altitude getAltitude() {
		return altitude;
	}

	public void setAltitude(Altitude altitude) {
		this.altitude = altitude;
	}

	public String getNAC() {
		return NAC;
	}

	public void setNAC(String NAC) {
		this.NAC = NAC;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	
	/**
	 * Returns the given object when it is non-null, so callers can unmarshal into an existing
	 * PositionType.
	 */
	static public PositionType JiBX_farelogix_ndc_newinstance_1_0(PositionType obj, UnmarshallingContext ctx)
			throws JiBXException {
		return obj==null ? new PositionType() : obj;
	}

	static public PositionType JiBX_farelogix_ndc_unmarshalAttr_1_0(PositionType obj, UnmarshallingContext ctx)
			throws JiBXException {

		// Only refs is read here; the child elements are read later by the unmarshal method, after
		// the start tag has been passed.
		ctx.pushTrackedObject(obj);
		obj.setRefs(ctx.attributeText(null,
				"refs", null));
		ctx.popObject();
		return obj;
	}

	static public PositionType JiBX_farelogix_ndc_unmarshal_1_0(PositionType obj, UnmarshallingContext ctx)
			throws JiBXException {

		// Children are read in the order Latitude, Longitude, Altitude, NAC, and each is optional.
		// Each isAt check looks only at the current element, so an element out of this order is
		// not matched at its own turn.
		ctx.pushObject(obj);
		if (ctx.isAt(null, "Latitude")) {
			// For each child the steps are: move to the start tag, read attributes into a new or
			// reused object, step past the start tag, read the text, then step past the end tag.
			// The attribute read must come before parsePastStartTag.
			ctx.parseToStartTag(null, "Latitude");
			obj.setLatitude(Latitude.JiBX_farelogix_ndc_unmarshalAttr_1_0
					(Latitude.JiBX_farelogix_ndc_newinstance_1_0(obj.getLatitude(), ctx), ctx));
			ctx.parsePastStartTag(null, "Latitude");
			obj.setLatitude(Latitude.JiBX_farelogix_ndc_unmarshal_1_0
					(obj.getLatitude(), ctx));
			ctx.parsePastCurrentEndTag(null, "Latitude");
		} else {
			// An absent element clears the field, so unmarshalling into a reused PositionType does
			// not keep a stale Latitude.
			obj.setLatitude((Latitude)null);
		}
		if (ctx.isAt(null, "Longitude")) {
			ctx.parseToStartTag(null, "Longitude");
			obj.setLongitude(Longitude.JiBX_farelogix_ndc_unmarshalAttr_1_0
					(Longitude.JiBX_farelogix_ndc_newinstance_1_0(obj.getLongitude(), ctx), ctx));
			ctx.parsePastStartTag(null, "Longitude");
			obj.setLongitude(Longitude.JiBX_farelogix_ndc_unmarshal_1_0
					(obj.getLongitude(), ctx));
			ctx.parsePastCurrentEndTag(null, "Longitude");
		} else {
			obj.setLongitude((Longitude)null);
		}
		if (ctx.isAt(null, "Altitude")) {
			ctx.parseToStartTag(null, "Altitude");
			obj.setAltitude(Altitude.JiBX_farelogix_ndc_unmarshalAttr_1_0
					(Altitude.JiBX_farelogix_ndc_newinstance_1_0(obj.getAltitude(), ctx), ctx));
			ctx.parsePastStartTag(null, "Altitude");
			obj.setAltitude(Altitude.JiBX_farelogix_ndc_unmarshal_1_0
					(obj.getAltitude(), ctx));
			ctx.parsePastCurrentEndTag(null, "Altitude");
		} else {
			obj.setAltitude((Altitude)null);
		}
		// Read after the three coordinate elements; with the null default, an absent NAC element
		// leaves the field null.
		obj.setNAC(ctx.parseElementText(null, "NAC", null));
		ctx.popObject();
		return obj;
	}

	/**
	 * Delegates to the unmarshaller that the context finds under the fully qualified class name,
	 * the same string JiBX_getName returns.
	 */
	public void unmarshal(IUnmarshallingContext ctx)
			throws JiBXException {

		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.PositionType";
	}

	static public void JiBX_farelogix_ndc_marshalAttr_1_0(PositionType obj, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(obj);
		// refs is the only attribute on the position element, and it is omitted when null.
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}

	static public void JiBX_farelogix_ndc_marshal_1_0(PositionType obj, MarshallingContext ctx)
			throws JiBXException {

		ctx.pushObject(obj);
		// Writes children in the same fixed order the reader expects and skips null ones, so an
		// empty PositionType writes no child content.
		if (obj.getLatitude() != null) {
			// startTagAttributes leaves the tag open so marshalAttr can add attributes.
			// closeStartContent must follow before the text is written, or the attributes could
			// not be placed on the tag.
			ctx.startTagAttributes(0, "Latitude");
			Latitude.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getLatitude(), ctx);
			ctx.closeStartContent();
			Latitude.JiBX_farelogix_ndc_marshal_1_0(obj.getLatitude(), ctx);
			ctx.endTag(0, "Latitude");
		}
		if (obj.getLongitude() != null) {
			ctx.startTagAttributes(0, "Longitude");
			Longitude.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getLongitude(), ctx);
			ctx.closeStartContent();
			Longitude.JiBX_farelogix_ndc_marshal_1_0(obj.getLongitude(), ctx);
			ctx.endTag(0, "Longitude");
		}
		if (obj.getAltitude() != null) {
			ctx.startTagAttributes(0, "Altitude");
			Altitude.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAltitude(), ctx);
			ctx.closeStartContent();
			Altitude.JiBX_farelogix_ndc_marshal_1_0(obj.getAltitude(), ctx);
			ctx.endTag(0, "Altitude");
		}
		if (obj.getNAC() != null) {
			ctx.element(0, "NAC", obj.getNAC());
		}
		ctx.popObject();
	}

	/**
	 * Looks up the marshaller by the same class-name string used for unmarshalling.
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(this, ctx);
	}

	/**
	 * True only when the current element carries a refs attribute.
	 */
	static public boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

		return ctx.hasAttribute(null, "refs");
	}

	/**
	 * True when the parser is positioned at any of the four child elements. False means no content
	 * for this type starts at the current position.
	 */
	static public boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

		return ctx.isAt(null, "Latitude") || ctx.isAt(null, "Longitude") ||
				ctx.isAt(null, "Altitude") || ctx.isAt(null, "NAC");
	}

	
	/**
	 * Names, between bar delimiters, the binding factory class this type belongs to.
	 */
	public static final String JiBX_bindingList =
			"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PositionType";
	}
}
