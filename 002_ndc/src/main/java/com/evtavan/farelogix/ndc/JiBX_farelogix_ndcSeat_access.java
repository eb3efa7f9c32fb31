/*
 * Marshals Seat objects to Seat XML elements and unmarshals them back using the JiBX runtime. The
 * element's tags and namespace scope are handled here, and everything inside them is handled by
 * static methods on Seat.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeat_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSeat_access() {
		super();
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(Seat.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null, "Seat");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		Seat instance;
		// A non-null old object is filled in, instead of creating a new Seat.
		if (old != null) {
			instance = (Seat) old;
		} else {
			instance = Seat.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		ctx.parsePastStartTag(null, "Seat");
		// The content method returns the instance to use, and that instance becomes the result.
		instance = Seat.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
		ctx.parsePastCurrentEndTag(null, "Seat");
		return instance;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// The factory namespaces are pushed before the start tag and popped after the end tag,
		// which keeps the ns1 mapping scoped to this element.
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		Seat inst = (Seat) obj;
		ctx.startTagNamespaces(0, "Seat", new int[] { 3}, new String[] { "ns1"}).closeStartContent();
		Seat.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "Seat");
		ictx.popNamespaces();
	}
}
