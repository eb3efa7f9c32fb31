/*
 * Converts between a Penalty XML element with no namespace and a Penalty object through the JiBX
 * runtime. Both directions run in the same order: start tag, attributes, child content, end tag,
 * with each stage handed to static hooks on Penalty.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSPenalty_access implements IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Only tests the current parse position without consuming it, so callers can check for an
		// optional Penalty before calling unmarshal.
		return ctx.isAt(null, "Penalty");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = com.evtavan.farelogix.ws.FlightPriceRS.Penalty.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
		}
		com.evtavan.farelogix.ws.FlightPriceRS.Penalty _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Penalty)obj;
		ctx.parseToStartTag(null, "Penalty");
		// Attributes are read while the parser still sits on the start tag; after
		// parsePastStartTag moves into the content they can no longer be reached.
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Penalty.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(_binding_target, ctx);
		ctx.parsePastStartTag(null, "Penalty");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Penalty.JiBX_binding_FlightPriceRS_unmarshal_1_0(_binding_target, ctx);
		ctx.parsePastCurrentEndTag(null, "Penalty");
		return _binding_target;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		com.evtavan.farelogix.ws.FlightPriceRS.Penalty _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Penalty)obj;
		ctx.startTagAttributes(0, "Penalty");
		com.evtavan.farelogix.ws.FlightPriceRS.Penalty.JiBX_binding_FlightPriceRS_marshalAttr_1_0(_binding_target, ctx);
		ctx.closeStartContent();
		com.evtavan.farelogix.ws.FlightPriceRS.Penalty.JiBX_binding_FlightPriceRS_marshal_1_0(_binding_target, ctx);
		ctx.endTag(0, "Penalty");
		ictx.popNamespaces();
	}
	public final boolean isExtension(String type) {
		// True only for the exact Penalty class name; a subclass name gives false, and a null name
		// throws NullPointerException.
		return (!type.equals("com.evtavan.farelogix.ws.FlightPriceRS.Penalty")) ? false : true;
	}
}
