/*
 * Moves ReferenceDefinitions objects to and from the no-namespace XML element of the same name.
 * isPresent checks the current element. Unmarshal consumes the element around
 * ReferenceDefinitions' own body reader, and marshal writes the element around its body writer.
 * isExtension matches only that class's full name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesReferenceDefinitions_access implements
IUnmarshaller, IMarshaller {
	
	public final boolean isPresent(IUnmarshallingContext ctx)
				throws JiBXException {
		return ctx.isAt(null, "ReferenceDefinitions");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
				throws JiBXException {
		// Reuses the given object when there is one, so the body reader fills in an existing
		// ReferenceDefinitions; only null triggers creation through the static factory.
		if (obj == null) {
			obj = ReferenceDefinitions.JiBX_binding_CommonTypes_newinstance_1_0(null,
					(UnmarshallingContext) ctx);
		}
		UnmarshallingContext a_ctx = (UnmarshallingContext) ctx;
		ReferenceDefinitions obj_in = (ReferenceDefinitions) obj;
		a_ctx.parsePastStartTag(null, "ReferenceDefinitions");
		ReferenceDefinitions obj_out = ReferenceDefinitions
			.JiBX_binding_CommonTypes_unmarshal_1_0(obj_in, a_ctx);
		a_ctx.parsePastCurrentEndTag(null, "ReferenceDefinitions");
		return obj_out;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx)
				throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		ReferenceDefinitions objv = (ReferenceDefinitions) obj;
		ctx.startTag(0, "ReferenceDefinitions");
		ReferenceDefinitions.JiBX_binding_CommonTypes_marshal_1_0(objv, ctx);
		// Closes the element before popNamespaces, so the end tag is written under the same
		// namespace set as the start tag.
		ctx.endTag(0, "ReferenceDefinitions");
		ictx.popNamespaces();
	}
	
	public final boolean isExtension(String mapName) {
		return !mapName
			.equals("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions")
			? false
			: true;
	}
	
}
