/*
 * Reads and writes the LeadDatePeriod XML element as a LeadDatePeriodType object through JiBX,
 * using attributes only. unmarshal reads the attributes at the start tag, steps past it and
 * immediately consumes the end tag without reading any content. marshal writes the attributes into
 * a self-closing element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLeadDatePeriodType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ctx)
			throws JiBXException {
		return ctx.isAt(null, "LeadDatePeriod");
	}

	public final Object unmarshal(Object value, IUnmarshallingContext uctx)
			throws JiBXException {

		UnmarshallingContext ctx = (UnmarshallingContext)uctx;

		LeadDatePeriodType obj = (LeadDatePeriodType) value;
		if (obj == null) {
			obj = LeadDatePeriodType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
		}

		// attributes are read from the start tag
		ctx.parseToStartTag(null, "LeadDatePeriod");
		obj = LeadDatePeriodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
		ctx.parsePastStartTag(null, "LeadDatePeriod");

		// No content reader runs between the start and end tag, so the element's data comes
		// entirely from its attributes.
		ctx.parsePastCurrentEndTag(null, "LeadDatePeriod");

		return obj;
	}

	public final void marshal(Object value, IMarshallingContext mctx)
			throws JiBXException {

		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		LeadDatePeriodType obj = (LeadDatePeriodType) value;
		MarshallingContext ctx = (MarshallingContext) mctx;

		ctx.startTagNamespaces(0, "LeadDatePeriod",
				new int[] { 3 }, new String[] { "ns1" });
		LeadDatePeriodType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
		// Writes the element as empty, so no endTag call follows; adding content would require
		// closeStartContent and an endTag instead.
		ctx.closeStartEmpty();

		mctx.popNamespaces();
	}

	public final boolean isExtension(String mapped) {
		if (mapped.equals("com.evtavan.farelogix.ndc.LeadDatePeriodType")) {
			return true;
		} else {
			return false;
		}
	}
}
