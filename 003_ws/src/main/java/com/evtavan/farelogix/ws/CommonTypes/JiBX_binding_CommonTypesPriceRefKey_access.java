/*
 * Handles the no-namespace XML element PriceRefKey, which has no attributes of its own, for
 * PriceRefKey objects. Unmarshal fills a supplied PriceRefKey or creates one, steps over the start
 * tag, lets the class read the body and steps over the end tag. Marshal writes the start tag, the
 * body and the end tag in that order.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesPriceRefKey_access implements
IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "PriceRefKey");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		if (obj == null) {
			obj = PriceRefKey.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		PriceRefKey obj_in = (PriceRefKey) obj;
		a_ctx.parsePastStartTag(null, "PriceRefKey");
		PriceRefKey obj_out = PriceRefKey
			.JiBX_binding_CommonTypes_unmarshal_1_0(obj_in, a_ctx);
		a_ctx.parsePastCurrentEndTag(null, "PriceRefKey");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		PriceRefKey objv = (PriceRefKey) obj;
		ctx.startTag(0, "PriceRefKey");
		PriceRefKey.JiBX_binding_CommonTypes_marshal_1_0(objv, ctx);
		ctx.endTag(0, "PriceRefKey");
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		// Answers true only for the exact string com.evtavan.farelogix.ws.CommonTypes.PriceRefKey;
		// any other name gives false, and a null name throws NullPointerException from equals.
		return !mapName
			.equals("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey")
			? false
			: true;
	}
	
}
