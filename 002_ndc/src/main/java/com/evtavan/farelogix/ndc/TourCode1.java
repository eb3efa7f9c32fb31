/*
 * Mirrors TourCode field for field, keeping a single tour code string as element text content.
 * Only the class name used for handler lookup and object creation differs.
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

public class TourCode1 implements Serializable, IUnmarshallable, IMarshallable {

	private String tourCode;

	public String getTourCode() {
		return tourCode;
	}

	public void setTourCode(String tourCode) {
		this.tourCode = tourCode;
	}

	/**
	 * Fills a non-null object in place and creates a new instance only when given null.
	 */
	public static TourCode1 JiBX_farelogix_ndc_newinstance_1_0(TourCode1 obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new TourCode1();
		}
		return obj;
	}

	public static TourCode1 JiBX_farelogix_ndc_unmarshal_1_0(TourCode1 obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// The element's entire text content becomes the tour code.
		obj.setTourCode(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}

	/**
	 * Delegates to the unmarshaller registered under this class's own name, which is separate from
	 * TourCode's.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx
				.getUnmarshaller("com.evtavan.farelogix.ndc.TourCode1")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.TourCode1";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(TourCode1 obj,
			MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Writes the code back as bare text content, matching what unmarshal reads.
		ctx.content(obj.getTourCode());
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.TourCode1").marshal(this, ctx);
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.TourCode1";
	}
}
