/*
 * Reads and writes an AggregatorParticipantType object as an AggregatorParticipant XML element
 * using the JiBX runtime. Both directions run in the same order: attributes first, then child
 * content, then the end tag. Static methods on AggregatorParticipantType do the field work.
 * isPresent lets a caller test for the element before calling unmarshal, and isExtension names the
 * one mapping handled here.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAggregatorParticipantType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

		return ictx.isAt(null, "AggregatorParticipant");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

		AggregatorParticipantType inst;
		// With no target object a new instance is built; otherwise the given object is filled in
		// place and must be an AggregatorParticipantType.
		if (obj == null) {
			inst = AggregatorParticipantType.JiBX_farelogix_ndc_newinstance_6_0(null, (UnmarshallingContext)ictx);
		} else {
			inst = (AggregatorParticipantType)obj;
		}
		UnmarshallingContext uctx = (UnmarshallingContext)ictx;
		// Attributes can only be read while the parse sits on the start tag, so this must come
		// before parsePastStartTag.
		uctx.parseToStartTag(null, "AggregatorParticipant");
		inst = AggregatorParticipantType.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, uctx);
		uctx.parsePastStartTag(null, "AggregatorParticipant");
		inst = AggregatorParticipantType.JiBX_farelogix_ndc_unmarshal_6_0(inst, uctx);
		uctx.parsePastCurrentEndTag(null, "AggregatorParticipant");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		AggregatorParticipantType inst = (AggregatorParticipantType)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "AggregatorParticipant", new int[] { 3 }, new String[] { "ns1" });
		// Attributes must be written before closeStartContent ends the start tag.
		AggregatorParticipantType.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
		ctx.closeStartContent();
		AggregatorParticipantType.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
		ctx.endTag(0, "AggregatorParticipant");
		ictx.popNamespaces();
	}

	public final boolean isExtension(String mapping) {

		if (!mapping.equals("com.evtavan.farelogix.ndc.AggregatorParticipantType")) {
			return false;
		} else {
			return true;
		}
	}

}
