/*
 * Binds LeadTimePeriodType objects to the LeadTimePeriod XML element through JiBX, carrying data
 * in attributes only. Reading positions at the start tag for the attribute reader, then passes
 * straight through to the end tag. Writing emits the start tag with the ns1 prefix and the
 * attributes, then closes it as an empty element, all inside a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLeadTimePeriodType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "LeadTimePeriod");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		LeadTimePeriodType obj = (LeadTimePeriodType) value;
		if (obj == null) {
			obj = LeadTimePeriodType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}

		// attributes are read from the start tag
		ctx.parseToStartTag(null, "LeadTimePeriod");
		// Whatever instance the attribute reader returns becomes the result of unmarshal.
		obj = LeadTimePeriodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.parsePastStartTag(null, "LeadTimePeriod");

		ctx.parsePastCurrentEndTag(null, "LeadTimePeriod");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		LeadTimePeriodType obj = (LeadTimePeriodType) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "LeadTimePeriod",
				new int[] { 3 }, new String[] { "ns1" });
		LeadTimePeriodType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		// Closing the start tag as empty ends the element here, which is why no endTag call
		// follows.
		ctx.closeStartEmpty();

		mctx.popNamespaces();
	}

	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.LeadTimePeriodType")) {
			return true;
		} else {
			return false;
		}
	}
}
