/*
 * Converts between Information objects and an Information element with no attributes, leaving
 * instance creation and content handling to static methods on Information. unmarshal consumes the
 * start tag, body and end tag in order. marshal writes them inside a pushed namespace table that
 * it pops on the way out.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSInformation_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "Information");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if(obj==null) {
			obj = Information.JiBX_binding_PNRViewRS_newinstance_1_0((Information) obj, ctx);
		}
		Information inst = (Information)obj;
		ctx.parsePastStartTag(null, "Information");
		inst = Information.JiBX_binding_PNRViewRS_unmarshal_1_0(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "Information");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
		Information inst = (Information)obj;
		// startTag writes a complete start tag at once because no attributes follow; the
		// Information method then writes the content.
		ctx.startTag(0x0, "Information");
		Information.JiBX_binding_PNRViewRS_marshal_1_0(inst, ctx);
		ctx.endTag(0x0, "Information");
		ctx.popNamespaces();
	}

	public final boolean isExtension(String name) {
		// Recognizes only the exact Information class name.
		if(!name.equals("com.evtavan.farelogix.ws.PNRViewRS.Information")) return false;
		return true;
	}
}
