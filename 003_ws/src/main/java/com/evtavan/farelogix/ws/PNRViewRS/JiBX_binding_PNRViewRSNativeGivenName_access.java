/*
 * Binds NativeGivenName objects to a NativeGivenName element that has both attributes and content,
 * using static methods on NativeGivenName for construction, attributes and body. Reading stops at
 * the start tag for attributes, then consumes the content and the end tag. Writing keeps the start
 * tag open for attributes before closing it and emitting the content, all between a namespace push
 * and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSNativeGivenName_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "NativeGivenName");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// Only a null obj triggers creation; a caller-supplied object is reused and must be a
		// NativeGivenName.
		if(obj==null) {
			obj = NativeGivenName.JiBX_binding_PNRViewRS_newinstance_1_0((NativeGivenName) obj, ctx);
		}
		NativeGivenName inst = (NativeGivenName)obj;
		ctx.parseToStartTag(null, "NativeGivenName");
		inst = NativeGivenName.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, ctx);
		ctx.parsePastStartTag(null, "NativeGivenName");
		inst = NativeGivenName.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "NativeGivenName");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		NativeGivenName inst = (NativeGivenName)obj;
		ctx.startTagAttributes(0x0, "NativeGivenName");
		NativeGivenName.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, ctx);
		// All attributes must be written before this call, since it closes the start tag.
		ctx.closeStartContent();
		NativeGivenName.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "NativeGivenName");
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName")) return false;
		return true;
	}
}
