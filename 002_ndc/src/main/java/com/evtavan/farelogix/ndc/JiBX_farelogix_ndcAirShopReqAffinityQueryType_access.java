/*
 * Maps AirShopReqAffinityQueryType objects to and from the Affinity XML element through JiBX.
 * Input skips straight into the element content and output writes a bare start tag, so only nested
 * content passes through. Static methods on AirShopReqAffinityQueryType handle that content.
 * marshal wraps its work in a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAirShopReqAffinityQueryType_access implements IUnmarshaller, IMarshaller {

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

		return ictx.isAt(null, "Affinity");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

		AirShopReqAffinityQueryType inst;
		// Given null, a new instance comes from the type's factory method; a non-null object of
		// another class fails the cast with ClassCastException.
		if (obj == null) {
			inst = AirShopReqAffinityQueryType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
		} else {
			inst = (AirShopReqAffinityQueryType)obj;
		}
		UnmarshallingContext uctx = (UnmarshallingContext)ictx;
		uctx.parsePastStartTag(null, "Affinity");
		inst = AirShopReqAffinityQueryType.JiBX_farelogix_ndc_unmarshal_1_0(inst, uctx);
		// Consumes the end tag so the caller's parse continues after the Affinity element.
		uctx.parsePastCurrentEndTag(null, "Affinity");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		AirShopReqAffinityQueryType inst = (AirShopReqAffinityQueryType)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.startTagNamespaces(0, "Affinity", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
		AirShopReqAffinityQueryType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
		ctx.endTag(0, "Affinity");
		ictx.popNamespaces();
	}

	public final boolean isExtension(String mapping) {

		if (!mapping.equals("com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType")) {
			return false;
		} else {
			return true;
		}
	}

}
