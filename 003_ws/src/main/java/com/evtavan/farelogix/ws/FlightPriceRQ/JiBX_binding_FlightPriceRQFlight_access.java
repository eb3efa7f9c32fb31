/*
 * Binds a Flight object to a Flight XML element in both directions, with attributes on the start
 * tag and content inside it. Reading finds the start tag, reads the attributes there, steps past
 * the tag, reads the content and then consumes the end tag. Writing emits the same pieces in the
 * same order.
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

public class JiBX_binding_FlightPriceRQFlight_access implements IUnmarshaller,
		IMarshaller
{

	public final boolean isExtension(String mapname) {
		return mapname.equals("com.evtavan.farelogix.ws.FlightPriceRQ.Flight");
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		
		return ictx.isAt(null, "Flight");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
    throws JiBXException {
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		
		Flight inst;
		if (obj == null) {
			inst = Flight.
				JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ictx);
		} else {
			inst = (Flight)obj;
		}

		// unmarshal attributes
		ictx.parseToStartTag(null, "Flight");
		inst = Flight.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(inst, ictx);
		// unmarshal within object tag
		ictx.parsePastStartTag(null, "Flight");
		// The helper's return value replaces inst, so the object returned is whatever it hands
		// back, not necessarily the one passed in.
		inst = Flight.JiBX_binding_FlightPriceRQ_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "Flight");
		
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ctx)
    throws JiBXException {
		MarshallingContext mctx = (MarshallingContext)ctx;
		
		// Scopes the binding's namespace declarations to this element; the matching popNamespaces
		// at the end restores the earlier scope.
		mctx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRQ." +
			"JiBX_binding_FlightPriceRQFactory");
		Flight inst = (Flight)obj;
		// start of object tag
		mctx.startTagAttributes(0, "Flight");

		// marshal attributes
		Flight.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(inst, mctx);
		mctx.closeStartContent();
		Flight.JiBX_binding_FlightPriceRQ_marshal_1_0(inst, mctx);
		mctx.endTag(0, "Flight");
		mctx.popNamespaces();
	}
}
