/*
 * Reads a ServicePrice XML element into a ServicePrice object and writes one back out, with one
 * class implementing both JiBX runtime interfaces. Unmarshal and marshal walk the element in the
 * same order (start tag, attributes, nested content, end tag) and hand each part to static hooks
 * on ServicePrice.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSServicePrice_access implements IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "ServicePrice");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// An object passed in by the caller is filled in place, and only null leads to a fresh
		// ServicePrice from its factory hook; an argument of any other type fails the cast below.
		if (obj == null) {
			obj = com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
		}
		com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice)obj;
		ctx.parseToStartTag(null, "ServicePrice");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(_binding_target, ctx);
		ctx.parsePastStartTag(null, "ServicePrice");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.JiBX_binding_FlightPriceRS_unmarshal_1_0(_binding_target, ctx);
		ctx.parsePastCurrentEndTag(null, "ServicePrice");
		return _binding_target;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// Pushes the namespace mappings of the named binding factory for this element; the
		// popNamespaces call at the end restores the outer set, so the two calls must stay paired.
		ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice)obj;
		ctx.startTagAttributes(0, "ServicePrice");
		com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.JiBX_binding_FlightPriceRS_marshalAttr_1_0(_binding_target, ctx);
		ctx.closeStartContent();
		com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice.JiBX_binding_FlightPriceRS_marshal_1_0(_binding_target, ctx);
		ctx.endTag(0, "ServicePrice");
		ictx.popNamespaces();
	}
	public final boolean isExtension(String type) {
		return (!type.equals("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice")) ? false : true;
	}
}
