/*
 * Converts Notices objects to and from a Notices element, handling child content only. Reading
 * goes past the start tag, lets Notices' static helper consume the content, and then steps past
 * the end tag. Writing opens the element and closes its start tag at once, then writes the
 * children through the matching helper.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcNotices_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcNotices_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		// Matches only the exact name of the Notices class, and a null argument throws
		// NullPointerException.
		if (!mapped.equals("com.evtavan.farelogix.ndc.Notices")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// The namespace argument is null, so the check uses only the local name Notices.
		return ctx.isAt(null, "Notices");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		Notices inst = (Notices) obj;
		// When no object is given, the static method supplies the instance that receives the
		// content.
		if (inst == null) inst = Notices.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
		
		ctx.parsePastStartTag(null, "Notices");
		// The helper returns the instance, and it is reassigned because the result is what this
		// method hands back.
		inst = Notices.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
		
		ctx.parsePastCurrentEndTag(null, "Notices");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		Notices inst = (Notices) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		// No attributes are written, so closeStartContent is chained right onto the tag opening.
		ctx.startTagNamespaces(0, "Notices", new int[] {3}, new String[] { "ns1" }).closeStartContent();
		Notices.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "Notices");
		ictx.popNamespaces();
	}
	
}
