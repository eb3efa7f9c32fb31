/*
 * Binds a Value XML element without a namespace to a Value object, reading and writing through the
 * JiBX runtime contexts. Both directions use the same order of start tag, attributes, child
 * content and end tag. They rely on static hooks on Value for the fields and for creating an
 * instance when none is supplied.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSValue_access implements IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Value");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = com.evtavan.farelogix.ws.FlightPriceRS.Value.JiBX_binding_FlightPriceRS_newinstance_1_0(null, ctx);
		}
		com.evtavan.farelogix.ws.FlightPriceRS.Value _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Value)obj;
		ctx.parseToStartTag(null, "Value");
		// Attribute reading has to happen here, while the parser is positioned on the start tag
		// and before it moves past it.
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Value.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(_binding_target, ctx);
		ctx.parsePastStartTag(null, "Value");
		_binding_target = com.evtavan.farelogix.ws.FlightPriceRS.Value.JiBX_binding_FlightPriceRS_unmarshal_1_0(_binding_target, ctx);
		ctx.parsePastCurrentEndTag(null, "Value");
		return _binding_target;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
		MarshallingContext ctx = (MarshallingContext)ictx;
		com.evtavan.farelogix.ws.FlightPriceRS.Value _binding_target = (com.evtavan.farelogix.ws.FlightPriceRS.Value)obj;
		ctx.startTagAttributes(0, "Value");
		// Runs between startTagAttributes and closeStartContent, the only window in which
		// attributes can be added to the tag.
		com.evtavan.farelogix.ws.FlightPriceRS.Value.JiBX_binding_FlightPriceRS_marshalAttr_1_0(_binding_target, ctx);
		ctx.closeStartContent();
		com.evtavan.farelogix.ws.FlightPriceRS.Value.JiBX_binding_FlightPriceRS_marshal_1_0(_binding_target, ctx);
		ctx.endTag(0, "Value");
		ictx.popNamespaces();
	}
	public final boolean isExtension(String type) {
		// Only the exact Value class name yields true; a null name throws NullPointerException.
		return (!type.equals("com.evtavan.farelogix.ws.FlightPriceRS.Value")) ? false : true;
	}
}
