/*
 * Reads a Document element into a MsgDocumentType and writes one back through the JiBX runtime.
 * Both directions handle attributes first and child content second. Each part is delegated to a
 * static helper on MsgDocumentType, so this class only places the parser or writer at the right
 * tag boundaries.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMsgDocumentType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcMsgDocumentType_access () {
		super();
	}
	
	
	public final boolean isExtension(String mapped) {
		// Only the exact string for MsgDocumentType matches, and calling this with null throws
		// NullPointerException.
		if (!mapped.equals("com.evtavan.farelogix.ndc.MsgDocumentType")) return false;
		return true;
	}
	
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// The namespace argument is null, so only the local name Document is given to the start
		// tag check.
		return ctx.isAt(null, "Document");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		MsgDocumentType inst = (MsgDocumentType) obj;
		// A supplied object is reused and filled in place; a null one is replaced by what the
		// static method returns.
		if (inst == null) inst = MsgDocumentType.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
		
		ctx.parseToStartTag(null, "Document");
		// This must come before parsePastStartTag, since attribute values are only available while
		// positioned on the start tag.
		inst = MsgDocumentType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
		
		ctx.parsePastStartTag(null, "Document");
		inst = MsgDocumentType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
		
		// Consuming the end tag leaves the parser just after Document, ready for whatever element
		// follows.
		ctx.parsePastCurrentEndTag(null, "Document");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MsgDocumentType inst = (MsgDocumentType) obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "Document", new int[] {3}, new String[] { "ns1" });
		// The helper adds attributes to the still-open start tag; closeStartContent on the next
		// line ends that window.
		MsgDocumentType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		MsgDocumentType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "Document");
		ictx.popNamespaces();
	}
	
}
