/*
 * Reads and writes an AirlineCode element with no namespace. It wraps AirlineCode's static binding
 * methods between the element's start and end tags. isPresent lets a caller test for the element
 * before unmarshal consumes it, and isExtension matches only the exact AirlineCode mapping name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the AirlineCode element.
 */
 public class JiBX_binding_CommonTypesAirlineCode_access implements IUnmarshaller,IMarshaller
{

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "AirlineCode");
	}

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
         throws JiBXException {
		// A caller may pass an existing object to fill, and only null causes creation. A non-null
		// object of another type fails at the cast.
		if (obj == null) {
			obj = AirlineCode.JiBX_binding_CommonTypes_newinstance_1_0(
					(AirlineCode) obj, (UnmarshallingContext) ctx);
		}
		((UnmarshallingContext) ctx).parsePastStartTag(null, "AirlineCode");
		obj = AirlineCode.JiBX_binding_CommonTypes_unmarshal_1_0(
				(AirlineCode) obj, (UnmarshallingContext) ctx);
		((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "AirlineCode");
		return obj;
	}

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
    	// The pushed namespace scope is popped only after the end tag, so the start tag, content
    	// and end tag are all written inside it, in that order.
    	ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	   ((MarshallingContext) ctx).startTag(0, "AirlineCode");
	   AirlineCode.JiBX_binding_CommonTypes_marshal_1_0((AirlineCode) obj, (MarshallingContext) ctx);
	   ((MarshallingContext) ctx).endTag(0, "AirlineCode");
	   ctx.popNamespaces();
	}

    public final boolean isExtension(String mapname) {
	    return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.AirlineCode");
    }

 }
