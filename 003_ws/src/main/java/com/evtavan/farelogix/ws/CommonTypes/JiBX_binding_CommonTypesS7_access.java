/*
 * Handles the no-namespace XML element S7, which is read and written as an empty element whose
 * data sits in attributes. Unmarshal stops at the start tag for the static unmarshalAttr routine
 * on S7, then moves past both tags. Marshal opens the tag, calls the static marshalAttr routine
 * and ends the element as empty.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesS7_access implements IUnmarshaller,
IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "S7");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		if (obj == null) {
			obj = S7.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		S7 obj_in = (S7) obj;
		// Stops on the S7 start tag without consuming it, so the call below can still read its
		// attributes.
		a_ctx.parseToStartTag(null, "S7");
		S7 obj_out = S7.JiBX_binding_CommonTypes_unmarshalAttr_1_0(obj_in,
					a_ctx);
		// attributes only, no element content
		a_ctx.parsePastStartTag(null, "S7");
		a_ctx.parsePastCurrentEndTag(null, "S7");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		S7 objv = (S7) obj;
		ctx.startTagAttributes(0, "S7");
		S7.JiBX_binding_CommonTypes_marshalAttr_1_0(objv, ctx);
		// No endTag follows, because closeStartEmpty already completes the element.
		ctx.closeStartEmpty();
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		return !mapName.equals("com.evtavan.farelogix.ws.CommonTypes.S7") ? false
			: true;
	}
	
}
