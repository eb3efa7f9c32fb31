/*
 * Maps a PricingInfoType object to and from a PricingInfo XML element for the JiBX runtime. There
 * is no attribute step, so the start tag is passed or closed at once, and only content goes
 * through PricingInfoType's static hooks.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPricingInfoType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPricingInfoType_access() {
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		return ictx.isAt(null, "PricingInfo");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		// When obj is null, a new PricingInfoType comes from its factory hook; otherwise the given
		// object is filled in.
		if (obj == null) {
			obj = PricingInfoType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
		}
		PricingInfoType inst = (PricingInfoType)obj;
		((UnmarshallingContext)uctx).parsePastStartTag(null, "PricingInfo");
		inst = PricingInfoType.JiBX_farelogix_ndc_unmarshal_1_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "PricingInfo");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		// The pushed namespace set must be popped once the end tag is written, and the last
		// statement does this.
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		PricingInfoType inst = (PricingInfoType)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "PricingInfo", new int[] {3}, new String[] {"ns1"}).closeStartContent();
		PricingInfoType.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).endTag(0, "PricingInfo");
		mctx.popNamespaces();
	}
	
	/**
	 * Answers for the class name PricingInfoType, while the XML element is named PricingInfo.
	 */
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.PricingInfoType");
	}
}
