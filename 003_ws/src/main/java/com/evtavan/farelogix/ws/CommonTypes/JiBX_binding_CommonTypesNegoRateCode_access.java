/*
 * Converts the unqualified XML element NegoRateCode to and from a NegoRateCode object. isPresent
 * tells the caller whether the parser sits on that element. Unmarshal and marshal each wrap
 * NegoRateCode's own body routines in the element's tags, so those static routines only see the
 * content between the tags.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesNegoRateCode_access implements
IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "NegoRateCode");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		if (obj == null) {
			obj = NegoRateCode.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		NegoRateCode obj_in = (NegoRateCode) obj;
		a_ctx.parsePastStartTag(null, "NegoRateCode");
		// The value returned by the content routine, not obj_in, is what this method hands back.
		NegoRateCode obj_out = NegoRateCode
			.JiBX_binding_CommonTypes_unmarshal_1_0(obj_in, a_ctx);
		a_ctx.parsePastCurrentEndTag(null, "NegoRateCode");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		// The namespace set pushed here is popped only after endTag, so the caller's namespace
		// state after this element matches its state before it.
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		NegoRateCode objv = (NegoRateCode) obj;
		ctx.startTag(0, "NegoRateCode");
		NegoRateCode.JiBX_binding_CommonTypes_marshal_1_0(objv, ctx);
		ctx.endTag(0, "NegoRateCode");
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		return !mapName
			.equals("com.evtavan.farelogix.ws.CommonTypes.NegoRateCode")
			? false
			: true;
	}
	
}
