/*
 * Wraps a single text value, the entire text content of its element, for JiBX binding.
 * Unmarshalling stores that content string in RFIC1, and marshalling writes RFIC1 back as the
 * element content.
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

public class RFIC implements Serializable, IUnmarshallable, IMarshallable {
	private String RFIC1;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getRFIC1() {
		return RFIC1;
	}

	public void setRFIC1(String RFIC1) {
		this.RFIC1 = RFIC1;
	}

	public static RFIC JiBX_farelogix_ndc_newinstance_1_0(RFIC a, UnmarshallingContext ctx) throws JiBXException {
		if (a == null) a = new RFIC();
		return a;
	}

	public static RFIC JiBX_farelogix_ndc_unmarshal_1_0(RFIC a, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(a);
		// No trimming or code conversion happens here, unlike the coded fields in the other
		// classes, so the string from the context is stored as it is.
		a.setRFIC1(ctx.parseContentText());
		ctx.popObject();
		return a;
	}


	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// The lookup key must stay equal to the string returned by JiBX_getName and
		// JiBX_className.
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RFIC").unmarshal(this, ctx);
	}

	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.RFIC";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(RFIC a, MarshallingContext ctx) throws JiBXException  {
		ctx.pushObject(a);
		ctx.content(a.getRFIC1());
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.RFIC").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.RFIC";
	}
}
