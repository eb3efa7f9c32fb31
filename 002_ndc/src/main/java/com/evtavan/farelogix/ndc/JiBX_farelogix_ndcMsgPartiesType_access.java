/*
 * Converts MsgPartiesType objects to and from a Party element. Neither direction has an attribute
 * step. Reading moves straight past the start tag and passes the child content to a static helper.
 * Writing closes the start tag at once, lets the helper write the children, and then ends the
 * element inside a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMsgPartiesType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcMsgPartiesType_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		if (!mapped.equals("com.evtavan.farelogix.ndc.MsgPartiesType")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// True only when the parser is at a start tag with local name Party; the namespace
		// argument is null.
		return ctx.isAt(null, "Party");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		MsgPartiesType inst = (MsgPartiesType) obj;
		// With no object passed in, the static method provides the instance to fill.
		if (inst == null) inst = MsgPartiesType.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
		
		// Party has no attribute step, so the parser can move directly past the start tag, and any
		// attributes on it are not read here.
		ctx.parsePastStartTag(null, "Party");
		inst = MsgPartiesType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
		
		ctx.parsePastCurrentEndTag(null, "Party");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MsgPartiesType inst = (MsgPartiesType) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		// startTagNamespaces returns the context, so closeStartContent is chained and the tag is
		// closed with no attributes.
		ctx.startTagNamespaces(0, "Party", new int[] {3}, new String[] { "ns1" }).closeStartContent();
		MsgPartiesType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "Party");
		ictx.popNamespaces();
	}
	
}
