/*
 * Converts BaggageDetailMetadataType objects to and from an element named BaggageDetailMetadata,
 * which, unlike the name-only elements, carries attributes. Reading stops at the start tag so that
 * the attributes are read before the body. Writing leaves the start tag open while the attributes
 * are added, then closes it and writes the child content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBaggageDetailMetadataType_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null,"BaggageDetailMetadata");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = BaggageDetailMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null,ctx);
		}
		final BaggageDetailMetadataType in_obj_ = (BaggageDetailMetadataType)obj;
		// parseToStartTag positions the parser on the start tag without consuming it, because
		// attributes can only be read there. They must be read before parsePastStartTag moves into
		// the content.
		ctx.parseToStartTag(null,"BaggageDetailMetadata");
		final BaggageDetailMetadataType attr_obj_ = BaggageDetailMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(in_obj_,ctx);
		ctx.parsePastStartTag(null,"BaggageDetailMetadata");
		obj = BaggageDetailMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(attr_obj_,ctx);
		ctx.parsePastCurrentEndTag(null,"BaggageDetailMetadata");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final BaggageDetailMetadataType in_obj_ = (BaggageDetailMetadataType)obj;
		// The start tag is left open here because attributes can only be added until
		// closeStartContent runs, so the marshalAttr call must stay between the two.
		ctx.startTagNamespaces(0,"BaggageDetailMetadata",new int[]{3},new String[]{"ns1"});
		BaggageDetailMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(in_obj_,ctx);
		ctx.closeStartContent();
		BaggageDetailMetadataType.JiBX_farelogix_ndc_marshal_2_0(in_obj_,ctx);
		ctx.endTag(0,"BaggageDetailMetadata");
		ctx.popNamespaces();
	}
	public final boolean isExtension(final String uri) {
		// Matching uses the class name BaggageDetailMetadataType, not the element name
		// BaggageDetailMetadata used elsewhere in this class.
		if (!uri.equals("com.evtavan.farelogix.ndc.BaggageDetailMetadataType")) return false;
		return true;
	}
}
