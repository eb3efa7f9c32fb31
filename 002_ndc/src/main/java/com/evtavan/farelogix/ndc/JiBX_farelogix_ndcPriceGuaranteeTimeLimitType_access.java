/*
 * Maps a PriceGuaranteeTimeLimitType object to a PriceGuaranteeTimeLimits XML element made up of
 * attributes only. Both directions use the attribute hooks on PriceGuaranteeTimeLimitType and
 * never a content hook.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPriceGuaranteeTimeLimitType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPriceGuaranteeTimeLimitType_access() {
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		return ictx.isAt(null, "PriceGuaranteeTimeLimits");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		// With a null target, a new object comes from the type's factory hook; a passed object is
		// filled in instead.
		if (obj == null) {
			obj = PriceGuaranteeTimeLimitType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)uctx);
		}
		// Positioning on the start tag before entering it lets the attribute hook read it. No
		// content hook runs between entering the element and passing its end tag.
		PriceGuaranteeTimeLimitType inst = (PriceGuaranteeTimeLimitType)obj;
		((UnmarshallingContext)uctx).parseToStartTag(null, "PriceGuaranteeTimeLimits");
		inst = PriceGuaranteeTimeLimitType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastStartTag(null, "PriceGuaranteeTimeLimits");
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "PriceGuaranteeTimeLimits");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		PriceGuaranteeTimeLimitType inst = (PriceGuaranteeTimeLimitType)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "PriceGuaranteeTimeLimits", new int[] {3}, new String[] {"ns1"});
		// The start tag stays open for these attributes and is then closed as an empty element, so
		// endTag is never called.
		PriceGuaranteeTimeLimitType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).closeStartEmpty();
		mctx.popNamespaces();
	}
	
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType");
	}
}
