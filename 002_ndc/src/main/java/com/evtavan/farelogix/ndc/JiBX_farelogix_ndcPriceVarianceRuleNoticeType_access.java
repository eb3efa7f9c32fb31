/*
 * Converts between PriceVarianceRuleNoticeType objects and PriceVarianceNotice XML elements for
 * the JiBX runtime; the element name differs from the class name. Reading parses to the start tag,
 * reads attributes, enters the element, reads content and passes the end tag. Writing opens the
 * tag with the ns1 prefix, writes attributes, closes the start tag, writes content and ends the
 * tag. All per-type work is done by the _2_0 static hooks on PriceVarianceRuleNoticeType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPriceVarianceRuleNoticeType_access implements IUnmarshaller,IMarshaller {
	
	
	public JiBX_farelogix_ndcPriceVarianceRuleNoticeType_access() {
	}
	
	public final boolean isPresent(IUnmarshallingContext ictx)
			 throws JiBXException {
		// Matches on the element name PriceVarianceNotice, not on the class name.
		return ictx.isAt(null, "PriceVarianceNotice");
	}
	
	public final Object unmarshal(Object obj, IUnmarshallingContext uctx)
			 throws JiBXException {
		if (obj == null) {
			obj = PriceVarianceRuleNoticeType.JiBX_farelogix_ndc_newinstance_2_0(null, (UnmarshallingContext)uctx);
		}
		PriceVarianceRuleNoticeType inst = (PriceVarianceRuleNoticeType)obj;
		((UnmarshallingContext)uctx).parseToStartTag(null, "PriceVarianceNotice");
		inst = PriceVarianceRuleNoticeType.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastStartTag(null, "PriceVarianceNotice");
		inst = PriceVarianceRuleNoticeType.JiBX_farelogix_ndc_unmarshal_2_0(inst, (UnmarshallingContext)uctx);
		((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "PriceVarianceNotice");
		return inst;
	}
	
	public final void marshal(Object obj, IMarshallingContext mctx)
			 throws JiBXException {
		mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		PriceVarianceRuleNoticeType inst = (PriceVarianceRuleNoticeType)obj;
		((MarshallingContext)mctx).startTagNamespaces(0, "PriceVarianceNotice", new int[] {3}, new String[] {"ns1"});
		PriceVarianceRuleNoticeType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).closeStartContent();
		PriceVarianceRuleNoticeType.JiBX_farelogix_ndc_marshal_2_0(inst, (MarshallingContext)mctx);
		((MarshallingContext)mctx).endTag(0, "PriceVarianceNotice");
		mctx.popNamespaces();
	}
	
	/**
	 * Compares against the class name, unlike isPresent, which uses the element name.
	 */
	public final boolean isExtension(String mapping) {
		return mapping.equals("com.evtavan.farelogix.ndc.PriceVarianceRuleNoticeType");
	}
}
