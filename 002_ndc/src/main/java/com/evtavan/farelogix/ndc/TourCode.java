/*
 * Wraps one tour code string that is carried as the plain text content of its element, and reads
 * or writes it through JiBX static hooks. The instance marshal and unmarshal methods delegate to
 * handlers found by this class name.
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

public class TourCode implements Serializable, IUnmarshallable, IMarshallable {

	private String tourCode;

	public String getTourCode() {
		return tourCode;
	}

	public void setTourCode(String tourCode) {
		this.tourCode = tourCode;
	}

	/**
	 * Reuses a non-null object and creates one only for null input.
	 */
	public static TourCode JiBX_farelogix_ndc_newinstance_1_0(TourCode obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new TourCode();
		}
		return obj;
	}

	public static TourCode JiBX_farelogix_ndc_unmarshal_1_0(TourCode obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// The element's whole text content becomes the tour code, and there are no child elements
		// or attributes.
		obj.setTourCode(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/**
	 * The lookup key must match the name the binding registers, or no unmarshaller is found.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx
				.getUnmarshaller("com.evtavan.farelogix.ndc.TourCode")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.TourCode";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(TourCode obj,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The code is written back as bare text content, which mirrors the read.
		ctx.content(obj.getTourCode());
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TourCode").marshal(this, ctx);
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TourCode";
	}
}
