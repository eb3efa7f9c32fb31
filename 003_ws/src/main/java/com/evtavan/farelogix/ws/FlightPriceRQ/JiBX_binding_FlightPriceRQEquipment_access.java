/*
 * Converts an Equipment object to and from an XML element named Equipment that holds child content
 * but no attributes, wrapping static helper methods on Equipment with the element's start and end
 * tags. The JiBX runtime can probe for the element with isPresent, read it with unmarshal and
 * write it with marshal, which pushes a namespace scope before the element and pops it after.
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

public class JiBX_binding_FlightPriceRQEquipment_access implements IUnmarshaller,
		IMarshaller
{

	/**
	 * Matches only the exact fully qualified Equipment class name; a null name throws
	 * NullPointerException.
	 */
	public final boolean isExtension(String mapname) {
		return mapname.equals("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment");
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		
		return ictx.isAt(null, "Equipment");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
    throws JiBXException {
		UnmarshallingContext ictx = (UnmarshallingContext)ctx;
		
		Equipment inst;
		if (obj == null) {
			inst = Equipment.
				JiBX_binding_FlightPriceRQ_newinstance_1_0(null, ictx);
		} else {
			inst = (Equipment)obj;
		}

		// unmarshal within object tag
		ictx.parsePastStartTag(null, "Equipment");
		inst = Equipment.JiBX_binding_FlightPriceRQ_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "Equipment");
		
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ctx)
    throws JiBXException {
		MarshallingContext mctx = (MarshallingContext)ctx;
		
		mctx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRQ." +
			"JiBX_binding_FlightPriceRQFactory");
		Equipment inst = (Equipment)obj;
		// start of object tag
		mctx.startTag(0, "Equipment");

		// The start tag was written with plain startTag rather than startTagAttributes, since this
		// element carries no attributes.
		Equipment.JiBX_binding_FlightPriceRQ_marshal_1_0(inst, mctx);
		mctx.endTag(0, "Equipment");
		mctx.popNamespaces();
	}
}
