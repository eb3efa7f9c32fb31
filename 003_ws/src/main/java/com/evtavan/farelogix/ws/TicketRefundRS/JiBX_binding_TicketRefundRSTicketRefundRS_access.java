/*
 * Converts between the TicketRefundRS XML element and a TicketRefundRS object through the JiBX
 * runtime, serving as both reader and writer. Reading creates an instance when none is supplied,
 * then fills it from the start tag's attributes, then from the element content, and finally
 * consumes the end tag. Writing follows the same order. Both directions hand the per-field work to
 * static helpers on TicketRefundRS.
 */
package com.evtavan.farelogix.ws.TicketRefundRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TicketRefundRSTicketRefundRS_access implements IUnmarshaller, IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "TicketRefundRS");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
		UnmarshallingContext uctx = (UnmarshallingContext) ctx;
		TicketRefundRS inst = null;
		if (obj == null)
			obj = inst = TicketRefundRS.JiBX_binding_TicketRefundRS_newinstance_1_0(inst, uctx);
		// A caller-supplied object is filled in place and must be a TicketRefundRS, or this cast
		// throws.
		inst = (TicketRefundRS) obj;
		uctx.parseToStartTag(null, "TicketRefundRS");
		inst = TicketRefundRS.JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(inst, uctx);
		uctx.parsePastStartTag(null, "TicketRefundRS");
		inst = TicketRefundRS.JiBX_binding_TicketRefundRS_unmarshal_1_0(inst, uctx);
		uctx.parsePastCurrentEndTag(null, "TicketRefundRS");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
		// The namespace set pushed here is popped after the end tag, so the two calls must stay
		// paired.
		ctx.pushNamespaces("com.evtavan.farelogix.ws.TicketRefundRS.JiBX_binding_TicketRefundRSFactory");
		MarshallingContext mctx = (MarshallingContext) ctx;
		TicketRefundRS inst = (TicketRefundRS) obj;
		mctx.startTagAttributes(0, "TicketRefundRS");
		TicketRefundRS.JiBX_binding_TicketRefundRS_marshalAttr_1_0(inst, mctx);
		mctx.closeStartContent();
		TicketRefundRS.JiBX_binding_TicketRefundRS_marshal_1_0(inst, mctx);
		mctx.endTag(0, "TicketRefundRS");
		ctx.popNamespaces();
	}

	/**
	 * Matches only this exact mapping name.
	 */
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ws.TicketRefundRS.TicketRefundRS");
	}
}
