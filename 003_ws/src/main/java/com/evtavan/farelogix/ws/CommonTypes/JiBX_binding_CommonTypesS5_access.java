/*
 * Reads and writes the no-namespace XML element S5 as an empty element that carries only
 * attributes. Unmarshal stops on the start tag, calls the static unmarshalAttr routine on S5, then
 * steps over the start and end tags. Marshal opens the tag, calls the static marshalAttr routine
 * and closes the element as empty.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesS5_access implements IUnmarshaller,
IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "S5");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		if (obj == null) {
			obj = S5.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		S5 obj_in = (S5) obj;
		a_ctx.parseToStartTag(null, "S5");
		// The attribute routine's result is what unmarshal returns, since no body pass follows.
		S5 obj_out = S5.JiBX_binding_CommonTypes_unmarshalAttr_1_0(obj_in,
					a_ctx);
		// attributes only, no element content
		a_ctx.parsePastStartTag(null, "S5");
		a_ctx.parsePastCurrentEndTag(null, "S5");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		S5 objv = (S5) obj;
		ctx.startTagAttributes(0, "S5");
		S5.JiBX_binding_CommonTypes_marshalAttr_1_0(objv, ctx);
		// Closes the start tag as an empty element, so nothing more is written inside it and no
		// endTag call is needed.
		ctx.closeStartEmpty();
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		return !mapName.equals("com.evtavan.farelogix.ws.CommonTypes.S5") ? false
			: true;
	}
	
}
