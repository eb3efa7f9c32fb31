package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Converts ORARecipient objects to and from an ORA_Recipient element. Reading positions the parser
 * on the start tag for the attributes, then moves inside for the child content, and then past the
 * end tag. Writing mirrors this: it opens the tag, adds attributes, closes the start tag, writes
 * the children and ends the element. Each part of the work is done by static _6_0 helpers on
 * ORARecipient between a namespace push and pop.
 */
public class JiBX_farelogix_ndcORARecipient_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcORARecipient_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		// The exact class name string is the only match; a null argument throws
		// NullPointerException.
		if (!mapped.equals("com.evtavan.farelogix.ndc.ORARecipient")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// The namespace argument is null, so only the local name ORA_Recipient is tested.
		return ctx.isAt(null, "ORA_Recipient");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		ORARecipient inst = (ORARecipient) obj;
		// Without a caller-supplied object, the static method returns the instance that the
		// helpers fill.
		if (inst == null) inst = ORARecipient.JiBX_farelogix_ndc_newinstance_6_0(inst, ctx);
		
		ctx.parseToStartTag(null, "ORA_Recipient");
		// Attributes are available only while positioned at the start tag, so this must come
		// before parsePastStartTag.
		inst = ORARecipient.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, ctx);
		
		ctx.parsePastStartTag(null, "ORA_Recipient");
		inst = ORARecipient.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
		
		ctx.parsePastCurrentEndTag(null, "ORA_Recipient");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		ORARecipient inst = (ORARecipient) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "ORA_Recipient", new int[] {3}, new String[] { "ns1" });
		// Attributes must be written before closeStartContent, because after it no attribute can
		// be added to ORA_Recipient.
		ORARecipient.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
		ctx.closeStartContent();
		ORARecipient.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
		ctx.endTag(0, "ORA_Recipient");
		ictx.popNamespaces();
	}
	
}
