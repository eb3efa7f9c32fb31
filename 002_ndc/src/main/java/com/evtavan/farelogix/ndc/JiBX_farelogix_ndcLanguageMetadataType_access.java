/*
 * Binds the LanguageMetadata XML element to LanguageMetadataType objects through the JiBX runtime,
 * using that type's _2_0 helper methods for creation, attributes and content. Unmarshalling stops
 * at the start tag to read attributes, steps inside to read content, then consumes the end tag.
 * Marshalling mirrors this order with the ns1 prefix declared on the start tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLanguageMetadataType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "LanguageMetadata");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		LanguageMetadataType obj = (LanguageMetadataType) value;
		if (obj == null) {
			obj = LanguageMetadataType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
		}

		// attributes are read from the start tag
		ctx.parseToStartTag(null, "LanguageMetadata");
		obj = LanguageMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ctx);
		ctx.parsePastStartTag(null, "LanguageMetadata");

		obj = LanguageMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(obj, ctx);
		// Consumes the matching end tag so the parser is left just after this element for the
		// caller's next read.
		ctx.parsePastCurrentEndTag(null, "LanguageMetadata");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		LanguageMetadataType obj = (LanguageMetadataType) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "LanguageMetadata",
				new int[] { 3 }, new String[] { "ns1" });
		LanguageMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(obj, ctx);
		ctx.closeStartContent();

		LanguageMetadataType.JiBX_farelogix_ndc_marshal_2_0(obj, ctx);

		ctx.endTag(0, "LanguageMetadata");

		mctx.popNamespaces();
	}

	/**
	 * Only the exact name com.evtavan.farelogix.ndc.LanguageMetadataType yields true; a null
	 * argument throws NullPointerException.
	 */
	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.LanguageMetadataType")) {
			return true;
		} else {
			return false;
		}
	}
}
