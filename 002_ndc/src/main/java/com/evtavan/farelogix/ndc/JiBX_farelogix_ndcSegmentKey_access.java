/*
 * Turns SegmentKey objects into SegmentKey XML elements and back through the JiBX runtime. Static
 * SegmentKey methods handle object creation and content, while this class supplies the surrounding
 * tags and namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSegmentKey_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSegmentKey_access() {
		super();
	}

	public final boolean isExtension(String mapped) {
		// Returns true only for SegmentKey's exact class name; a null argument throws
		// NullPointerException.
		return mapped.equals(SegmentKey.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null, "SegmentKey");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		SegmentKey instance;
		if (old != null) {
			instance = (SegmentKey) old;
		} else {
			instance = SegmentKey.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		ctx.parsePastStartTag(null, "SegmentKey");
		instance = SegmentKey.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
		// Reading requires the SegmentKey end tag to come right after the content that the static
		// method consumed.
		ctx.parsePastCurrentEndTag(null, "SegmentKey");
		return instance;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// The push here and the pop at the end bracket the element, so the ns1 declaration stays
		// local to it.
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		SegmentKey inst = (SegmentKey) obj;
		ctx.startTagNamespaces(0, "SegmentKey", new int[] { 3}, new String[] { "ns1"}).closeStartContent();
		SegmentKey.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "SegmentKey");
		ictx.popNamespaces();
	}
}
