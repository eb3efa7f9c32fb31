/*
 * Binds a single TripPurposeListType value as the text content of an element, converting it
 * through that type's _jibx_deserialize and _jibx_serialize methods. The instance marshal and
 * unmarshal methods let callers hand the object straight to the JiBX runtime. Those methods look
 * up the handlers registered under this class's name.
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

public class TripPurposeQualifier implements Serializable, IUnmarshallable, IMarshallable {
	private TripPurposeListType tripPurposeQualifier;

	public TripPurposeListType getTripPurposeQualifier() {
		return this.tripPurposeQualifier;
	}
	
	public void setTripPurposeQualifier(TripPurposeListType tripPurposeQualifier) {
		this.tripPurposeQualifier = tripPurposeQualifier;
	}
	
	public static TripPurposeQualifier JiBX_farelogix_ndc_newinstance_1_0(TripPurposeQualifier obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new TripPurposeQualifier();
		}
		return obj;
	}
	
	public static TripPurposeQualifier JiBX_farelogix_ndc_unmarshal_1_0(TripPurposeQualifier obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// Surrounding whitespace is trimmed before conversion. A null result leaves the field null
		// rather than passing it to the deserializer.
		String text = WhitespaceConversions.trim(ctx.parseContentText());
		obj.setTripPurposeQualifier(text == null ? null : com.evtavan.farelogix.ndc.TripPurposeListType._jibx_deserialize(text));
		ctx.popObject();
		return obj;
	}

	/**
	 * newinstance calls this constructor when no existing object is supplied.
	 */
	public TripPurposeQualifier() {
		
	}
	/**
	 * Delegates to the unmarshaller registered under this class's name, so the instance path and
	 * the static methods share one mapping.
	 */
	public void	 unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TripPurposeQualifier").unmarshal(this, ctx);
	}

	
	/**
	 * The returned name matches the key used by the getUnmarshaller and getMarshaller lookups in
	 * this class.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.TripPurposeQualifier";
	}
	
	public static void JiBX_farelogix_ndc_marshal_1_0(TripPurposeQualifier obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		ctx.content(com.evtavan.farelogix.ndc.TripPurposeListType._jibx_serialize(obj.getTripPurposeQualifier()));
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TripPurposeQualifier").marshal(this, ctx);
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TripPurposeQualifier";
	}
	}
