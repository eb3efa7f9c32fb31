/*
 * Binds the no-namespace XML element POIDistance, which carries both attributes and child content,
 * to a POIDistance object. Reading takes two passes over the same element: the attributes while
 * the parser is still on the start tag, then the body after it. Writing follows the same order:
 * attributes, content, then the end tag.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesPOIDistance_access implements
IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "POIDistance");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		if (obj == null) {
			obj = POIDistance.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		POIDistance obj_in = (POIDistance) obj;
		// Stops on the start tag without consuming it, so the attributes are read while positioned
		// there, before parsePastStartTag moves on to the body.
		a_ctx.parseToStartTag(null, "POIDistance");
		POIDistance obj_chk = POIDistance
			.JiBX_binding_CommonTypes_unmarshalAttr_1_0(obj_in, a_ctx);
		a_ctx.parsePastStartTag(null, "POIDistance");
		POIDistance obj_out = POIDistance
			.JiBX_binding_CommonTypes_unmarshal_1_0(obj_chk, a_ctx);
		a_ctx.parsePastCurrentEndTag(null, "POIDistance");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		POIDistance objv = (POIDistance) obj;
		ctx.startTagAttributes(0, "POIDistance");
		POIDistance.JiBX_binding_CommonTypes_marshalAttr_1_0(objv, ctx);
		// Ends the start tag so child content can follow; every attribute must be written before
		// this call.
		ctx.closeStartContent();
		POIDistance.JiBX_binding_CommonTypes_marshal_1_0(objv, ctx);
		ctx.endTag(0, "POIDistance");
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		return !mapName
			.equals("com.evtavan.farelogix.ws.CommonTypes.POIDistance")
			? false
			: true;
	}
	
}
