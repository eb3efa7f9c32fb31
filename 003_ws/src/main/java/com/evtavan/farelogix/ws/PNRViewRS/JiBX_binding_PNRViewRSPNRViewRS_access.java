/*
 * Binds the PNRViewRS object to a PNRViewRS element with attributes and content, and delegates
 * creation, attribute and body handling to static methods on PNRViewRS. unmarshal visits the start
 * tag, attributes, body and end tag in order. marshal writes the same sequence between a namespace
 * push and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSPNRViewRS_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "PNRViewRS");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if(obj==null) {
			// The factory runs only when obj is null; obj is passed without a cast here, and the
			// result is cast to PNRViewRS below.
			obj = PNRViewRS.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
		}
		PNRViewRS inst = (PNRViewRS)obj;
		ctx.parseToStartTag(null, "PNRViewRS");
		inst = PNRViewRS.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, ctx);
		ctx.parsePastStartTag(null, "PNRViewRS");
		inst = PNRViewRS.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "PNRViewRS");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		PNRViewRS inst = (PNRViewRS)obj;
		// Keeping the start tag open lets marshalAttr write attributes, and closeStartContent must
		// follow before the body is written.
		ctx.startTagAttributes(0x0, "PNRViewRS");
		PNRViewRS.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		PNRViewRS.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "PNRViewRS");
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.PNRViewRS")) return false;
		return true;
	}
}
