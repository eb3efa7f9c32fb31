/*
 * Maps ListOfClassOfServiceType objects to and from the ClassOfServiceList XML element through
 * JiBX, with no attributes involved. Unmarshalling fills a given or new instance from the element
 * content between the start and end tags. Marshalling declares the ns1 prefix on the start tag,
 * writes the content and closes the element, inside a paired namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfClassOfServiceType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "ClassOfServiceList");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		ListOfClassOfServiceType obj = (ListOfClassOfServiceType) value;
		if (obj == null) {
			obj = ListOfClassOfServiceType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}

		ctx.parsePastStartTag(null, "ClassOfServiceList");

		// The content reader starts after the start tag and must leave the parser at this
		// element's end tag so the next call can consume it.
		obj = ListOfClassOfServiceType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.parsePastCurrentEndTag(null, "ClassOfServiceList");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		ListOfClassOfServiceType obj = (ListOfClassOfServiceType) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "ClassOfServiceList",
				new int[] { 3 }, new String[] { "ns1" });
		ctx.closeStartContent();

		ListOfClassOfServiceType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

		ctx.endTag(0, "ClassOfServiceList");

		mctx.popNamespaces();
	}

	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.ListOfClassOfServiceType")) {
			return true;
		} else {
			return false;
		}
	}
}
