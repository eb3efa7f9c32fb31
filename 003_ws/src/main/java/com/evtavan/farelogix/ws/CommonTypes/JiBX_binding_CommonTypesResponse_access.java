/*
 * Maps the no-namespace XML element Response, which has attributes and content, to a Response
 * object. Unmarshal reads the attributes at the start tag, then the body, then the end tag,
 * feeding each step's returned object into the next. Marshal opens the start tag, writes the
 * attributes, closes the tag, then writes the body and the end tag.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesResponse_access implements
IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "Response");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		if (obj == null) {
			obj = Response.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		Response obj_in = (Response) obj;
		a_ctx.parseToStartTag(null, "Response");
		// The attribute pass's result, not obj_in, goes to the body pass, and the body pass's
		// result is what unmarshal returns.
		Response obj_chk = Response
			.JiBX_binding_CommonTypes_unmarshalAttr_1_0(obj_in, a_ctx);
		a_ctx.parsePastStartTag(null, "Response");
		Response obj_out = Response
			.JiBX_binding_CommonTypes_unmarshal_1_0(obj_chk, a_ctx);
		a_ctx.parsePastCurrentEndTag(null, "Response");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		Response objv = (Response) obj;
		// Leaves the start tag open so the attribute writer can append attributes before
		// closeStartContent ends it.
		ctx.startTagAttributes(0, "Response");
		Response.JiBX_binding_CommonTypes_marshalAttr_1_0(objv, ctx);
		ctx.closeStartContent();
		Response.JiBX_binding_CommonTypes_marshal_1_0(objv, ctx);
		ctx.endTag(0, "Response");
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		return !mapName
			.equals("com.evtavan.farelogix.ws.CommonTypes.Response")
			? false
			: true;
	}
	
}
