/*
 * Converts between AggregatorRecipient objects and AggregatorRecipient XML elements for the JiBX
 * runtime. Unmarshal and marshal each handle the attributes, then the nested content, then the
 * closing tag, passing the field work to static methods of AggregatorRecipient. Because of the
 * casts to UnmarshallingContext and MarshallingContext, only those concrete context classes can be
 * passed in without a ClassCastException.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAggregatorRecipient_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

		return ictx.isAt(null, "AggregatorRecipient");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

		AggregatorRecipient inst;
		if (obj == null) {
			inst = AggregatorRecipient.JiBX_farelogix_ndc_newinstance_6_0(null, (UnmarshallingContext)ictx);
		} else {
			inst = (AggregatorRecipient)obj;
		}
		UnmarshallingContext uctx = (UnmarshallingContext)ictx;
		uctx.parseToStartTag(null, "AggregatorRecipient");
		// Runs while the parser is still on the start tag, before the tag is consumed, so
		// attribute values are available.
		inst = AggregatorRecipient.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, uctx);
		uctx.parsePastStartTag(null, "AggregatorRecipient");
		inst = AggregatorRecipient.JiBX_farelogix_ndc_unmarshal_6_0(inst, uctx);
		uctx.parsePastCurrentEndTag(null, "AggregatorRecipient");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

		// Pushes the namespace set named by the factory class; popNamespaces at the end restores
		// the previous set.
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		AggregatorRecipient inst = (AggregatorRecipient)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "AggregatorRecipient", new int[] { 3 }, new String[] { "ns1" });
		AggregatorRecipient.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
		ctx.closeStartContent();
		AggregatorRecipient.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
		ctx.endTag(0, "AggregatorRecipient");
		ictx.popNamespaces();
	}

	public final boolean isExtension(String mapping) {

		// Returns true only for the exact AggregatorRecipient class name.
		if (!mapping.equals("com.evtavan.farelogix.ndc.AggregatorRecipient")) {
			return false;
		} else {
			return true;
		}
	}

}
