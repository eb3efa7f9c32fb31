/*
 * Moves a Languages object to and from the Languages XML element through JiBX. The element has
 * only child content and no attributes. unmarshal enters the element, hands the content to
 * Languages, then consumes the end tag. marshal opens the tag under the ns1 prefix, writes the
 * content and closes it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLanguages_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "Languages");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		Languages obj = (Languages) value;
		// A fresh Languages instance is created only when no target object is supplied; otherwise
		// the supplied one is filled.
		if (obj == null) {
			obj = Languages.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}

		ctx.parsePastStartTag(null, "Languages");

		obj = Languages.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.parsePastCurrentEndTag(null, "Languages");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		Languages obj = (Languages) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "Languages",
				new int[] { 3 }, new String[] { "ns1" });
		ctx.closeStartContent();

		Languages.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

		ctx.endTag(0, "Languages");

		mctx.popNamespaces();
	}

	/**
	 * Returns true only for the Languages class name itself.
	 */
	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.Languages")) {
			return true;
		} else {
			return false;
		}
	}
}
