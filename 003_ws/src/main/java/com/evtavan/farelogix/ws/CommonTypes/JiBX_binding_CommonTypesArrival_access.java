/*
 * Reads and writes an Arrival element with no namespace, with Arrival's static binding methods
 * handling the content between the tags. A caller can check isPresent before unmarshal, and
 * isExtension accepts only the exact Arrival mapping name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the Arrival element.
 */
 public class JiBX_binding_CommonTypesArrival_access implements IUnmarshaller,IMarshaller
{

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Arrival");
	}

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
         throws JiBXException {
		// A null argument gets a fresh Arrival from newinstance, while a supplied Arrival is
		// filled in place and returned.
		if (obj == null) {
			obj = Arrival.JiBX_binding_CommonTypes_newinstance_1_0(
					(Arrival) obj, (UnmarshallingContext) ctx);
		}
		((UnmarshallingContext) ctx).parsePastStartTag(null, "Arrival");
		obj = Arrival.JiBX_binding_CommonTypes_unmarshal_1_0(
				(Arrival) obj, (UnmarshallingContext) ctx);
		((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "Arrival");
		return obj;
	}

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
    	ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	   ((MarshallingContext) ctx).startTag(0, "Arrival");
	   Arrival.JiBX_binding_CommonTypes_marshal_1_0((Arrival) obj, (MarshallingContext) ctx);
	   ((MarshallingContext) ctx).endTag(0, "Arrival");
	   ctx.popNamespaces();
	}

    /**
     * An exact, case-sensitive comparison: only the full Arrival class name returns true.
     */
    public final boolean isExtension(String mapname) {
	    return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.Arrival");
    }

 }
