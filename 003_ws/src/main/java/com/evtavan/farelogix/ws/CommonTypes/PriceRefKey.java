/*
 * Wraps one string, the text content of a price reference key element, and moves it to and from
 * XML with JiBX. The static unmarshal_1_0 and marshal_1_0 methods read and write that text. The
 * instance unmarshal and marshal methods delegate to the handler the context has registered under
 * this class's full name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class PriceRefKey implements Serializable, IUnmarshallable, IMarshallable {

	private String priceRefKey;

	public String getPriceRefKey() {
		return priceRefKey;
	}

	public void setPriceRefKey(String priceRefKey) {
		this.priceRefKey = priceRefKey;
	}
	public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	public static com.evtavan.farelogix.ws.CommonTypes.PriceRefKey JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.PriceRefKey obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		if (obj == null) {
			obj = new com.evtavan.farelogix.ws.CommonTypes.PriceRefKey();
		}
		return obj;
	}
	public static com.evtavan.farelogix.ws.CommonTypes.PriceRefKey JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.PriceRefKey obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushTrackedObject(obj);
		// Reads the element's character content as the key with no trimming, so any surrounding
		// whitespace in the text is kept.
		obj.setPriceRefKey(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").unmarshal(this, ctx);
	}
	/**
	 * Returns the same full class name string used as the lookup key in marshal and unmarshal.
	 */
	public java.lang.String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.PriceRefKey";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.PriceRefKey";
	}
	public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.PriceRefKey obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		java.lang.String tostring_JiBX_0_index = obj.getPriceRefKey();
		// Writes the key as the element's text content only; the enclosing start and end tags are
		// not written here.
		ctx.content(tostring_JiBX_0_index);
		ctx.popObject();
	}
	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").marshal(this, ctx);
	}
}
