/*
 * Binds an element whose text content is a hotel rating string and whose optional RatingSystem
 * attribute holds one of a fixed set of codes. Attributes and content are handled by separate
 * static pairs, marshalAttr/unmarshalAttr and marshal/unmarshal. A containing binding can then
 * process the attribute while it is on the start tag and the text after it, and it has to keep
 * that order.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class HotelRating implements Serializable, IUnmarshallable, IMarshallable {

	public static final String JiBX_bindingList 
		= "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

	private String string;
	private HotelRating.RatingSystem ratingSystem;

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public HotelRating.RatingSystem getRatingSystem() {
		return ratingSystem;
	}

	public void setRatingSystem(HotelRating.RatingSystem ratingSystem) {
		this.ratingSystem = ratingSystem;
	}

	public static HotelRating JiBX_binding_CommonTypes_newinstance_1_0(
			HotelRating obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx
	) throws JiBXException{
		if(obj == null) obj = new HotelRating();
		return obj;
	}

	/**
	 * A missing attribute gives null. Otherwise the trimmed text must match a constant name
	 * exactly: " HRS " becomes RatingSystem.HRS, while "hrs" makes Enum.valueOf throw
	 * IllegalArgumentException.
	 */
	public static HotelRating JiBX_binding_CommonTypes_unmarshalAttr_1_0(
			HotelRating obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx
	) throws JiBXException{
		ctx.pushTrackedObject(obj);
		String trim_value = org.jibx.runtime.WhitespaceConversions.trim(
				ctx.attributeText((String)null, "RatingSystem", (String)null)
		);
		obj.setRatingSystem(
				trim_value == null ? null : HotelRating.RatingSystem.valueOf(trim_value)
		);
		ctx.popObject();
		return obj;
	}

	public static HotelRating JiBX_binding_CommonTypes_unmarshal_1_0(
			HotelRating obj,
			org.jibx.runtime.impl.UnmarshallingContext ctx
	) throws JiBXException{
		// Takes the element's text content as it stands, without trimming, and leaves the
		// attribute field alone.
		ctx.pushObject(obj);
		obj.setString(
				ctx.parseContentText()
		);
		ctx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException{
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.HotelRating").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.HotelRating";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.HotelRating";
	}

	public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
			HotelRating obj,
			org.jibx.runtime.impl.MarshallingContext ctx
	) throws JiBXException{
		ctx.pushObject(obj);
		// The attribute is left out when no rating system is set; name() writes the constant name,
		// which valueOf accepts again on reading.
		if(obj.getRatingSystem() != null) {
			ctx.attribute(0, "RatingSystem", obj.getRatingSystem().name());
		}
		ctx.popObject();
	}

	public static void JiBX_binding_CommonTypes_marshal_1_0(
			HotelRating obj,
			org.jibx.runtime.impl.MarshallingContext ctx
	) throws JiBXException{
		ctx.pushObject(obj);
		// Writes the rating string as the element's text; this must run after the attribute pass
		// has closed the start tag.
		ctx.content(obj.getString());
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException{
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.HotelRating").marshal(this, ctx);
	}

	public static enum RatingSystem implements Serializable {AAA,GUESTS,HRS,NTM,UNK,HBC;}
}
