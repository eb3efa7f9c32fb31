/*
 * Reads and writes a FlightPriceRQ object as an XML element of the same name that carries both
 * attributes and child content. Unmarshalling works in two steps over the one start tag:
 * attributes are read while the parser rests on it, then the tag is consumed and the content is
 * read up to the matching end tag. Marshalling mirrors this by opening the start tag, writing the
 * attributes, closing the tag and then writing the content, all inside a pushed namespace scope.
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

public class JiBX_binding_FlightPriceRQFlightPriceRQ_access implements IUnmarshaller,
		IMarshaller
{

	public final boolean isExtension(String mapname) {
		return mapname.equals("com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ");
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		
		return ictx.isAt(null, "FlightPriceRQ");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
    throws JiBXException {
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		
		FlightPriceRQ inst;
		if (obj == null) {
			inst = FlightPriceRQ.
				JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ictx);
		} else {
			inst = (FlightPriceRQ)obj;
		}

		// unmarshal attributes
		ictx.parseToStartTag(null, "FlightPriceRQ");
		// Must run before parsePastStartTag, because attribute values are only available while the
		// parser is positioned on the start tag.
		inst = FlightPriceRQ.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(inst, ictx);
		// unmarshal within object tag
		ictx.parsePastStartTag(null, "FlightPriceRQ");
		inst = FlightPriceRQ.JiBX_binding_FlightPriceRQ_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "FlightPriceRQ");
		
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ctx)
    throws JiBXException {
		MarshallingContext mctx = (MarshallingContext)ctx;
		
		mctx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRQ." +
			"JiBX_binding_FlightPriceRQFactory");
		FlightPriceRQ inst = (FlightPriceRQ)obj;
		// start of object tag
		mctx.startTagAttributes(0, "FlightPriceRQ");

		// marshal attributes
		FlightPriceRQ.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(inst, mctx);
		mctx.closeStartContent();
		FlightPriceRQ.JiBX_binding_FlightPriceRQ_marshal_1_0(inst, mctx);
		mctx.endTag(0, "FlightPriceRQ");
		mctx.popNamespaces();
	}
}
