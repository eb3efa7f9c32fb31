/*
 * Binds AggregatorSender objects to the AggregatorSender XML element in both directions through
 * JiBX's marshaller and unmarshaller interfaces. On reading, an existing object can be reused or a
 * new one created, and static helpers on AggregatorSender fill its attributes and child content.
 * On writing, the start tag with its namespace declaration, the attributes, the content and the
 * end tag are emitted in that order.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAggregatorSender_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

		return ictx.isAt(null, "AggregatorSender");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

		AggregatorSender inst;
		if (obj == null) {
			inst = AggregatorSender.JiBX_farelogix_ndc_newinstance_6_0(null, (UnmarshallingContext)ictx);
		} else {
			inst = (AggregatorSender)obj;
		}
		UnmarshallingContext uctx = (UnmarshallingContext)ictx;
		uctx.parseToStartTag(null, "AggregatorSender");
		inst = AggregatorSender.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, uctx);
		// Moves past the start tag only after the attributes are read; the content helper then
		// reads from just inside the element.
		uctx.parsePastStartTag(null, "AggregatorSender");
		inst = AggregatorSender.JiBX_farelogix_ndc_unmarshal_6_0(inst, uctx);
		uctx.parsePastCurrentEndTag(null, "AggregatorSender");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		AggregatorSender inst = (AggregatorSender)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		// Opens the element and declares the ns1 prefix on it; the start tag stays open for the
		// attribute step that follows.
		ctx.startTagNamespaces(0, "AggregatorSender", new int[] { 3 }, new String[] { "ns1" });
		AggregatorSender.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
		ctx.closeStartContent();
		AggregatorSender.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
		ctx.endTag(0, "AggregatorSender");
		ictx.popNamespaces();
	}

	public final boolean isExtension(String mapping) {

		if (!mapping.equals("com.evtavan.farelogix.ndc.AggregatorSender")) {
			return false;
		} else {
			return true;
		}
	}

}
