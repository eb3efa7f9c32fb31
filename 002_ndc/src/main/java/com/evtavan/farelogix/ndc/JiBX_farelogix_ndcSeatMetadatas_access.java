/*
 * Maps a SeatMetadatas object to and from a SeatMetadatas XML element for the JiBX runtime. This
 * class handles the enclosing tags and the namespace scope. Static methods on SeatMetadatas create
 * the object and read or write its content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSeatMetadatas_access implements IUnmarshaller, IMarshaller {


	public JiBX_farelogix_ndcSeatMetadatas_access() {
		super();
	}

	/**
	 * Matches only the exact class name of SeatMetadatas. A null name throws NullPointerException.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals(SeatMetadatas.class.getName());
	}
	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null, "SeatMetadatas");
	}
	public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		SeatMetadatas instance;
		// Reuses the caller's object when one is given, so the content is read into that object
		// rather than a new one.
		if (old != null) {
			instance = (SeatMetadatas) old;
		} else {
			instance = SeatMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}
		ctx.parsePastStartTag(null, "SeatMetadatas");
		instance = SeatMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
		ctx.parsePastCurrentEndTag(null, "SeatMetadatas");
		return instance;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		MarshallingContext ctx = (MarshallingContext) ictx;
		SeatMetadatas inst = (SeatMetadatas) obj;
		// The start tag also declares the ns1 prefix. It is closed at once because this element is
		// written with no attributes.
		ctx.startTagNamespaces(0, "SeatMetadatas", new int[] { 3}, new String[] { "ns1"}).closeStartContent();
		SeatMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "SeatMetadatas");
		ictx.popNamespaces();
	}
}
