/*
 * Unmarshals a Tax XML element into a Tax object and marshals it back, acting as a JiBX marshaller
 * and unmarshaller pair. Both sides follow one sequence (start tag, attributes, child content, end
 * tag) and leave the field-level reading and writing to static hooks on Tax.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSTax_access implements IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Peeks without consuming, so callers can skip an absent optional Tax.
		return ctx.isAt(null, "Tax");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = com.evtavan.farelogix.ws.FlightPriceRS.Tax.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
		}
		com.evtavan.farelogix.ws.FlightPriceRS.Tax _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Tax)obj;
		// Moves forward to the Tax start tag and skips any text before it; reaching an end tag or
		// a start tag of another name raises JiBXException.
		ctx.parseToStartTag(null, "Tax");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Tax.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(_binding_target, ctx);
		ctx.parsePastStartTag(null, "Tax");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Tax.JiBX_binding_FlightPriceRS_unmarshal_1_0(_binding_target, ctx);
		ctx.parsePastCurrentEndTag(null, "Tax");
		return _binding_target;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		com.evtavan.farelogix.ws.FlightPriceRS.Tax _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Tax)obj;
		ctx.startTagAttributes(0, "Tax");
		com.evtavan.farelogix.ws.FlightPriceRS.Tax.JiBX_binding_FlightPriceRS_marshalAttr_1_0(_binding_target, ctx);
		ctx.closeStartContent();
		com.evtavan.farelogix.ws.FlightPriceRS.Tax.JiBX_binding_FlightPriceRS_marshal_1_0(_binding_target, ctx);
		ctx.endTag(0, "Tax");
		ictx.popNamespaces();
	}
	public final boolean isExtension(String type) {
		// Reports whether this marshaller handles the given class name; only the exact Tax name
		// matches, and a null argument throws NullPointerException.
		return (!type.equals("com.evtavan.farelogix.ws.FlightPriceRS.Tax")) ? false : true;
	}
}
