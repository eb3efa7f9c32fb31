/*
 * Wraps a single string that JiBX reads from, and writes as, the text content of the current
 * element, with no attributes or child elements. The instance methods unmarshal and marshal
 * dispatch to the static methods through the handler registered under this class's name.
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

/**
 * Ссылка на сидение.
 **/
public class SeatReference implements Serializable, IUnmarshallable, IMarshallable {
	
	private String seatReference;
	

	public String getSeatReference() {
		return seatReference;
	}

	
	public void setSeatReference(String seatReference) {
	this.seatReference = seatReference;
	}

	public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Reuses a passed-in object; only null creates a new one.
	 */
	public static SeatReference JiBX_farelogix_ndc_newinstance_1_0
 (SeatReference obj, UnmarshallingContext ctx) throws JiBXException {
 if (obj == null) {
  obj = new SeatReference();
 }

 return obj;
}
	public static SeatReference JiBX_farelogix_ndc_unmarshal_1_0
 (SeatReference obj, UnmarshallingContext ctx) throws JiBXException {
 ctx.pushTrackedObject(obj);
 // Takes the whole text content of the current element, replacing any earlier value on a reused
 // object.
 obj.setSeatReference(ctx.parseContentText());
 ctx.popObject();
 return obj;
}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.SeatReference";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0
 (SeatReference obj, MarshallingContext ctx) throws JiBXException {
 ctx.pushObject(obj);
 // Writes the stored string as element text, mirroring parseContentText in unmarshal.
 ctx.content(obj.getSeatReference());
 ctx.popObject();
}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatReference").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.SeatReference";
	}
}
