/*
 * Maps the LanguageCode XML element to and from a LanguageCodeType object for JiBX. isPresent lets
 * a caller test for the element before unmarshal consumes it from start tag to end tag, reading
 * attributes first and content second. marshal writes the same element in the same order under the
 * ns1 prefix.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLanguageCodeType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "LanguageCode");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		LanguageCodeType obj = (LanguageCodeType) value;
		if (obj == null) {
			obj = LanguageCodeType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}

		// attributes are read from the start tag
		ctx.parseToStartTag(null, "LanguageCode");
		// The returned object replaces obj, so the caller gets whatever instance the attribute
		// reader hands back.
		obj = LanguageCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.parsePastStartTag(null, "LanguageCode");

		obj = LanguageCodeType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.parsePastCurrentEndTag(null, "LanguageCode");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		LanguageCodeType obj = (LanguageCodeType) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "LanguageCode",
				new int[] { 3 }, new String[] { "ns1" });
		LanguageCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		ctx.closeStartContent();

		LanguageCodeType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

		ctx.endTag(0, "LanguageCode");

		// Pops the namespaces pushed at the start of marshal; the two calls must stay paired so
		// the namespace stack is restored for the enclosing element.
		mctx.popNamespaces();
	}

	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.LanguageCodeType")) {
			return true;
		} else {
			return false;
		}
	}
}
