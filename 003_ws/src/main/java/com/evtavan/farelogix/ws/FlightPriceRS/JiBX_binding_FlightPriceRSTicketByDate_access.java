/*
 * Translates between a TicketByDate XML element and a TicketByDate object for the JiBX runtime,
 * with both directions in one class. The element is processed as start tag, attributes, nested
 * content and end tag, and each stage is passed to a static hook on TicketByDate. The marshal side
 * wraps its writes in a namespace push and pop.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSTicketByDate_access implements IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Matches only an element named TicketByDate with no namespace at the current position,
		// and leaves that position unchanged.
		return ctx.isAt(null, "TicketByDate");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
		}
		com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate)obj;
		ctx.parseToStartTag(null, "TicketByDate");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(_binding_target, ctx);
		ctx.parsePastStartTag(null, "TicketByDate");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(_binding_target, ctx);
		// Consumes the TicketByDate end tag so the parser ends just past this element for the
		// caller.
		ctx.parsePastCurrentEndTag(null, "TicketByDate");
		return _binding_target;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate)obj;
		ctx.startTagAttributes(0, "TicketByDate");
		com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(_binding_target, ctx);
		// Finishes the start tag, so every attribute must already have been written by the hook
		// above.
		ctx.closeStartContent();
		com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate.JiBX_binding_FlightPriceRS_marshal_1_0(_binding_target, ctx);
		ctx.endTag(0, "TicketByDate");
		ictx.popNamespaces();
	}
	public final boolean isExtension(String type) {
		// Any class name other than exactly TicketByDate returns false, including the name of a
		// subclass.
		return (!type.equals("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")) ? false : true;
	}
}
