/*
 * Reads and writes the KeyWord XML element as a KeyWordType object through the JiBX runtime.
 * Reading fills an instance from the start tag's attributes, then from the element content.
 * Writing emits the start tag with the ns1 prefix, then the attributes, the content and the end
 * tag, between a paired namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcKeyWordType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "KeyWord");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		// A non-null value is filled in place, and only a null value causes a new instance to be
		// created.
		KeyWordType obj = (KeyWordType) value;
		if (obj == null) {
			obj = KeyWordType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}

		// attributes are read from the start tag
		ctx.parseToStartTag(null, "KeyWord");
		obj = KeyWordType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.parsePastStartTag(null, "KeyWord");

		obj = KeyWordType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.parsePastCurrentEndTag(null, "KeyWord");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		KeyWordType obj = (KeyWordType) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "KeyWord",
				new int[] { 3 }, new String[] { "ns1" });
		KeyWordType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		// Attributes must be written before this call, because once the start tag is closed only
		// content can follow.
		ctx.closeStartContent();

		KeyWordType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

		ctx.endTag(0, "KeyWord");

		mctx.popNamespaces();
	}

	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.KeyWordType")) {
			return true;
		} else {
			return false;
		}
	}
}
