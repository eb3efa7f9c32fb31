/*
 * Reads and writes Penalties objects as a Penalties element with attributes and content, and
 * delegates the per-field work to static methods on Penalties. Reading follows start tag,
 * attributes, body, end tag. Writing emits the same order inside a namespace push and pop, which
 * leaves the caller's namespace state as it found it.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSPenalties_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Penalties");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if(obj==null) {
			obj = Penalties.JiBX_binding_PNRViewRS_newinstance_1_0((Penalties) obj, ctx);
		}
		Penalties inst = (Penalties)obj;
		// The parser halts at the start tag so unmarshalAttr can read the attributes before
		// parsePastStartTag moves into the body.
		ctx.parseToStartTag(null, "Penalties");
		inst = Penalties.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(inst, ctx);
		ctx.parsePastStartTag(null, "Penalties");
		inst = Penalties.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "Penalties");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		Penalties inst = (Penalties)obj;
		ctx.startTagAttributes(0x0, "Penalties");
		Penalties.JiBX_binding_PNRViewRS_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		Penalties.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "Penalties");
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		// A null name throws NullPointerException; any name other than the Penalties class name
		// returns false.
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.Penalties")) return false;
		return true;
	}
}
