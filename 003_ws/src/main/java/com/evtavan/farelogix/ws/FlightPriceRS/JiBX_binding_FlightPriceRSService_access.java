/*
 * Binds the Service XML element, read and written without a namespace, to a Service object for the
 * JiBX runtime. Parsing moves the cursor from the start tag through attributes and content to past
 * the end tag, and writing emits the same parts in the same order, with Service's static hooks
 * doing the field work.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSService_access implements IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Service");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = com.evtavan.farelogix.ws.FlightPriceRS.Service.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
		}
		com.evtavan.farelogix.ws.FlightPriceRS.Service _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Service)obj;
		ctx.parseToStartTag(null, "Service");
		// Each hook returns the target it filled, and the result is reassigned, so any instance
		// the hook hands back is the one that gets returned.
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Service.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(_binding_target, ctx);
		ctx.parsePastStartTag(null, "Service");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Service.JiBX_binding_FlightPriceRS_unmarshal_1_0(_binding_target, ctx);
		// Consumes the matching end tag, so the caller's cursor sits just after this element.
		ctx.parsePastCurrentEndTag(null, "Service");
		return _binding_target;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		com.evtavan.farelogix.ws.FlightPriceRS.Service _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Service)obj;
		ctx.startTagAttributes(0, "Service");
		com.evtavan.farelogix.ws.FlightPriceRS.Service.JiBX_binding_FlightPriceRS_marshalAttr_1_0(_binding_target, ctx);
		// Closes the start tag; attributes can only be written before this call and child content
		// only after it.
		ctx.closeStartContent();
		com.evtavan.farelogix.ws.FlightPriceRS.Service.JiBX_binding_FlightPriceRS_marshal_1_0(_binding_target, ctx);
		ctx.endTag(0, "Service");
		ictx.popNamespaces();
	}
	public final boolean isExtension(String type) {
		return (!type.equals("com.evtavan.farelogix.ws.FlightPriceRS.Service")) ? false : true;
	}
}
