/*
 * Maps BaggageDisclosureMetadatas objects to and from a BaggageDisclosureMetadatas element that
 * has no attributes. Reading skips past the start tag, lets the class's static method read the
 * children, then requires the closing tag. Writing opens and immediately closes the start tag,
 * writes the body and ends the element inside a pushed namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBaggageDisclosureMetadatas_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null,"BaggageDisclosureMetadatas");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = BaggageDisclosureMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}
		final BaggageDisclosureMetadatas in_obj_ = (BaggageDisclosureMetadatas)obj;
		// With no attributes to read, the parser moves straight past the start tag; a different
		// element name at this point raises a JiBXException.
		ctx.parsePastStartTag(null,"BaggageDisclosureMetadatas");
		obj = BaggageDisclosureMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(in_obj_,ctx);
		ctx.parsePastCurrentEndTag(null,"BaggageDisclosureMetadatas");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final BaggageDisclosureMetadatas in_obj_ = (BaggageDisclosureMetadatas)obj;
		// The start tag is closed in the same chained call because no attributes follow.
		ctx.startTagNamespaces(0,"BaggageDisclosureMetadatas",new int[]{3},new String[]{"ns1"}).closeStartContent();
		BaggageDisclosureMetadatas.JiBX_farelogix_ndc_marshal_1_0(in_obj_,ctx);
		ctx.endTag(0,"BaggageDisclosureMetadatas");
		ctx.popNamespaces();
	}
	public final boolean isExtension(final String uri) {
		// A null uri throws NullPointerException; any other string matches only if it is the exact
		// class name.
		if (!uri.equals("com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas")) return false;
		return true;
	}
}
