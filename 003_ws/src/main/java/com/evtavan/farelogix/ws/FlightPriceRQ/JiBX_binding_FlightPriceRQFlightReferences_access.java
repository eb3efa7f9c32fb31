/*
 * Maps a FlightReferences object to and from a FlightReferences XML element that has attributes
 * and nested content, passing the field work to static helpers on FlightReferences. The runtime
 * calls isPresent to probe the current parse position, unmarshal to build or fill an object from
 * the element, and marshal to emit it. Both directions handle attributes first and content second.
 */
package com.evtavan.farelogix.ws.FlightPriceRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Direct field and property access binding class for mapping definitions.
 */

public class JiBX_binding_FlightPriceRQFlightReferences_access implements IUnmarshaller,
		IMarshaller
{

	public final boolean isExtension(String mapname) {
		return mapname.equals("com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences");
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		
		return ictx.isAt(null, "FlightReferences");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
    throws JiBXException {
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		
		FlightReferences inst;
		// With no target object a new one is created; a supplied object is cast and filled
		// instead, so an argument that is not a FlightReferences throws ClassCastException.
		if (obj == null) {
			inst = FlightReferences.
				JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ictx);
		} else {
			inst = (FlightReferences)obj;
		}

		// unmarshal attributes
		ictx.parseToStartTag(null, "FlightReferences");
		inst = FlightReferences.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(inst, ictx);
		// unmarshal within object tag
		ictx.parsePastStartTag(null, "FlightReferences");
		inst = FlightReferences.JiBX_binding_FlightPriceRQ_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "FlightReferences");
		
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ctx)
    throws JiBXException {
		MarshallingContext mctx = (MarshallingContext)ctx;
		
		mctx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRQ." +
			"JiBX_binding_FlightPriceRQFactory");
		FlightReferences inst = (FlightReferences)obj;
		// start of object tag
		mctx.startTagAttributes(0, "FlightReferences");

		// marshal attributes
		FlightReferences.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(inst, mctx);
		// Closes the open start tag; every attribute has to be written before this call and all
		// child content after it.
		mctx.closeStartContent();
		FlightReferences.JiBX_binding_FlightPriceRQ_marshal_1_0(inst, mctx);
		mctx.endTag(0, "FlightReferences");
		mctx.popNamespaces();
	}
}
