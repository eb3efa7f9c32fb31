/*
 * Reads and writes BagDisclosureKey objects as a BagDisclosureKey XML element through the JiBX
 * runtime. isPresent checks the current tag, and unmarshal consumes the whole element and fills
 * either a given object or a new one. marshal writes the element, with the factory's namespace
 * table pushed before the start tag and popped after the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBagDisclosureKey_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null,"BagDisclosureKey");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		// A null target is replaced by a new instance from the class's own static factory method,
		// so callers may pass null or an object to reuse.
		if (obj == null) {
			obj = BagDisclosureKey.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}
		final BagDisclosureKey in_obj_ = (BagDisclosureKey)obj;
		ctx.parsePastStartTag(null,"BagDisclosureKey");
		obj = BagDisclosureKey.JiBX_farelogix_ndc_unmarshal_1_0(in_obj_,ctx);
		ctx.parsePastCurrentEndTag(null,"BagDisclosureKey");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		// Each push must be matched by the popNamespaces below, since the ns1 prefix declared on
		// the start tag is resolved from this table.
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final BagDisclosureKey in_obj_ = (BagDisclosureKey)obj;
		ctx.startTagNamespaces(0,"BagDisclosureKey",new int[]{3},new String[]{"ns1"}).closeStartContent();
		BagDisclosureKey.JiBX_farelogix_ndc_marshal_1_0(in_obj_,ctx);
		ctx.endTag(0,"BagDisclosureKey");
		ctx.popNamespaces();
	}
	/**
	 * Only the exact class name returns true; a null uri throws NullPointerException from equals.
	 */
	public final boolean isExtension(final String uri) {
		if (!uri.equals("com.evtavan.farelogix.ndc.BagDisclosureKey")) return false;
		return true;
	}
}
