/*
 * Converts BaggageItemType objects to and from an element named BaggageItem, handling the
 * element's attributes separately from its child content. isPresent tests the current tag name.
 * unmarshal reads attributes and then content, creating an instance when given null. marshal
 * writes attributes into the open start tag before the body, all within a pushed and popped
 * namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBaggageItemType_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		// The check uses the element name BaggageItem with no namespace, not the class name.
		return ictx.isAt(null,"BaggageItem");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = BaggageItemType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}
		final BaggageItemType in_obj_ = (BaggageItemType)obj;
		// The parser is left on the start tag so the attribute reader can still see its
		// attributes; parsePastStartTag must come only after that step.
		ctx.parseToStartTag(null,"BaggageItem");
		final BaggageItemType attr_obj_ = BaggageItemType.JiBX_farelogix_ndc_unmarshalAttr_1_0(in_obj_,ctx);
		ctx.parsePastStartTag(null,"BaggageItem");
		obj = BaggageItemType.JiBX_farelogix_ndc_unmarshal_1_0(attr_obj_,ctx);
		ctx.parsePastCurrentEndTag(null,"BaggageItem");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final BaggageItemType in_obj_ = (BaggageItemType)obj;
		ctx.startTagNamespaces(0,"BaggageItem",new int[]{3},new String[]{"ns1"});
		BaggageItemType.JiBX_farelogix_ndc_marshalAttr_1_0(in_obj_,ctx);
		ctx.closeStartContent();
		BaggageItemType.JiBX_farelogix_ndc_marshal_1_0(in_obj_,ctx);
		ctx.endTag(0,"BaggageItem");
		// Restores the namespace table that was active before the push at the start of marshal.
		ctx.popNamespaces();
	}
	public final boolean isExtension(final String uri) {
		if (!uri.equals("com.evtavan.farelogix.ndc.BaggageItemType")) return false;
		return true;
	}
}
