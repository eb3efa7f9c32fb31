/*
 * Reads and writes SegmentReferences objects as SegmentReferences XML elements that carry both
 * attributes and content. Each direction makes two static calls on SegmentReferences, one for
 * attributes and one for content. The attribute call is made while the start tag is still open.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSegmentReferences_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSegmentReferences_access() {
		super();
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(SegmentReferences.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null, "SegmentReferences");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		SegmentReferences instance;
		if (old != null) {
			instance = (SegmentReferences) old;
		} else {
			instance = SegmentReferences.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		// Unlike parsePastStartTag, this call leaves the parser on the start tag, so the following
		// attribute read can see its attributes.
		ctx.parseToStartTag(null, "SegmentReferences");
		instance = SegmentReferences.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
		ctx.parsePastStartTag(null, "SegmentReferences");
		instance = SegmentReferences.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
		ctx.parsePastCurrentEndTag(null, "SegmentReferences");
		return instance;
	}
	/**
	 * The order matters: start tag with the ns1 declaration, then attributes, closeStartContent,
	 * content and end tag, then popping the namespaces pushed here. Attributes written after
	 * closeStartContent would no longer belong to the start tag.
	 */
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		SegmentReferences inst = (SegmentReferences) obj;
		ctx.startTagNamespaces(0, "SegmentReferences", new int[] { 3}, new String[] { "ns1"});
		SegmentReferences.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
		ctx.closeStartContent();
		SegmentReferences.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "SegmentReferences");
		ictx.popNamespaces();
	}
}
