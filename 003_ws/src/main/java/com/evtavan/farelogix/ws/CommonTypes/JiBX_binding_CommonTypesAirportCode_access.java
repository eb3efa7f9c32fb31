/*
 * Reads and writes an AirportCode element with no namespace. It consumes the start tag, delegates
 * the content to AirportCode's static binding methods, then consumes the end tag. Writing mirrors
 * this inside a pushed namespace scope. isPresent checks for the element without consuming it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the AirportCode element.
 */
 public class JiBX_binding_CommonTypesAirportCode_access implements IUnmarshaller,IMarshaller
{

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "AirportCode");
	}

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
         throws JiBXException {
		if (obj == null) {
			obj = AirportCode.JiBX_binding_CommonTypes_newinstance_1_0(
					(AirportCode) obj, (UnmarshallingContext) ctx);
		}
		((UnmarshallingContext) ctx).parsePastStartTag(null, "AirportCode");
		// Content is parsed after the start tag is consumed and before the end tag, so the parser
		// ends just past this element.
		obj = AirportCode.JiBX_binding_CommonTypes_unmarshal_1_0(
				(AirportCode) obj, (UnmarshallingContext) ctx);
		((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "AirportCode");
		return obj;
	}

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
    	ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	   ((MarshallingContext) ctx).startTag(0, "AirportCode");
	   AirportCode.JiBX_binding_CommonTypes_marshal_1_0((AirportCode) obj, (MarshallingContext) ctx);
	   ((MarshallingContext) ctx).endTag(0, "AirportCode");
	   ctx.popNamespaces();
	}

    /**
     * Returns true only for the exact AirportCode mapping name; any other string, including one
     * that differs only in case, gives false.
     */
    public final boolean isExtension(String mapname) {
	    return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.AirportCode");
    }

 }
