/*
 * Maps Ownership objects to and from an Ownership element with no attributes, relying on static
 * methods on Ownership for instance creation and for reading and writing its body. Parsing and
 * writing both follow start tag, body, end tag, and writing runs inside a namespace push and pop.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSOwnership_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Ownership");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// Creates an Ownership only when none is supplied; a passed-in object is filled instead
		// and must be an Ownership.
		if(obj==null) {
			obj = Ownership.JiBX_binding_PNRViewRS_newinstance_1_0((Ownership) obj, ctx);
		}
		Ownership inst = (Ownership)obj;
		ctx.parsePastStartTag(null, "Ownership");
		inst = Ownership.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "Ownership");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		Ownership inst = (Ownership)obj;
		ctx.startTag(0x0, "Ownership");
		Ownership.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "Ownership");
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		// Exact match on the Ownership class name only.
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.Ownership")) return false;
		return true;
	}
}
