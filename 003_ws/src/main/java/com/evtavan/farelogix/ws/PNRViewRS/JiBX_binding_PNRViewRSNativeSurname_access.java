/*
 * Reads and writes NativeSurname objects as NativeSurname elements with attributes, passing the
 * field work to static methods on NativeSurname. Both directions follow one fixed order: start
 * tag, attributes, content, end tag. marshal wraps the whole element in a namespace push and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSNativeSurname_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "NativeSurname");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if(obj==null) {
			obj = NativeSurname.JiBX_binding_PNRViewRS_newinstance_1_0((NativeSurname) obj, ctx);
		}
		NativeSurname inst = (NativeSurname)obj;
		// Parsing stops on the start tag first because attributes are only available there;
		// parsePastStartTag then moves into the element body.
		ctx.parseToStartTag(null, "NativeSurname");
		inst = NativeSurname.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, ctx);
		ctx.parsePastStartTag(null, "NativeSurname");
		inst = NativeSurname.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "NativeSurname");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		NativeSurname inst = (NativeSurname)obj;
		ctx.startTagAttributes(0x0, "NativeSurname");
		NativeSurname.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		NativeSurname.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "NativeSurname");
		// Restores the namespace table pushed at the start, so the caller's context is as it was
		// once the element is written.
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.NativeSurname")) return false;
		return true;
	}
}
