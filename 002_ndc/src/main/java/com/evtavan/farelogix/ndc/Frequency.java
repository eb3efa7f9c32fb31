/*
 * Wraps a single string that is read from and written to the text content of an XML element
 * through JiBX, with no attributes bound. The static content handlers move the text in and out
 * while the object is pushed on the context stack. The instance marshal and unmarshal methods look
 * up the handler registered under this class's name and pass this object to it.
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

public class Frequency implements Serializable, IUnmarshallable, IMarshallable {
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	private String frequency;
	
	public Frequency() {
	}

	public String getFrequency() {
		return this.frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	@SuppressWarnings("unchecked")
	public static Frequency JiBX_farelogix_ndc_newinstance_1_0(Frequency obj, UnmarshallingContext ctx) throws JiBXException {
		// Reuses a caller-supplied object; only a null argument creates a fresh one.
		if (obj == null) obj = new Frequency();
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	public static Frequency JiBX_farelogix_ndc_unmarshal_1_0(Frequency obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// The entire element text becomes the frequency; no trimming or validation happens here.
		obj.setFrequency(ctx.parseContentText());
		ctx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Frequency").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.Frequency";
	}
	
	@SuppressWarnings("unchecked")
	public static void JiBX_farelogix_ndc_marshal_1_0(Frequency obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// Only the text is written here; the element's own tags are emitted by the caller.
		ctx.content(obj.getFrequency());
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// The marshaller is found by the class-name key, so that key must match the binding's
		// registration.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.Frequency").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.Frequency";
	}
}
