/*
 * Reads and writes BaggagePricingQualifierType objects as a BaggagePricingQualifier element that
 * carries attributes. On input, the parser stops on the start tag, the class's attribute method
 * reads the attributes, and then the content method reads the children before the end tag is
 * checked. On output, the same two methods write attributes into the open start tag and then the
 * body, within the factory's namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBaggagePricingQualifierType_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null,"BaggagePricingQualifier");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = BaggagePricingQualifierType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}
		final BaggagePricingQualifierType in_obj_ = (BaggagePricingQualifierType)obj;
		ctx.parseToStartTag(null,"BaggagePricingQualifier");
		// The attribute step may return a different instance from the one passed in. That returned
		// object is the one the content step receives.
		final BaggagePricingQualifierType attr_obj_ = BaggagePricingQualifierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(in_obj_,ctx);
		ctx.parsePastStartTag(null,"BaggagePricingQualifier");
		obj = BaggagePricingQualifierType.JiBX_farelogix_ndc_unmarshal_1_0(attr_obj_,ctx);
		ctx.parsePastCurrentEndTag(null,"BaggagePricingQualifier");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final BaggagePricingQualifierType in_obj_ = (BaggagePricingQualifierType)obj;
		// ns1 is declared as a prefix on this start tag, and the start tag stays open so that
		// attributes can still be added.
		ctx.startTagNamespaces(0,"BaggagePricingQualifier",new int[]{3},new String[]{"ns1"});
		BaggagePricingQualifierType.JiBX_farelogix_ndc_marshalAttr_1_0(in_obj_,ctx);
		// Must follow marshalAttr: once the start content is closed, attributes can no longer be
		// attached to this element.
		ctx.closeStartContent();
		BaggagePricingQualifierType.JiBX_farelogix_ndc_marshal_1_0(in_obj_,ctx);
		ctx.endTag(0,"BaggagePricingQualifier");
		ctx.popNamespaces();
	}
	public final boolean isExtension(final String uri) {
		if (!uri.equals("com.evtavan.farelogix.ndc.BaggagePricingQualifierType")) return false;
		return true;
	}
}
