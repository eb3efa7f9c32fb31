/*
 * Serializes ReferenceData objects as the no-namespace XML element ReferenceData and builds them
 * back from it. The three-step read (past start tag, body, past end tag) and the matching
 * three-step write keep ReferenceData's static routines limited to the element's inner content.
 * The marshal side wraps that work in a namespace push and pop.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesReferenceData_access implements
IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "ReferenceData");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		if (obj == null) {
			obj = ReferenceData.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		ReferenceData obj_in = (ReferenceData) obj;
		// Fails with JiBXException if the parser is not at a ReferenceData start tag; isPresent
		// makes the same test without consuming anything.
		a_ctx.parsePastStartTag(null, "ReferenceData");
		ReferenceData obj_out = ReferenceData
			.JiBX_binding_CommonTypes_unmarshal_1_0(obj_in, a_ctx);
		a_ctx.parsePastCurrentEndTag(null, "ReferenceData");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		ReferenceData objv = (ReferenceData) obj;
		ctx.startTag(0, "ReferenceData");
		ReferenceData.JiBX_binding_CommonTypes_marshal_1_0(objv, ctx);
		ctx.endTag(0, "ReferenceData");
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		return !mapName
			.equals("com.evtavan.farelogix.ws.CommonTypes.ReferenceData")
			? false
			: true;
	}
	
}
