/*
 * Converts between a SeatQualifier object and a SeatQualifier XML element through the JiBX
 * marshaller and unmarshaller interfaces. This class only opens and closes the element and its
 * namespace scope, and hands the content to static methods on SeatQualifier.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeatQualifier_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSeatQualifier_access() {
		super();
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(SeatQualifier.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Answers whether the current start tag is SeatQualifier, which lets callers test for an
		// optional element before reading it.
		return ictx.isAt(null, "SeatQualifier");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		SeatQualifier instance;
		if (old != null) {
			instance = (SeatQualifier) old;
		} else {
			instance = SeatQualifier.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		// The start tag is consumed before the content is read, and the matching end tag must
		// follow once SeatQualifier's content method returns.
		ctx.parsePastStartTag(null, "SeatQualifier");
		instance = SeatQualifier.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
		ctx.parsePastCurrentEndTag(null, "SeatQualifier");
		return instance;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// The namespace set pushed here is popped after the end tag, so it covers exactly this
		// element.
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		SeatQualifier inst = (SeatQualifier) obj;
		ctx.startTagNamespaces(0, "SeatQualifier", new int[] { 3}, new String[] { "ns1"}).closeStartContent();
		SeatQualifier.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "SeatQualifier");
		ictx.popNamespaces();
	}
}
