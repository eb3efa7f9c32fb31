/*
 * Maps a GroupReference object to and from a GroupReference XML element with the JiBX runtime.
 * Only content is bound. The start tag is passed or opened with no attribute step, then the type's
 * static content method runs before the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcGroupReference_access implements IUnmarshaller,IMarshaller {
	public final boolean isExtension(String urn) {
		return urn.equals("com.evtavan.farelogix.ndc.GroupReference")?true:false;
	}
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Used to test for an optional GroupReference element before unmarshal is called.
		return ctx.isAt(null,"GroupReference");
	}
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext)ictx;
		if (obj==null) {
			obj = GroupReference.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
		}

		GroupReference inst;
		inst = (GroupReference)obj;

		ctx.parsePastStartTag(null,"GroupReference");

		inst = GroupReference.JiBX_farelogix_ndc_unmarshal_1_0(inst,ctx);

		// Consumes the matching end tag so parsing resumes right after this element.
		ctx.parsePastCurrentEndTag(null,"GroupReference");
		return inst;
	}
	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		String[] uris;
		int[] iArr0;

		MarshallingContext ctx = (MarshallingContext)ictx;
		// Balanced by popNamespaces at the end, so later output keeps the prior namespace set.
		ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
		GroupReference inst = (GroupReference)obj;

		iArr0 = new int[1];
		iArr0[0] = 3;
		uris = new String[1];
		uris[0] = "ns1";
		ctx.startTagNamespaces(0,"GroupReference",iArr0,uris);

		ctx.closeStartContent();
		GroupReference.JiBX_farelogix_ndc_marshal_1_0(inst,ctx);
		ctx.endTag(0,"GroupReference");
		ictx.popNamespaces();
	}

}
