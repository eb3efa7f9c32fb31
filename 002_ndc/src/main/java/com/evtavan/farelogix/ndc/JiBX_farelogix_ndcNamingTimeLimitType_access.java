/*
 * Converts NamingTimeLimitType objects to and from a NamingTimeLimit element that carries
 * attributes only. Reading fills the instance from the start tag's attributes and then steps past
 * the start and end tags with no content step. Writing emits the attributes and closes the element
 * as an empty tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcNamingTimeLimitType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcNamingTimeLimitType_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		// Returns true only for the exact class name string; a null argument throws
		// NullPointerException.
		if (!mapped.equals("com.evtavan.farelogix.ndc.NamingTimeLimitType")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "NamingTimeLimit");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		NamingTimeLimitType inst = (NamingTimeLimitType) obj;
		// A caller-supplied instance is filled as is; otherwise the type's static method provides
		// one.
		if (inst == null) inst = NamingTimeLimitType.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
		
		ctx.parseToStartTag(null, "NamingTimeLimit");
		// Everything this mapping reads comes from here, while the parser is positioned on the
		// start tag.
		inst = NamingTimeLimitType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
		
		ctx.parsePastStartTag(null, "NamingTimeLimit");
		
		// The end tag is consumed straight after the start tag, because no call reads child
		// content in between.
		ctx.parsePastCurrentEndTag(null, "NamingTimeLimit");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		NamingTimeLimitType inst = (NamingTimeLimitType) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "NamingTimeLimit", new int[] {3}, new String[] { "ns1" });
		NamingTimeLimitType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
		// closeStartEmpty writes the element as a self-closing tag, so no endTag call follows.
		ctx.closeStartEmpty();
		ictx.popNamespaces();
	}
	
}
