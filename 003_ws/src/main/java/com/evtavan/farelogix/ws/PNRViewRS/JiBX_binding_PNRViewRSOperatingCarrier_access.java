/*
 * Converts between OperatingCarrier objects and an OperatingCarrier element without attributes,
 * with static methods on OperatingCarrier creating instances and handling the body. unmarshal
 * consumes the start tag, body and end tag. marshal writes the same frame inside a namespace push
 * and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSOperatingCarrier_access implements IUnmarshaller,IMarshaller {
	/**
	 * Lets callers test whether the current element is OperatingCarrier before they call
	 * unmarshal.
	 */
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "OperatingCarrier");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if(obj==null) {
			obj = OperatingCarrier.JiBX_binding_PNRViewRS_newinstance_1_0((OperatingCarrier) obj, ctx);
		}
		OperatingCarrier inst = (OperatingCarrier)obj;
		ctx.parsePastStartTag(null, "OperatingCarrier");
		inst = OperatingCarrier.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		// Consumes the closing tag, so the parser is left just after this element for whatever
		// follows.
		ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		OperatingCarrier inst = (OperatingCarrier)obj;
		ctx.startTag(0x0, "OperatingCarrier");
		OperatingCarrier.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "OperatingCarrier");
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		// True only for the exact OperatingCarrier class name.
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.OperatingCarrier")) return false;
		return true;
	}
}
