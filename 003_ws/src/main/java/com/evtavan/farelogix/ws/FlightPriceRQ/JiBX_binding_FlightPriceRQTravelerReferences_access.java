/*
 * Converts a TravelerReferences object to and from a TravelerReferences XML element with
 * attributes and child content, handing the field-level work to static methods on
 * TravelerReferences. unmarshal and marshal keep the same fixed order of tag handling: start tag,
 * attributes, content, end tag. isPresent and isExtension let the JiBX runtime decide whether this
 * handler applies, by element name and by mapping name respectively.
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

public class JiBX_binding_FlightPriceRQTravelerReferences_access implements IUnmarshaller,
		IMarshaller
{

	public final boolean isExtension(String mapname) {
		return mapname.equals("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences");
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		
		// True only when the current parse position is a TravelerReferences start tag; callers can
		// test this before calling unmarshal, which expects that tag.
		return ictx.isAt(null, "TravelerReferences");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
    throws JiBXException {
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		
		TravelerReferences inst;
		if (obj == null) {
			inst = TravelerReferences.
				JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ictx);
		} else {
			inst = (TravelerReferences)obj;
		}

		// unmarshal attributes
		ictx.parseToStartTag(null, "TravelerReferences");
		inst = TravelerReferences.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(inst, ictx);
		// unmarshal within object tag
		ictx.parsePastStartTag(null, "TravelerReferences");
		inst = TravelerReferences.JiBX_binding_FlightPriceRQ_unmarshal_1_0(inst, ictx);
		// Consumes the end tag of the element entered above, leaving the parser just after
		// TravelerReferences and ready for the next sibling or the parent's end tag.
		ictx.parsePastCurrentEndTag(null, "TravelerReferences");
		
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ctx)
    throws JiBXException {
		MarshallingContext mctx = (MarshallingContext)ctx;
		
		mctx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRQ." +
			"JiBX_binding_FlightPriceRQFactory");
		TravelerReferences inst = (TravelerReferences)obj;
		// start of object tag
		mctx.startTagAttributes(0, "TravelerReferences");

		// marshal attributes
		TravelerReferences.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(inst, mctx);
		mctx.closeStartContent();
		TravelerReferences.JiBX_binding_FlightPriceRQ_marshal_1_0(inst, mctx);
		mctx.endTag(0, "TravelerReferences");
		mctx.popNamespaces();
	}
}
