/*
 * Reads and writes a ClassOfService element with no namespace. It brackets ClassOfService's static
 * binding methods with the element's start and end tags. isPresent tests for the element without
 * consuming it, and isExtension matches one mapping name only.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the ClassOfService element.
 */
 public class JiBX_binding_CommonTypesClassOfService_access implements IUnmarshaller,IMarshaller
{

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "ClassOfService");
	}

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
         throws JiBXException {
		// Creation happens only when no object is supplied, so a caller can reuse an existing
		// ClassOfService; a non-null object of another type fails at the cast.
		if (obj == null) {
			obj = ClassOfService.JiBX_binding_CommonTypes_newinstance_1_0(
					(ClassOfService) obj, (UnmarshallingContext) ctx);
		}
		((UnmarshallingContext) ctx).parsePastStartTag(null, "ClassOfService");
		obj = ClassOfService.JiBX_binding_CommonTypes_unmarshal_1_0(
				(ClassOfService) obj, (UnmarshallingContext) ctx);
		((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "ClassOfService");
		return obj;
	}

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
    	ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	   ((MarshallingContext) ctx).startTag(0, "ClassOfService");
	   ClassOfService.JiBX_binding_CommonTypes_marshal_1_0((ClassOfService) obj, (MarshallingContext) ctx);
	   ((MarshallingContext) ctx).endTag(0, "ClassOfService");
	   // Restores the namespace scope pushed at the start of marshal, after the end tag has been
	   // written.
	   ctx.popNamespaces();
	}

    public final boolean isExtension(String mapname) {
	    return mapname.equals("com.evtavan.farelogix.ws.CommonTypes.ClassOfService");
    }

 }
