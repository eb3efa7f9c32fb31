/*
 * Converts between ListOfBagDisclosureType objects and the BagDisclosureList XML element using
 * JiBX; the element name differs from the class name. No attributes are handled. unmarshal goes
 * past the start tag, lets the type read the content and consumes the end tag. marshal writes the
 * start tag with the ns1 prefix, then the content and the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfBagDisclosureType_access implements IUnmarshaller, IMarshaller {

	/**
	 * Tests for the BagDisclosureList tag, not the class name, so callers must look for that tag.
	 */
	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "BagDisclosureList");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		ListOfBagDisclosureType obj = (ListOfBagDisclosureType) value;
		if (obj == null) {
			obj = ListOfBagDisclosureType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}

		ctx.parsePastStartTag(null, "BagDisclosureList");

		obj = ListOfBagDisclosureType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.parsePastCurrentEndTag(null, "BagDisclosureList");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		ListOfBagDisclosureType obj = (ListOfBagDisclosureType) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "BagDisclosureList",
				new int[] { 3 }, new String[] { "ns1" });
		ctx.closeStartContent();

		ListOfBagDisclosureType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

		ctx.endTag(0, "BagDisclosureList");

		mctx.popNamespaces();
	}

	/**
	 * Matches only the full class name ListOfBagDisclosureType, not the element name.
	 */
	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.ListOfBagDisclosureType")) {
			return true;
		} else {
			return false;
		}
	}
}
