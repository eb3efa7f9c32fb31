/*
 * Converts the LanguageMetadatas XML element to and from a LanguageMetadatas object through JiBX.
 * The element carries no attributes here, so unmarshal moves straight past the start tag and reads
 * only content. marshal closes the start tag right after declaring the ns1 prefix. Content reading
 * and writing are delegated to the LanguageMetadatas class's own static methods.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLanguageMetadatas_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "LanguageMetadatas");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		LanguageMetadatas obj = (LanguageMetadatas) value;
		if (obj == null) {
			obj = LanguageMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}

		// No parseToStartTag step is needed because no attributes are read from this element.
		ctx.parsePastStartTag(null, "LanguageMetadatas");

		obj = LanguageMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.parsePastCurrentEndTag(null, "LanguageMetadatas");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		LanguageMetadatas obj = (LanguageMetadatas) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "LanguageMetadatas",
				new int[] { 3 }, new String[] { "ns1" });
		// The start tag is closed for content rather than as an empty element, so the end tag
		// written below is required.
		ctx.closeStartContent();

		LanguageMetadatas.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

		ctx.endTag(0, "LanguageMetadatas");

		mctx.popNamespaces();
	}

	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.LanguageMetadatas")) {
			return true;
		} else {
			return false;
		}
	}
}
