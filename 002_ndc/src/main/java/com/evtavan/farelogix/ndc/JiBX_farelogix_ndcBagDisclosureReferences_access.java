/*
 * Maps BagDisclosureReferences objects to and from a BagDisclosureReferences element that has no
 * attributes of its own. unmarshal steps past the start tag, hands the child content to the
 * class's static unmarshal method and then expects the matching end tag. marshal does the same in
 * reverse: it closes the start tag at once, writes the body and then writes the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcBagDisclosureReferences_access implements IUnmarshaller,IMarshaller {
	public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null,"BagDisclosureReferences");
	}
	public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
		final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj == null) {
			obj = BagDisclosureReferences.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}
		final BagDisclosureReferences in_obj_ = (BagDisclosureReferences)obj;
		ctx.parsePastStartTag(null,"BagDisclosureReferences");
		// The result comes from the class's unmarshal method and is what gets returned, so callers
		// should use the return value rather than the object they passed in.
		obj = BagDisclosureReferences.JiBX_farelogix_ndc_unmarshal_1_0(in_obj_,ctx);
		// If the parser is not at this element's end tag once the content has been read, the call
		// fails with a JiBXException instead of silently skipping input.
		ctx.parsePastCurrentEndTag(null,"BagDisclosureReferences");
		return obj;
	}
	public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
		final MarshallingContext ctx = (MarshallingContext)ictx;
		ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		final BagDisclosureReferences in_obj_ = (BagDisclosureReferences)obj;
		ctx.startTagNamespaces(0,"BagDisclosureReferences",new int[]{3},new String[]{"ns1"}).closeStartContent();
		BagDisclosureReferences.JiBX_farelogix_ndc_marshal_1_0(in_obj_,ctx);
		ctx.endTag(0,"BagDisclosureReferences");
		ctx.popNamespaces();
	}
	public final boolean isExtension(final String uri) {
		if (!uri.equals("com.evtavan.farelogix.ndc.BagDisclosureReferences")) return false;
		return true;
	}
}
