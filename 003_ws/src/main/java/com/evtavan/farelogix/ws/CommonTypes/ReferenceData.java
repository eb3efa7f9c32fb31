/*
 * Holds an airport's code, longitude, latitude and optional name, read from and written to an
 * empty Airport element whose data are all attributes. unmarshal_1_0 expects the parser to reach
 * an Airport start tag, reads the attributes, then moves past that start tag and its matching end
 * tag. marshal_1_0 writes the same attributes and closes the tag as an empty element. The instance
 * unmarshal and marshal methods hand the work to the handlers the context has registered under
 * this class's full name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class ReferenceData implements Serializable, IUnmarshallable,
		IMarshallable {

	private String airportCode;

	/**
	 * Boxed Double so an absent value can be null; both coordinates are parsed from attribute text
	 * with new Double.
	 */
	private Double airportLong;

	private Double airportLat;

	private String airportName;

	public String getAirportCode() {
		return airportCode;
	}

	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}

	public Double getAirportLong() {
		return airportLong;
	}

	public void setAirportLong(Double airportLong) {
		this.airportLong = airportLong;
	}

	public Double getAirportLat() {
		return airportLat;
	}

	public void setAirportLat(Double airportLat) {
		this.airportLat = airportLat;
	}

	public String getAirportName() {
		return airportName;
	}

	public void setAirportName(String airportName) {
		this.airportName = airportName;
	}
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	public static com.evtavan.farelogix.ws.CommonTypes.ReferenceData JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.ReferenceData obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ws.CommonTypes.ReferenceData();
		}
		return obj;
	}
	public static com.evtavan.farelogix.ws.CommonTypes.ReferenceData JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.ReferenceData obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		String str;
		ctx.pushTrackedObject(obj);
		// Moves to the Airport start tag first, since its attributes can only be read while it is
		// the current tag; Code, Long and Lat then use the two-argument attributeText with no
		// default, which makes them required.
		ctx.parseToStartTag(null, "Airport");
		obj.setAirportCode(ctx.attributeText(null, "Code"));
		// Whitespace is trimmed before parsing, so Long=" -0.4543 " becomes the Double -0.4543;
		// text that is not a number makes the Double constructor throw NumberFormatException.
		str = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Long"));
		obj.setAirportLong(str == null ? null : new Double(str));
	
		str = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Lat"));
		obj.setAirportLat(str == null ? null : new Double(str));
	
		obj.setAirportName(ctx.attributeText(null, "Name", null));
		// After the attributes, the parser steps past the start tag and then past the matching end
		// tag, leaving it after the whole Airport element.
		ctx.parsePastStartTag(null, "Airport");
		ctx.parsePastCurrentEndTag(null, "Airport");
		ctx.popObject();
		return obj;
	}
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceData").unmarshal(this, ctx);
	}
	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.ReferenceData";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.ReferenceData";
	}
	public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.ReferenceData obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		org.jibx.runtime.impl.MarshallingContext tagMappingContext0 = ctx;
		java.lang.String str;
		// Opens an Airport tag whose attributes follow; namespace index 0 means no namespace.
		org.jibx.runtime.impl.MarshallingContext JiBX_9_mctx = tagMappingContext0.startTagAttributes(0, "Airport");
		str = obj.getAirportCode();
		JiBX_9_mctx = JiBX_9_mctx.attribute(0, "Code", str);
		// Both coordinates are written with no null check, so they must be set before marshalling;
		// Double.toString gives text such as 51.47.
		java.lang.Double tostring_JiBX_1_index = obj.getAirportLong();
		str = tostring_JiBX_1_index.toString();
		JiBX_9_mctx = JiBX_9_mctx.attribute(0, "Long", str);
		java.lang.Double tostring_JiBX_2_index = obj.getAirportLat();
		str = tostring_JiBX_2_index.toString();
		JiBX_9_mctx = JiBX_9_mctx.attribute(0, "Lat", str);
		// Name is the only attribute left out when it is null, matching its optional read.
		if (obj.getAirportName() != null) {
			str = obj.getAirportName();
			JiBX_9_mctx = JiBX_9_mctx.attribute(0, "Name", str);
		}
		// Closes the start tag as an empty element, matching the reader, which steps straight from
		// start tag to end tag.
		JiBX_9_mctx.closeStartEmpty();
		ctx.popObject();
	}
	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceData").marshal(this, ctx);
	}
}
