/*
 * Lets the JiBX runtime read and write SeatReference objects as SeatReference elements. Unmarshal
 * and marshal mirror each other, wrapping the static content methods of SeatReference between the
 * element's start and end tags.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeatReference_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSeatReference_access() {
		super();
	}

	/**
	 * Returns true only for the exact name of SeatReference; subclass names do not match.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals(SeatReference.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null, "SeatReference");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		SeatReference instance;
		if (old != null) {
			instance = (SeatReference) old;
		} else {
			// When no object is supplied, SeatReference's own factory method makes one, with null
			// passed as its first argument.
			instance = SeatReference.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		ctx.parsePastStartTag(null, "SeatReference");
		instance = SeatReference.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
		ctx.parsePastCurrentEndTag(null, "SeatReference");
		return instance;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		SeatReference inst = (SeatReference) obj;
		// Emits the start tag with an ns1 declaration and closes it straight away, since no
		// attributes are written for this element; the content then follows.
		ctx.startTagNamespaces(0, "SeatReference", new int[] { 3}, new String[] { "ns1"}).closeStartContent();
		SeatReference.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "SeatReference");
		ictx.popNamespaces();
	}
}
