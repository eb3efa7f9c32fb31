/*
 * Reads and writes BaggageDisclosureMetadata objects as a BaggageDisclosureMetadata element that
 * has attributes as well as child content. Both directions work in two stages: attributes while
 * the start tag is current or open, then the body through the class's content method. The
 * namespace table is pushed only for the span of marshal.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBaggageDisclosureMetadata_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null,"BaggageDisclosureMetadata");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			// Without a supplied object, the class's static factory method builds one, so
			// unmarshal can either fill a caller's instance or create its own.
			obj = BaggageDisclosureMetadata.JiBX_farelogix_ndc_newinstance_2_0(null,ctx);
		}
		final BaggageDisclosureMetadata in_obj_ = (BaggageDisclosureMetadata)obj;
		ctx.parseToStartTag(null,"BaggageDisclosureMetadata");
		// The object returned by the attribute step, not in_obj_, is passed on to the content
		// step, so both stages work on whatever instance the attribute reader hands back.
		final BaggageDisclosureMetadata attr_obj_ = BaggageDisclosureMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(in_obj_,ctx);
		ctx.parsePastStartTag(null,"BaggageDisclosureMetadata");
		obj = BaggageDisclosureMetadata.JiBX_farelogix_ndc_unmarshal_2_0(attr_obj_,ctx);
		ctx.parsePastCurrentEndTag(null,"BaggageDisclosureMetadata");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final BaggageDisclosureMetadata in_obj_ = (BaggageDisclosureMetadata)obj;
		ctx.startTagNamespaces(0,"BaggageDisclosureMetadata",new int[]{3},new String[]{"ns1"});
		BaggageDisclosureMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(in_obj_,ctx);
		// Closing the start tag here ends attribute output; anything the content method writes
		// becomes child content of the element.
		ctx.closeStartContent();
		BaggageDisclosureMetadata.JiBX_farelogix_ndc_marshal_2_0(in_obj_,ctx);
		ctx.endTag(0,"BaggageDisclosureMetadata");
		ctx.popNamespaces();
	}
	public final boolean isExtension(final String uri) {
		if (!uri.equals("com.evtavan.farelogix.ndc.BaggageDisclosureMetadata")) return false;
		return true;
	}
}
