package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Converts ORASender objects to and from an ORA_Sender element through the JiBX runtime. Reading
 * handles the start tag's attributes, then the child content, then the end tag, each part
 * delegated to static _6_0 helpers on ORASender. Writing follows the same order and restores the
 * namespace set pushed at its start.
 */
public class JiBX_farelogix_ndcORASender_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcORASender_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		// Returns true only for the exact fully qualified name of ORASender; a null argument
		// throws NullPointerException.
		if (!mapped.equals("com.evtavan.farelogix.ndc.ORASender")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// True only when the parser is at a start tag with local name ORA_Sender; the namespace
		// argument is null.
		return ctx.isAt(null, "ORA_Sender");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		ORASender inst = (ORASender) obj;
		// A passed-in instance is reused as is; otherwise the static method provides one.
		if (inst == null) inst = ORASender.JiBX_farelogix_ndc_newinstance_6_0(inst, ctx);
		
		ctx.parseToStartTag(null, "ORA_Sender");
		// Reads attributes while still on the start tag, since parsePastStartTag moves past it
		// into the content.
		inst = ORASender.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, ctx);
		
		ctx.parsePastStartTag(null, "ORA_Sender");
		inst = ORASender.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
		
		ctx.parsePastCurrentEndTag(null, "ORA_Sender");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		ORASender inst = (ORASender) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "ORA_Sender", new int[] {3}, new String[] { "ns1" });
		ORASender.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
		// Closing the start tag here fixes its attribute set, and only child content follows.
		ctx.closeStartContent();
		ORASender.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
		ctx.endTag(0, "ORA_Sender");
		// The pop matches the push at the top of the method, so the caller's namespace set is back
		// in place.
		ictx.popNamespaces();
	}
	
}
