/*
 * Converts BaggageQueryMetadataType objects to and from an element named BaggageQueryMetadata,
 * which has both attributes and child content. unmarshal fills a supplied object, or a new one
 * when given null, first reading the attributes from the start tag and then the body. marshal
 * writes in the same order and ends by popping the namespace table it pushed.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBaggageQueryMetadataType_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null,"BaggageQueryMetadata");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = BaggageQueryMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null,ctx);
		}
		final BaggageQueryMetadataType in_obj_ = (BaggageQueryMetadataType)obj;
		// Reading attributes needs the start tag to be current, so this positions the parser on it
		// without stepping into the content.
		ctx.parseToStartTag(null,"BaggageQueryMetadata");
		final BaggageQueryMetadataType attr_obj_ = BaggageQueryMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(in_obj_,ctx);
		ctx.parsePastStartTag(null,"BaggageQueryMetadata");
		obj = BaggageQueryMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(attr_obj_,ctx);
		// A missing or mismatched end tag after the content ends the call with a JiBXException.
		ctx.parsePastCurrentEndTag(null,"BaggageQueryMetadata");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final BaggageQueryMetadataType in_obj_ = (BaggageQueryMetadataType)obj;
		ctx.startTagNamespaces(0,"BaggageQueryMetadata",new int[]{3},new String[]{"ns1"});
		BaggageQueryMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(in_obj_,ctx);
		ctx.closeStartContent();
		BaggageQueryMetadataType.JiBX_farelogix_ndc_marshal_2_0(in_obj_,ctx);
		ctx.endTag(0,"BaggageQueryMetadata");
		ctx.popNamespaces();
	}
	public final boolean isExtension(final String uri) {
		// The accepted string is the class name BaggageQueryMetadataType, not the element name
		// BaggageQueryMetadata.
		if (!uri.equals("com.evtavan.farelogix.ndc.BaggageQueryMetadataType")) return false;
		return true;
	}
}
